/*
 * Shows a paged list of counselors fetched with postCounselorForBC, filtered by three
 * dictionary-backed drop-down pop windows (profession, residence address, price) and ordered by a
 * fourth sort pop window. afterCreate builds everything in a fixed order: the pop windows with
 * their dictionary fetches, then one shared request whose query list holds a QueryBean per filter,
 * then the adapter, the listeners and the first load. Each pop window's onFinish writes its
 * selection into that shared request and calls loadData, which restarts at page 0 and replaces the
 * rows. loadMore advances pageIndex on the same request and appends rows.
 */
package com.example.cx.psofficialvisitor.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCRequest
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCRequest.QueryBean
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCRequest.QueryBean.QueryValueBean
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.bean.OrderPopBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.FragmentCounselorBinding
import com.example.cx.psofficialvisitor.widget.popwindow.order.CounselorOnePop
import com.example.cx.psofficialvisitor.widget.popwindow.order.CounselorOnePop.CounselorOnePopListener
import com.example.cx.psofficialvisitor.widget.popwindow.order.CounselorThreePop
import com.example.cx.psofficialvisitor.widget.popwindow.order.CounselorThreePop.CounselorThreePopListener
import io.reactivex.observers.DisposableObserver

/**
 * 订单相关
 */
class CounselorFragment : BaseVbFragment<FragmentCounselorBinding>(), View.OnClickListener {

    private var parent: View? = null                                  //数据view

    /**
     * Zero-based page of the last requested page. loadData resets it to 0. loadMore increments it
     * before a request and decrements it again when that request fails.
     */
    private var pageIndex = 0

    /**
     * Shared request object. The filter and sort listeners change its query values and orderParam
     * in place, and loadData and loadMore both send this instance, so a page fetched by loadMore
     * uses whatever filters are set at that moment.
     */
    private lateinit var request: PostCounselorForBCRequest
    private lateinit var pop_allClass: CounselorThreePop
    private lateinit var pop_address: CounselorThreePop
    private lateinit var pop_price: CounselorThreePop
    private lateinit var pop_zonghe: CounselorOnePop
    private lateinit var adapter: CommonAdapter<PostCounselorForBCResponse.DataBean>

    /**
     * Rows currently shown. Each successful non-empty loadData replaces it with response.data, and
     * item clicks index into it by adapter position, so it must stay in step with the adapter's
     * rows.
     */
    private var listData: MutableList<PostCounselorForBCResponse.DataBean> = arrayListOf()
    /**
     * Dictionary entries for the filter pop windows. loadDictionary swaps in the fetched lists,
     * and onClick treats an empty list as not yet loaded and fetches it again.
     */
    private var list_allClass = arrayListOf<PostDictionaryClassResponse.DataBean>()
    private var list_address = arrayListOf<PostDictionaryClassResponse.DataBean>()
    private var list_price = arrayListOf<PostDictionaryClassResponse.DataBean>()
    private var list_zonghe = arrayListOf<OrderPopBean>()

    /**
     * One QueryBean per filter, created in initRequest and held inside request.query. The
     * listeners only set queryValue, so request.query never needs rebuilding.
     */
    private lateinit var queryBean_Profession: QueryBean
    private lateinit var queryBean_ResidenceAddress: QueryBean
    private lateinit var queryBean_PriceStandard: QueryBean
    private var listQuery = arrayListOf<QueryBean>()
    /**
     * These lists are assigned as each QueryBean's queryValue, and onFinish clears and refills
     * them in place.
     */
    private var list_Profession = arrayListOf<QueryValueBean>()
    private var list_ResidenceAddress = arrayListOf<QueryValueBean>()
    private var list_PriceStandard = arrayListOf<QueryValueBean>()

    /**
     * Stays true until a loadData returns at least one row. While it is true, a missing network or
     * a thrown request error replaces the screen with an error layout; after that they only show a
     * toast.
     */
    private var isFirstLoad = true//是否第一次加载数据


    override fun getLayoutId(): Int {
        parent = LayoutInflater.from(activity).inflate(R.layout.fragment_counselor, null);
        return R.layout.fragment_counselor
    }


