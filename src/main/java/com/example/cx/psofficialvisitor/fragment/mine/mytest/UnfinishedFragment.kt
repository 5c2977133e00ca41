/*
 * Shows the signed-in user's scale-test records as a paged list and lets the user ask for a refund
 * on a paid record. loadData fetches the first page and replaces the shared listData, and loadMore
 * appends later pages keyed by mPageIndex. Both feed one CommonAdapter that reads listData
 * directly. Tapping a refund button opens a ListPop of reasons that is built once, whose choice
 * goes to postRefundOrder; on success the row's state becomes "5". EventBus is registered in
 * afterCreate and unregistered in onDestroy, and an ActionEvent of type 10002 reloads the list.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mytest

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperRecordResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostRefundOrderRequestBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.bean.ActionEvent
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.FragmentSystemTestBinding
import com.example.cx.psofficialvisitor.widget.popwindow.bean.ListPopBean
import com.example.cx.psofficialvisitor.widget.popwindow.common.ListPop
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的量表-未完成
 */
class UnfinishedFragment : BaseVbFragment<FragmentSystemTestBinding>() {
    /**
     * Page of the last successful load; loadData resets it to 0 and loadMore moves it forward by
     * one, moving it back when that page fails.
     */
    private var mPageIndex = 0
    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>
    /**
     * The same list instance is handed to the adapter, so changing it in place and then notifying
     * the adapter is how rows update.
     */
    private var listData: MutableList<PostPaperListResponseBean.DataBean> = ArrayList()
    /**
     * Stays true until a load returns at least one record; while true, failures replace the list
     * with the full-screen error view instead of only a toast.
     */
    private var isFirstLoad = true

