/*
 * Shows the user's test-paper records in a refreshable, paged list and lets a tapped record either
 * open its report page or be sent as a chat message. loadData fetches page 0 and replaces
 * listData, and loadMore fetches the following pages and appends to listData. The adapter and both
 * click paths read that same listData by position. The see extra read through APIs decides whether
 * a tap first tries the send-to-chat path. Both getPaperReport overloads fetch the report URL and
 * then open WebActivity, and only the first one can also post the report to chat and close the
 * screen.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean.DataBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperRecordResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.tuimsg.TuiChatUtil
import com.example.cx.psofficialvisitor.databinding.ActivityMsgTestReportBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.MyCustomContent
import io.reactivex.observers.DisposableObserver
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class MsgTestReportActivity : BaseVbActivity<ActivityMsgTestReportBinding>() {


    private lateinit var adapter: CommonAdapter<DataBean>   //数据适配器
    /**
     * Index of the last page successfully requested by loadMore; loadData resets it to 0 after a
     * successful first page.
     */
    private var mPageIndex = 0
    /**
     * Same list instance handed to the adapter in setAdapter, so adding to it and calling
     * notifyDataSetChanged is enough to update the rows.
     */
    private val listData = ArrayList<DataBean>()
    /**
     * Stays true until a first load returns rows; while true, failures replace the screen with an
     * error layout instead of only showing a toast.
     */
    private var isFirstLoad = true



    override fun getLayoutId(): Int {
        return R.layout.activity_msg_test_report
    }
    override fun afterCreate(savedInstanceState: Bundle?) {
        // The adapter must exist before setListener attaches click and load-more listeners to it,
        // otherwise the lateinit field is read uninitialized.
        setAdapter()
        setListener()
        loadData(true)
    }
    /********************************************************
     * 测试报告列表
     */
    private fun loadData(showLoading: Boolean) {
        // Without a network the refresh spinner is stopped; after a successful load the current
        // rows stay visible and only a toast is shown.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            //加载错误布局
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }
        // showLoading is true for the initial load and for retry, and false for pull-to-refresh,
        // which has its own spinner.
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }
        // The last argument is the page index, fixed at 0 here because this call always reloads
        // from the top.
        TestApiManager.builder()
            .postPaperRecord(object : CommonDisposableObserver<PostPaperRecordResponseBean>() {
                override fun onNext(response: PostPaperRecordResponseBean) {
                    mViewBind.refreshLayout.isRefreshing = false
                    if (response.Code == 0) {
                        mPageIndex = 0
                        if (response.data.size == 0) {
                            mViewBind.emptyLayout.showEmpty()
                        } else {
                            mViewBind.emptyLayout.showContent()
                            listData.clear()
                            listData.addAll(response.data)
                            adapter.setNewData(listData)
                            // A first page shorter than 10 rows means nothing more to fetch, e.g.
                            // 6 rows turns load-more off.
                            if (listData.size < 10) {
                                adapter.setEnableLoadMore(false)
                            }
                            isFirstLoad = false
                        }
                    } else {
                        // A server error code only swaps in the error layout when the full-screen
                        // loader was shown, so a failed pull-to-refresh keeps the old rows.
                        if (showLoading) {
                            mViewBind.emptyLayout.showError()
                        }
                        showToast(response.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    mViewBind.refreshLayout.isRefreshing = false
                    //加载错误布局
                    if (isFirstLoad) {
                        mViewBind.emptyLayout.showError()
                    }
                    showToast(getString(R.string.post_error))
                }
            }, this, 1, 0)
    }

    private fun loadMore() {
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // The index is raised before the request and lowered again on any failure, so a retry asks
        // for the same page: after page 0, scroll gives 1, failure returns it to 0, and the next
        // scroll requests 1 again.
        mPageIndex++
        disposables.add(TestApiManager.builder()
            .postPaperRecord(object : DisposableObserver<PostPaperRecordResponseBean>() {
                override fun onNext(response: PostPaperRecordResponseBean) {
                    if (response.Code == 0) {
                        adapter.loadMoreComplete()
                        // A short page ends paging, but its rows are still appended below, e.g. 4
                        // rows are added and load-more shows its end state.
                        if (response.data.size < 10) {
                            adapter.loadMoreEnd()
                        }
                        listData.addAll(response.data)
                        adapter.notifyDataSetChanged()
                    } else {
                        mPageIndex--
                        adapter.loadMoreComplete()
                        adapter.loadMoreFail()
                        showToast(response.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    mPageIndex--
                    adapter.loadMoreComplete()
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }

                override fun onComplete() {

                }
            }, this, 1, mPageIndex))
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, position ->
            //选择报告发送到聊天
            if (APIs.getSee(intent) == "1") {
                if ("0" == listData[position].isReport || "0" == listData[position].isShowReport) {
                    val paperResultId = listData[position].paperResultID
                    // Three arguments resolve to the first overload with see = "1", because Kotlin
                    // prefers the candidate that needs no default value over the one that would
                    // default see.
                    getPaperReport(paperResultId, position, "1")
                    return@setOnItemClickListener
                }
            }
            // One fixed paper ID is gated on isReport instead of isShowReport and uses the
            // overload that also sends isReport to the server.
            if (listData[position].paperID == "65f8549d-0d5d-43a4-8aac-5fbe56f2edd2") {
                if ("0" == listData[position].isReport) {
                    showToast("不能分享该报告")
                } else {
                    val paperResultId = listData[position].paperResultID
                    val isReport = listData[position].isReport
                    getPaperReport(paperResultId, position, isReport, "0")
                }
                return@setOnItemClickListener
            }
            if (listData[position].isShowReport == "1") {
                val paperResultId = listData[position].paperResultID
                // Only paperResultId and position are given, which matches only the first
                // overload, with see defaulting to "0".
                getPaperReport(paperResultId, position)
            } else {
                showToast("暂不能分享该报告")
            }
        }
        // Pull-to-refresh and retry both reload page 0; only retry shows the full-screen loader.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        adapter.setOnLoadMoreListener({ loadMore() }, mViewBind.rvTest)
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
    }

    /**
     * The loading dialog is dismissed in both onNext and onError, so every finished request closes
     * it.
     */
    private fun getPaperReport(paperResultId: String, position: Int, see: String = "0") {
        showLoadingDialog()
        TestApiManager.builder()
            .postPaperReportInfo(
                object : CommonDisposableObserver<PostPaperReportInfoResponseBean>() {
                    override fun onNext(response: PostPaperReportInfoResponseBean) {
                        dismissLoadingDialog()
                        if (response.Code == 0) {
                            // Builds a new bean from the tapped row plus the report URL from the
                            // first entry of the response; position is read when the response
                            // arrives, not when the tap happened.
                            val bean = DataBean().apply {
                                createdDate = listData[position].createdDate
                                paperName = listData[position].paperName
                                paperCoverURL = listData[position].paperCoverURL
                                paperReportURL = response.data[0].paperReportURL
                                isReport = listData[position].isReport
                                isShowReport = listData[position].isShowReport
                            }
                            if (see == "1") {
                                // In send mode the report is packed into a chat custom message:
                                // the created date goes in introduction, isReport in subId and
                                // isShowReport in theme.
                                val content = MyCustomContent(
                                    title = bean.paperName,
                                    filePath = bean.paperReportURL,
                                    imageUrl = bean.paperCoverURL,
                                    introduction = bean.createdDate,
                                    contentType = "report",
                                    subId = bean.isReport,
                                    theme = bean.isShowReport
                                )
                                // Posts the content with event code 17, sends it through
                                // TuiChatUtil, then closes this screen.
                                EventBus.getDefault().post(
                                    MessageEventBus(
                                        17,
                                        message = content
                                    )
                                )
                                TuiChatUtil.sendChat(content)
                                finish()
                            } else {
                                WebActivity.APIs.actionStart(
                                    this@MsgTestReportActivity,
                                    WebEnum.REPORT_SEND,
                                    WebIntentBean(
                                        title = "测试报告",
                                        url = response.data[0].paperReportURL,
                                        paperName = listData[position].paperName
                                    ),
                                    reportBean = bean
                                )
                            }

                        } else {
                            showToast(response.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("网络错误，加载失败")
                    }
                }, this, paperResultId
            )
    }

    /**
     * Unlike the first overload, this one sends isReport with the request, always opens the report
     * page, and leaves isReport and isShowReport unset on the bean it builds.
     */
    private fun getPaperReport(
        paperResultId: String,
        position: Int,
        isReport: String,
        see: String = "0"
    ) {
        showLoadingDialog()
        TestApiManager.builder()
            .postPaperReportInfo(
                object : CommonDisposableObserver<PostPaperReportInfoResponseBean>() {
                    override fun onNext(response: PostPaperReportInfoResponseBean) {
                        dismissLoadingDialog()
                        if (response.Code == 0) {
                            val bean = DataBean().apply {
                                createdDate = listData[position].createdDate
                                paperName = listData[position].paperName
                                paperCoverURL = listData[position].paperCoverURL
                                paperReportURL = response.data[0].paperReportURL
                            }
                            WebActivity.APIs.actionStart(
                                this@MsgTestReportActivity,
                                WebEnum.REPORT_SEND,
                                WebIntentBean(
                                    title = "测试报告",
                                    url = response.data[0].paperReportURL,
                                    paperName = listData[position].paperName
                                ),
                                reportBean = bean
                            )
                        } else {
                            showToast(response.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("网络错误，加载失败")
                    }
                },
                this,
                paperResultId,
                isReport
            )
    }

    private fun setAdapter() {
        val mActivity = this@MsgTestReportActivity
        // The adapter receives listData itself, which is why loadData and loadMore mutate that
        // list rather than replacing it.
        adapter = MsgTestReportAdapter(mActivity, listData)
        adapter.openLoadAnimation()
        mViewBind.rvTest.layoutManager = LinearLayoutManager(mActivity)
        mViewBind.rvTest.setHasFixedSize(true)
        mViewBind.rvTest.addItemDecoration(
            DividerItemDecoration(
                mActivity, 0
            )
        )
        mViewBind.rvTest.itemAnimator = DefaultItemAnimator()
        mViewBind.rvTest.adapter = adapter
    }

    /**
     * Starts this screen and reads back its mode flag, stored under the "see" extra.
     */
    object APIs {
        private const val TYPE = "see"

        fun actionStart(context: Context, see: String = "0") {
            val key = Intent(context, MsgTestReportActivity::class.java)
            key.putExtra(TYPE, see)
            context.startActivity(key)
        }

        fun getSee(intent: Intent): String {
            // A missing extra counts as "0", the normal mode; the click handler only checks for
            // "1", the send-to-chat mode.
            return intent.getStringExtra(TYPE) ?: "0"
        }
    }
}