    /**
     * The order matters. setListener registers on the pop windows and the adapter, so initPop and
     * setAdapter must run before it, and initRequest must run before setListener and loadData
     * because both read request. The first load passes false, so no loading layout covers the
     * screen.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initPop()
        initRequest()
        setAdapter()
        setListener()
        loadData(false)
    }


    override fun onPause() {
        super.onPause()
        // Clears the pull-to-refresh spinner on pause. The response callbacks also clear it when
        // they arrive.
        mViewBind.refreshLayout.isRefreshing = false
    }

    /**
     * 初始化request对象
     */
    private fun initRequest() {
        request = PostCounselorForBCRequest()
        // The default sort matches the first sort option (zhpx). Descending order is set only here
        // and is never changed by this class.
        request.orderParam = "OwnerShow_Order"
        request.order = "Desc"
        // The page size of 10 is also the threshold in loadData and loadMore: a page with fewer
        // than 10 rows is taken as the last one.
        request.pageCount = 10.toString()
        request.pageIndex = pageIndex.toString()

        listQuery = arrayListOf()
        // request.query holds this same list object, so adding the three QueryBeans below puts
        // them into the request.
        request.query = listQuery

        // Each queryKey names the field a filter applies to. The queryValue is filled later by the
        // matching pop window listener.
        queryBean_Profession = QueryBean()
        queryBean_Profession.queryKey = "Profession"
        queryBean_ResidenceAddress = QueryBean()
        queryBean_ResidenceAddress.queryKey = "ResidenceAddress"
        queryBean_PriceStandard = QueryBean()
        queryBean_PriceStandard.queryKey = "PriceStandard"

        listQuery.add(queryBean_Profession)
        listQuery.add(queryBean_ResidenceAddress)
        listQuery.add(queryBean_PriceStandard)

        list_Profession = arrayListOf()
        list_ResidenceAddress = arrayListOf()
        list_PriceStandard = arrayListOf()
    }

    /**
     * 初始化弹窗
     */
    private fun initPop() {
        // The dictionary fetch is asynchronous. The pop window is built now around an empty list
        // and gets the real entries later through setNewData in loadDictionary, which also
        // replaces list_allClass.
        list_allClass = arrayListOf()
        loadDictionary("PsyProfession", false)
        pop_allClass = CounselorThreePop(requireContext(), list_allClass, false)

        list_address = arrayListOf()
        loadDictionary("HotCity", false)
        pop_address = CounselorThreePop(requireContext(), list_address, false)

        list_price = arrayListOf()
        loadDictionary("PriceLevels", false)
        // Unlike the other two pop windows, the price pop window is built with its flag set to
        // true.
        pop_price = CounselorThreePop(requireContext(), list_price, true)

        list_zonghe = arrayListOf()
        // The three sort options. Their display strings are compared again in the sort listener to
        // pick orderParam, so this list and that mapping must stay in step.
        list_zonghe.add(OrderPopBean(getString(R.string.zhpx), false))
        list_zonghe.add(OrderPopBean(getString(R.string.zixunshu), false))
        list_zonghe.add(OrderPopBean(getString(R.string.pingfen), false))
        pop_zonghe = CounselorOnePop(requireContext(), list_zonghe)

    }