    /**
     * Built on first use and then reused, so the reason list and affirm listener are set up once.
     */
    private var refundDialog: ListPop? = null
    // position the refund dialog currently applies to
    private var refundPos = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_test
    }

    /**
     * Registering with EventBus here pairs with the unregister in onDestroy.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setAdapter()
        setListener()
        loadData(true)
    }

    /**
     * 获取数据
     */
    private fun loadData(init: Boolean) {
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) mViewBind.emptyLayout.showNetError()
            showToast(getString(R.string.network_error))
            return
        }
        if (init) mViewBind.emptyLayout.showLoading()
        disposables.add(
            TestApiManager.builder().postPaperRecord(
                object : DisposableObserver<PostPaperRecordResponseBean>() {
                    override fun onNext(t: PostPaperRecordResponseBean) {
                        mViewBind.refreshLayout.isRefreshing = false
                        if (t.Code == 0) {
                            mPageIndex = 0
                            // An empty result shows the empty view but leaves listData as it was.
                            if (t.data.size == 0) {
                                mViewBind.emptyLayout.showEmpty()
                            } else {
                                mViewBind.emptyLayout.showContent()
                                listData.clear()
                                listData.addAll(t.data)
                                adapter.setNewData(listData)
                                // A first page under 10 rows means there is nothing more, so
                                // paging is switched off; for example, 7 records disables
                                // load-more.
                                if (listData.size < 10) adapter.setEnableLoadMore(false)
                                isFirstLoad = false
                            }
                        } else {
                            if (init) mViewBind.emptyLayout.showError()
                            showToast(t.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mViewBind.refreshLayout.isRefreshing = false
                        if (isFirstLoad) {
                            mViewBind.emptyLayout.showError()
                        }
                        showToast(getString(R.string.post_error))
                    }

                    override fun onComplete() {}
                }, this, 0, 0
            )
        )
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // Incremented before the call so the new value is the one passed as the last argument.
        mPageIndex++
        disposables.add(
            TestApiManager.builder().postPaperRecord(
                object : DisposableObserver<PostPaperRecordResponseBean>() {
                    override fun onNext(t: PostPaperRecordResponseBean) {
                        if (t.Code == 0) {
                            adapter.loadMoreComplete()
                            // Fewer than 10 rows marks the last page, which stops further
                            // load-more calls.
                            if (t.data.size < 10) adapter.loadMoreEnd()
                            listData.addAll(t.data)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Rolling back the page index makes a retry ask for the same page
                            // again.
                            mPageIndex--
                            adapter.loadMoreComplete()
                            adapter.loadMoreFail()
                            showToast(t.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mPageIndex--
                        adapter.loadMoreComplete()
                        adapter.loadMoreFail()
                        showToast(getString(R.string.post_error))
                    }

                    override fun onComplete() {}
                }, this, 0, mPageIndex
            )
        )
    }

    private fun setListener() {
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                TestPaperInfoActivity.APIs.actionStart(
                    activity!!,
                    listData[position].paperID,
                    listData[position].publishID
                )
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            Log.e("量表详情==》", listData[position].toString())
            // Refunds go through the child button only; state "5" is the refund-under-review
            // state, so a second request for it is ignored.
            if (view.id == R.id.tv_refund) {
                if (listData[position].state == "5") return@setOnItemChildClickListener
                // Only rows with a non-empty order number can be refunded.
                if (listData[position].out_trade_no != null && listData[position].out_trade_no.length > 0) {
                    setWindowDark(0.6f)
                    showRefundDialog(position)
                }
            }
        }
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        // Load-more fires when the RecyclerView scrolls to its end.
        adapter.setOnLoadMoreListener({ loadMore() }, mViewBind.rvTest)
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
    }

    /**
     * Stores the row in refundPos because the affirm listener is created once and must read the
     * current row, not the one from the first opening.
     */
    private fun showRefundDialog(pos: Int) {
        refundPos = pos
        if (refundDialog == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.fragment_system_test, null)
            refundDialog = ListPop(requireContext(), view)
            val data = ArrayList<ListPopBean>()
            // The first reason starts out selected.
            data.add(ListPopBean("不想做了", "", true))
            data.add(ListPopBean("想退钱", "", false))
            data.add(ListPopBean("买错了", "", false))
            data.add(ListPopBean("其它原因", "", false))
            refundDialog!!.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {
                override fun onClickAffirm(it: List<ListPopBean>) {
                    // Uses the name of the first entry passed back by the dialog as the reason.
                    postRefundOrder(refundPos, it[0].name)
                }
            })
            refundDialog!!.setTitle("退款原因")
            refundDialog!!.setNewData(data)
        }
        refundDialog!!.show()
    }

    /**
     * Posts the refund for the row at pos; a non-zero Code or an error only closes the loading
     * dialog, with no message shown.
     */
    private fun postRefundOrder(pos: Int, reason: String) {
        showLoadingDialog()
        TestApiManager.builder().postRefundOrder(
            object : CommonDisposableObserver<BaseBean>() {
                override fun onNext(t: BaseBean) {
                    dismissLoadingDialog()
                    if (t.Code == 0) {
                        showToast("退款申请提交成功")
                        // Marking the row "5" switches its button text to the under-review label
                        // and blocks further refund clicks.
                        listData[pos].state = "5"
                        adapter.notifyItemChanged(pos)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                }
            },
            this,
            getRefundOrderRequestBean(pos, reason)
        )
    }

    /**
     * Builds the request from the row's order number, paper and publish IDs and the stored UserID,
     * which is "-1" when none is saved.
     */
    private fun getRefundOrderRequestBean(pos: Int, reason: String): PostRefundOrderRequestBean {
        return PostRefundOrderRequestBean(
            listData[pos].out_trade_no,
            reason,
            SharedPreferUtil.getSharedValue("UserID", "-1"),
            listData[pos].paperID,
            listData[pos].publishID
        )
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostPaperListResponseBean.DataBean>(
            R.layout.item_test_list,
            listData
        ) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostPaperListResponseBean.DataBean,
                position: Int
            ) {
                // In BaseQuickAdapter, setGone(id, true) makes the view visible and false hides
                // it.
                holder.setText(R.id.tv_test_class_name, data.paperRecommend)
                    .setText(R.id.tv_test_paper_name, data.paperName)
                    .setText(R.id.tv_test_count, data.testCount)
                    .setGone(R.id.tv_date, true)
                    .setText(R.id.tv_date, "创建时间：" + data.createdDate)
                    .setText(R.id.tv_price, Utils.getPriceStr(data.money))
                    .setGone(
                    R.id.ll_refund,
                    SharedPreferUtil.getSharedValue("Version", "1") == "1" && data.money.toDouble() > 0 && data.payType != "2"
                )
                    .setText(
                    R.id.tv_refund,
                    if ("5" == data.state) "退款审核中" else "申请退款"
                )
                    .addOnClickListener(R.id.tv_refund)
                // When Version is not "1", any non-free price is drawn struck through.
                if (SharedPreferUtil.getSharedValue(
                        "Version",
                        "1"
                    ) != "1" && Utils.getPriceStr(data.money) != "免费"
                ) holder.getView<TextView>(R.id.tv_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //中划线
                GlideUtils.normal(
                    activity!!,
                    data.paperCoverURL,
                    holder.getView<ImageView>(R.id.iv_photo)
                )
            }
        }
        adapter.openLoadAnimation()
        mViewBind.rvTest.layoutManager = LinearLayoutManager(activity)
        mViewBind.rvTest.setHasFixedSize(true)
        mViewBind.rvTest.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        mViewBind.rvTest.itemAnimator = DefaultItemAnimator()
        mViewBind.rvTest.adapter = adapter

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionEvent(event: ActionEvent) {
        // Reloads with init false, so the list refreshes without the full-screen loading view.
        if (event.eventType == 10002) {
            loadData(false)
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance(): UnfinishedFragment {
            val args = Bundle()
            val fragment = UnfinishedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
