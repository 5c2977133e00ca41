/*
 * Shows the user's finished test papers as a paged list with pull-to-refresh, load-more and an
 * empty, loading and error overlay. Tapping a row opens that paper's report or record detail.
 * afterCreate builds the adapter, wires the listeners, then loads the first page. loadData
 * replaces listData with page 0, and loadMore appends the next page by raising mPageIndex.
 * listData is shared by the adapter, both loaders and the click handler, so row positions index
 * straight into it, and the two getPaperReport overloads fetch a report URL and open it in
 * WebActivity.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mytest

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.my.test.RecordDetaildActivity
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperRecordResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.FragmentSystemTestBinding
import io.reactivex.observers.DisposableObserver

class FinishedTestFragment : BaseVbFragment<FragmentSystemTestBinding>() {
    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>
    /**
     * Index of the last page fetched. loadData resets it to 0, and loadMore raises it before each
     * request and lowers it again on failure, so a failed page is retried with the same index.
     */
    private var mPageIndex = 0
    private val listData = mutableListOf<PostPaperListResponseBean.DataBean>()
    /**
     * Stays true until the first successful non-empty load. While it is true, failures replace the
     * screen with the empty layout's error views instead of only showing a toast.
     */
    private var isFirstLoad = true
    companion object {
        @Suppress("unused")
        fun newInstance(): FinishedTestFragment {
            // Arguments are an empty Bundle, and nothing in this class reads them.
            val args = Bundle()
            val fragment = FinishedTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_system_test

    override fun afterCreate(savedInstanceState: Bundle?) {
        // setAdapter must run before setListener, because setListener registers on the lateinit
        // adapter and would throw if it were still unset.
        setAdapter()
        setListener()
        loadData(true)
    }
    private fun loadData(showLoading: Boolean) {
        // With no network nothing is requested and the refresh spinner is stopped; the
        // network-error page appears only if nothing has loaded yet.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }
        // Pull-to-refresh passes false so that its own spinner is the only indicator; the initial
        // load and retry pass true.
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }

        // The last argument asks for page 0, and a successful result replaces the whole list.
        TestApiManager.builder().postPaperRecord(
            object : CommonDisposableObserver<PostPaperRecordResponseBean>() {
                override fun onNext(t: PostPaperRecordResponseBean) {
                    mViewBind.refreshLayout.isRefreshing = false
                    if (t.Code == 0) {
                        mPageIndex = 0
                        // An empty result shows the empty view but leaves listData and isFirstLoad
                        // unchanged.
                        if (t.data.size == 0) {
                            mViewBind.emptyLayout.showEmpty()
                        } else {
                            mViewBind.emptyLayout.showContent()
                            listData.clear()
                            listData.addAll(t.data)
                            adapter.setNewData(listData)
                            // Fewer than 10 rows means there is no further page. For example, 7
                            // rows turns load-more off, so the adapter never calls loadMore.
                            if(listData.size < 10) {
                                adapter.setEnableLoadMore(false)
                            }
                            isFirstLoad = false
                        }
                    } else {
                        // The full error view appears only for calls made with showLoading, so a
                        // failed pull-to-refresh keeps the current rows and just shows a toast.
                        if (showLoading) {
                            mViewBind.emptyLayout.showError()
                        }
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
            }, this, 1, 0
        )
    }

    private fun loadMore() {
        if (!NetUtil.isNetworkConnected()) {
            // Completing and then failing leaves the adapter's load-more footer in its failed
            // state.
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // Incremented before the request so the call below asks for the next page; for example, 0
        // becomes 1 for the second page.
        mPageIndex++
        disposables.add(
            TestApiManager.builder().postPaperRecord(
                object : DisposableObserver<PostPaperRecordResponseBean>() {
                    override fun onNext(t: PostPaperRecordResponseBean) {
                        if (t.Code == 0) {
                            adapter.loadMoreComplete()
                            // A short page, for example 4 rows out of 10, marks the end, so no
                            // further load-more is fired.
                            if (t.data.size < 10) {
                                adapter.loadMoreEnd()
                            }
                            // listData is the list handed to the adapter in setAdapter and
                            // setNewData, so appending to it and then notifying shows the new rows
                            // below the old ones.
                            listData.addAll(t.data)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Undo the increment so the next attempt requests the same page again.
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

                    // Required by DisposableObserver; onNext already settles the footer, so there
                    // is nothing left to do here.
                    override fun onComplete() {

                    }
                }, this, 1, mPageIndex
            )
        )
    }

    private fun setListener() {
        // position comes from the adapter and indexes listData directly, because the two share the
        // same row order.
        adapter.setOnItemClickListener { _, _, position ->
            if (listData[position].paperID=="65f8549d-0d5d-43a4-8aac-5fbe56f2edd2"){//该试卷单独处理
                // For this paper, an isReport of "0" skips the report fetch and opens the record
                // detail screen. Any other value fetches the report and passes isReport along with
                // the request.
                if ("0" == listData[position].isReport){
                    //直接进入记录详情页面
                    RecordDetaildActivity.actionStart(requireContext(),listData[position].paperResultID)
                    return@setOnItemClickListener
                }else{
                    getPaperReport(listData[position].paperResultID, position,listData[position].isReport)
                    return@setOnItemClickListener
                }
            }
            // Other papers open the report only when isShowReport is "1"; otherwise a toast says
            // the user has no permission to view it.
            if (listData[position]!!.isShowReport == "1") {
                getPaperReport(listData[position].paperResultID, position)

            } else {
                showToast("您暂无权限查看报告")
            }
        }
        // Pull-to-refresh reloads page 0 without the overlay. Reaching the bottom of rvTest calls
        // loadMore, and the empty layout's retry reloads page 0 with the overlay.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        adapter.setOnLoadMoreListener({ loadMore() }, mViewBind.rvTest)
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
    }

    /**
     * Fetches report info for one result and opens the first entry's paperReportURL in WebActivity
     * as a test report, labelled with the tapped row's paper name. The loading dialog is dismissed
     * on both success and error.
     */
    private fun getPaperReport(paperResultID: String, position: Int) {
        showLoadingDialog()
        TestApiManager.builder().postPaperReportInfo(object :
            CommonDisposableObserver<PostPaperReportInfoResponseBean>() {
            override fun onNext(t: PostPaperReportInfoResponseBean) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    WebActivity.APIs.actionStart(
                        activity!!,
                        WebEnum.TEST_REPORT,
                        WebIntentBean(
                            "测试报告",
                            t.data[0].paperReportURL,
                            "",
                            listData[position].paperName
                        )
                    )
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("网络错误，加载失败")
            }
        }, this, paperResultID)
    }
    /**
     * Same flow as the two-argument overload, except that isReport is also sent with the request;
     * only the separately handled paper uses this version.
     */
    private fun getPaperReport(paperResultID: String, position: Int,isReport: String) {
        showLoadingDialog()
        TestApiManager.builder().postPaperReportInfo(object :
            CommonDisposableObserver<PostPaperReportInfoResponseBean>() {
            override fun onNext(t: PostPaperReportInfoResponseBean) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    WebActivity.APIs.actionStart(
                        activity!!,
                        WebEnum.TEST_REPORT,
                        WebIntentBean(
                            "测试报告",
                            t.data[0].paperReportURL,
                            "",
                            listData[position].paperName
                        )
                    )
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("网络错误，加载失败")
            }
        }, this, paperResultID,isReport)
    }

    private fun setAdapter() {
        adapter =
            object :
                CommonAdapter<PostPaperListResponseBean.DataBean>(R.layout.item_test_list, listData) {

                // Binds one row: recommendation text, paper name and test count, then the date
                // line, which setGone with true keeps visible, with a prefix before createdDate.
                // Finally it loads the cover image through GlideUtils.
                override fun mConvert(holder: BaseViewHolder, data: PostPaperListResponseBean.DataBean, position: Int) {

                    holder.setText(R.id.tv_test_class_name, data.paperRecommend)
                        .setText(R.id.tv_test_paper_name, data.paperName)
                        .setText(R.id.tv_test_count, data.testCount)
                        .setGone(R.id.tv_date, true)
                        .setText(R.id.tv_date,"完成时间："+data.createdDate)
                    GlideUtils.normal(activity!!, data.paperCoverURL, holder.getView(R.id.iv_photo))
                }
            }
        adapter.openLoadAnimation()
        mViewBind.rvTest.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that adapter changes do not alter its own size, so it does not
        // re-measure itself when rows are added.
        mViewBind.rvTest.setHasFixedSize(true)
        // Adds the divider between rows; the 0 passed in is not explained by anything in this
        // file.
        mViewBind.rvTest.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        mViewBind.rvTest.itemAnimator = DefaultItemAnimator()
        mViewBind.rvTest.adapter = adapter
    }
}