    /**
     * 初始化适配器
     */
    private fun setAdapter() {
        // Starts empty and is handed to the adapter as its initial data.
        listData = arrayListOf()
        adapter =
            object :
                CommonAdapter<PostCounselorForBCResponse.DataBean>(
                    R.layout.item_counselor_fragment,
                    listData
                ) {
                override fun mConvert(
                    holder: BaseViewHolder,
                    data: PostCounselorForBCResponse.DataBean,
                    position: Int
                ) {
                    // Binds one counselor row. Utils.getPriceStr formats the price, and the
                    // consult count and score are placed inside fixed Chinese labels.
                    holder.setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_workLevel, data.psyVocaQualification)
                        .setText(
                            R.id.tv_money,
                            Utils.getPriceStr(data.priceStandard)
                        )
                        .setText(R.id.tv_remark, data.profession)
                        .setText(R.id.skillText, data.skill)
                        .setText(R.id.tv_num, "${data.consultNum}人咨询过")
                        .setText(R.id.tv_grade, "评分${data.commentScore}")

                    // Loads the head photo through GlideUtils, which also receives the counselor's
                    // sex.
                    GlideUtils.headPhoto(
                        requireContext(),
                        data.headPhotoURL,
                        data.sex,
                        holder.getView<ImageView>(R.id.iv_headPhoto)
                    )
                }
            }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mViewBind.recyclerView.adapter = adapter
    }


    /**
     * 设置监听
     */
    private fun setListener() {
        mViewBind.llOne.setOnClickListener(this)
        mViewBind.llTwo.setOnClickListener(this)
        mViewBind.llThree.setOnClickListener(this)
        mViewBind.llFour.setOnClickListener(this)
        // Pull-to-refresh reloads without the loading layout, since the spinner already shows
        // progress. Retry from the empty layout passes true.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
        // Load-more is bound to recyclerView and calls loadMore when the end of the list is
        // reached.
        adapter.setOnLoadMoreListener({ loadMore() }, mViewBind.recyclerView)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Opens details for the clicked counselor, reading userID from listData at the
                // adapter position.
                CounselorDetailsActivity.actionStart(
                    requireContext(),
                    listData[position].userID
                )
            }

        })

        pop_allClass.setCounselorThreePopListener(object : CounselorThreePopListener {
            override fun onFinish(
                isChanged: Boolean,
                listSeledted: List<PostDictionaryClassResponse.DataBean>
            ) {
                // When isChanged is false there is no reload. Example: picking two professions
                // sets the label to the first one's dicValue and queryValue to both dicKeys.
                // Clearing all picks shows the default qbfl label and leaves queryValue an empty
                // list.
                if (isChanged) {
                    mViewBind.tvProfession.text =
                        if (listSeledted.size == 0) getString(R.string.qbfl) else listSeledted[0].dicValue
                    // The list is reused and cleared in place, because queryBean_Profession may
                    // already point to it.
                    if (list_Profession.size > 0) {
                        list_Profession.clear()
                    }
                    for (i in listSeledted) {
                        list_Profession.add(QueryValueBean(i.dicKey))
                    }
                    queryBean_Profession.queryValue = list_Profession
                    loadData(true)
                }

            }

            // All four pop windows handle dismissal the same way: they clear the tab highlight and
            // hide the viewShow overlay that was shown when the pop opened.
            override fun onDismiss() {
                cleanLlSelected()
                mViewBind.viewShow.setVisibility(View.GONE)
            }

        })

        pop_address.setCounselorThreePopListener(object : CounselorThreePopListener {
            override fun onFinish(
                isChanged: Boolean,
                listSeledted: List<PostDictionaryClassResponse.DataBean>
            ) {
                if (isChanged) {
                    mViewBind.tvResidenceAddress.text =
                        if (listSeledted.size == 0) getString(R.string.diqu) else listSeledted[0].dicValue
                    if (list_ResidenceAddress.size > 0) {
                        list_ResidenceAddress.clear()
                    }
                    for (i in listSeledted) {
                        // Unlike the profession and price filters, the address filter sends each
                        // entry's dicValue rather than its dicKey.
                        list_ResidenceAddress.add(QueryValueBean(i.dicValue))
                    }
                    queryBean_ResidenceAddress.queryValue = list_ResidenceAddress
                    loadData(true)
                }
            }

            override fun onDismiss() {
                cleanLlSelected()
                mViewBind.viewShow.setVisibility(View.GONE)
            }

        })

        pop_price.setCounselorThreePopListener(object : CounselorThreePopListener {
            override fun onFinish(
                isChanged: Boolean,
                listSeledted: List<PostDictionaryClassResponse.DataBean>
            ) {
                if (isChanged) {
                    mViewBind.tvPriceStandard.text =
                        if (listSeledted.size == 0) getString(R.string.jiage) else listSeledted[0].dicValue
                    if (list_PriceStandard.size > 0) {
                        list_PriceStandard.clear()
                    }
                    for (i in listSeledted) {
                        // Price, like profession, sends dicKey values.
                        list_PriceStandard.add(QueryValueBean(i.dicKey))
                    }
                    queryBean_PriceStandard.queryValue = list_PriceStandard
                    loadData(true)
                }
            }

            override fun onDismiss() {
                cleanLlSelected()
                mViewBind.viewShow.setVisibility(View.GONE)
            }

        })

        pop_zonghe.setCounselorOnePopListener(object : CounselorOnePopListener {
            override fun onFinish(isChanged: Boolean, selected: String) {
                if (isChanged) {
                    mViewBind.tvZongHe.text = selected
                    // 按所选排序方式设置排序字段
                    request.orderParam = when (selected) {
                        // Compares against the same string resources used to build list_zonghe.
                        // Any other text falls back to OwnerShow_Order.
                        getString(R.string.zhpx) -> "OwnerShow_Order"
                        getString(R.string.zixunshu) -> "ConsultNum"
                        getString(R.string.pingfen) -> "CommentScore"
                        else -> "OwnerShow_Order"
                    }
                    loadData(true)
                }
            }

            override fun onDismiss() {
                cleanLlSelected()
                mViewBind.viewShow.setVisibility(View.GONE)
            }

        })
    }

    /**
     * 加载数据
     */
    private fun loadData(showLoading: Boolean) {
        // Without a network, no request is sent and pageIndex is left unchanged. The net-error
        // layout replaces the list only before any data has loaded; after that the current rows
        // stay visible with a toast.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }

        // Filter changes and retry pass true. The first load and pull-to-refresh pass false.
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }

        // Every loadData restarts at page 0, so a filter or sort change replaces the list rather
        // than appending to it.
        pageIndex = 0
        request.pageIndex = pageIndex.toString()
        val manager = OrderApiManager.builder()
        disposables.add(manager.postCounselorForBC(
            request,
            object : CommonDisposableObserver<PostCounselorForBCResponse>() {
                override fun onNext(response: PostCounselorForBCResponse) {
                    mViewBind.refreshLayout.isRefreshing = false
                    // An empty successful result shows the empty layout with a message and leaves
                    // isFirstLoad unchanged.
                    if (response.Code == 0) {//成功
                        if (response.data.size == 0) {
                            mViewBind.emptyLayout.showEmpty("未搜索到咨询师")
                        } else {
                            mViewBind.emptyLayout.showContent()
                            // listData is swapped for the response list so that item clicks index
                            // the new rows.
                            listData = response.data
                            adapter.setNewData(listData)
                            // Fewer rows than the page size of 10 means there are no further
                            // pages. For example, 4 rows disables load-more, while a full page of
                            // 10 leaves it as it was.
                            if (listData.size < 10) {
                                adapter.setEnableLoadMore(false)
                            }
                            isFirstLoad = false
                        }
                    } else {//失败
                        // A server-reported failure shows the error layout only when this load
                        // showed the loading layout, so a failed pull-to-refresh keeps the current
                        // rows on screen.
                        if (showLoading) {
                            mViewBind.emptyLayout.showError()
                        }
                        showToast(response.Message)
                    }

                }

                override fun onError(throwable: Throwable) {
                    mViewBind.refreshLayout.isRefreshing = false
                    // A thrown error, unlike a server-reported failure, is gated on isFirstLoad
                    // rather than on showLoading.
                    if (isFirstLoad) {
                        mViewBind.emptyLayout.showError()
                    }
                    showToast(getString(R.string.post_error))
                }
            },
            requireActivity() as BaseActivity
        )
        )
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Without a network, the load-more footer fails at once and pageIndex is left untouched.
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // The increment comes before the request so that it asks for the next page, and a failure
        // below decrements it again. Example: page 0 is shown and loadMore requests page 1; if
        // that fails, pageIndex returns to 0 and the next attempt asks for page 1 again.
        pageIndex++
        request.pageIndex = pageIndex.toString()
        val manager = OrderApiManager.builder()
        disposables.add(
            manager.postCounselorForBC(
                request,
                object : CommonDisposableObserver<PostCounselorForBCResponse>() {
                    override fun onNext(response: PostCounselorForBCResponse) {
                        if (response.Code == 0) {//成功
                            adapter.loadMoreComplete();
                            // A short page, for example 6 rows, marks load-more as ended so no
                            // further page is requested. Those rows are still appended.
                            if (response.data.size < 10) {
                                adapter.loadMoreEnd();
                            }
                            adapter.addData(response.data)
                        } else {//失败
                            pageIndex--
                            adapter.loadMoreComplete();
                            adapter.loadMoreFail()
                            showToast(response.Message)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        pageIndex--
                        adapter.loadMoreComplete()
                        adapter.loadMoreFail()
                        showToast(getString(R.string.post_error))
                    }
                },
                requireActivity() as BaseActivity
            )
        )
    }

    /**
     * Each filter tab opens its pop window only if its dictionary has entries. Otherwise it shows
     * a loading dialog and fetches again with showPop true, so loadDictionary opens the pop once
     * the data arrives. The sort tab uses a fixed local list and opens directly.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_one -> {
                if (list_allClass.size == 0) {
                    showLoadingDialog()
                    loadDictionary("PsyProfession", true)
                } else {
                    setLlSelected(1)
                    pop_allClass.showAsDropDown(mViewBind.llZero)
                    mViewBind.viewShow.setVisibility(View.VISIBLE)
                }
            }
            R.id.ll_two -> {
                if (list_address.size == 0) {
                    showLoadingDialog()
                    loadDictionary("HotCity", true)
                } else {
                    setLlSelected(2)
                    pop_address.showAsDropDown(mViewBind.llZero)
                    mViewBind.viewShow.setVisibility(View.VISIBLE)
                }
            }
            R.id.ll_three -> {
                if (list_price.size == 0) {
                    showLoadingDialog()
                    loadDictionary("PriceLevels", true)
                } else {
                    setLlSelected(3)
                    pop_price.showAsDropDown(mViewBind.llZero)
                    mViewBind.viewShow.setVisibility(View.VISIBLE)
                }
            }
            R.id.ll_four -> {
                setLlSelected(4)
                pop_zonghe.showAsDropDown(mViewBind.llZero)
                mViewBind.viewShow.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 设置item选中和未选中样式
     */
    private fun setLlSelected(index: Int) {
        // Clears every tab first, so at most one is highlighted. An index outside 1 to 4 just
        // clears them all.
        cleanLlSelected()
        when (index) {
            1 -> {
                mViewBind.llOne.setSelected(true)
            }
            2 -> {
                mViewBind.llTwo.setSelected(true)
            }
            3 -> {
                mViewBind.llThree.setSelected(true)
            }
            4 -> {
                mViewBind.llFour.setSelected(true)
            }
        }
    }

    /**
     * 清除选中效果
     */
    private fun cleanLlSelected() {
        mViewBind.llOne.setSelected(false)
        mViewBind.llTwo.setSelected(false)
        mViewBind.llThree.setSelected(false)
        mViewBind.llFour.setSelected(false)
    }

    /**
     * 加载字典数据
     */
    private fun loadDictionary(dicTypCode: String, showPop: Boolean) {
        // Passes the fragment as the last argument, whereas loadData passes the host activity.
        disposables.add(
            OrderApiManager.builder().postDictionaryClass(
                dicTypCode,
                object : DisposableObserver<PostDictionaryClassResponse>() {
                    override fun onNext(response: PostDictionaryClassResponse) {
                        // The loading dialog is dismissed on every response and error, whichever
                        // path started the fetch.
                        dismissLoadingDialog()
                        if (response.Code == 0) { //成功
                            // An empty dictionary returns without updating anything. The list
                            // stays empty, so the next tab click fetches it again.
                            if (response.data.size == 0) {
                                return
                            }
                            // Clears isSelected on every entry so the pop window starts with
                            // nothing checked.
                            for (i in 0 until response.data.size) {
                                response.data[i].isSelected = false
                            }
                            // The target pop window is chosen by the dicTypCode of the first
                            // returned entry, not by the dicTypCode argument. The empty check
                            // above guarantees that index 0 exists, and any code other than the
                            // three below is ignored.
                            when (response.data[0].dicTypCode) {
                                "PsyProfession" -> {
                                    // Replacing list_allClass lets the non-empty check in onClick
                                    // pass on the next click.
                                    list_allClass = response.data
                                    pop_allClass.setNewData(list_allClass)
                                    // showPop is true only when the fetch came from a tab click.
                                    if (showPop) {
                                        setLlSelected(1)
                                        pop_allClass.showAsDropDown(mViewBind.llZero)
                                        mViewBind.viewShow.setVisibility(View.VISIBLE)
                                    }
                                }
                                "HotCity" -> {
                                    list_address = response.data
                                    pop_address.setNewData(list_address)
                                    if (showPop) {
                                        setLlSelected(2)
                                        pop_address.showAsDropDown(mViewBind.llZero)
                                        mViewBind.viewShow.setVisibility(View.VISIBLE)
                                    }
                                }
                                "PriceLevels" -> {
                                    list_price = response.data
                                    pop_price.setNewData(list_price)
                                    if (showPop) {
                                        setLlSelected(3)
                                        pop_price.showAsDropDown(mViewBind.llZero)
                                        mViewBind.viewShow.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }

                    // On failure the list stays empty, so the next tab click tries again.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {}
                },
                this
            )
        )
    }

    companion object {
        fun newInstance() =
            CounselorFragment().apply {
                // Sets an empty arguments Bundle on the new fragment.
                arguments = Bundle()
            }
    }
}
