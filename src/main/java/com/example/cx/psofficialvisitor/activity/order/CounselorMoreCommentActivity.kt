/*
 * Shows a paged list of visitor comments for one counselor, whose ID arrives in the launching
 * intent. afterCreate reads the ID, builds the adapter, wires refresh, load-more and retry, then
 * loads page 0. loadData always fetches page 0 and replaces listData, while loadMore fetches the
 * next page and appends to the same list. Both share mPageIndex, listData and isFirstLoad, and
 * both treat a page with fewer than 10 items as the last one. Screen states such as loading,
 * empty, error and network error are shown through emptyLayout.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostMoreCommentResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityCounselorMoreCommentBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/**
 * 更多访客评价
 */
class CounselorMoreCommentActivity : BaseVbActivity<ActivityCounselorMoreCommentBinding>() {
    /**
     * Index of the last page shown. loadData resets it to 0, and loadMore advances it but steps
     * back after a failed request.
     */
    private var mPageIndex = 0   // 页码

    private var counselorID: String? = null
    private lateinit var adapter: CommonAdapter<PostMoreCommentResponse.DataBean>
    /**
     * Backing list handed to the adapter. Loads change this same instance in place, so the adapter
     * and this field stay in step.
     */
    private var listData: MutableList<PostMoreCommentResponse.DataBean> = arrayListOf()
    /**
     * Stays true until the first non-empty page 0 arrives. While true, failures replace the screen
     * with an error view; afterwards they only toast, so comments already shown remain visible.
     */
    private var isFirstLoad = true

    override fun getLayoutId() = R.layout.activity_counselor_more_comment

    /**
     * Order matters: the adapter must exist before setListener registers its load-more listener,
     * and counselorID must be set before the first request.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
        loadData(true)
    }

    private fun handleIntent() {
        // getCounselorID applies !!, so starting this screen without a non-null "data" extra
        // throws here.
        counselorID = APIs.getCounselorID(intent)
    }

    private fun setAdapter() {
        // Assigned before the adapter is built so that the adapter and later loads work on the
        // same list.
        listData = arrayListOf()
        adapter = object : CommonAdapter<PostMoreCommentResponse.DataBean>(R.layout.item_counselor_details_appraise, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostMoreCommentResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_name, data.virtualName)
                        .setText(R.id.tv_consultingType, data.consultingType)
                        .setText(R.id.tv_content, data.commentContent)
                        .setText(R.id.tv_date, data.createdDate)

                (holder.getView<SimpleRatingBar>(R.id.simpleRatingBar) as SimpleRatingBar).apply {
                    try {
                        // The score is halved for the star bar, so a score of 7 shows 3.5 stars.
                        // If the conversion throws, 3 stars are shown instead.
                        rating = data.commentScore.toFloat() / 2
                    } catch (e: Exception) {
                        rating = 3f
                    }
                }
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolBar.setNavigationOnClickListener { finish() }
        // 下拉刷新
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        // 上拉加载更多
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMore() }, mViewBind.recyclerView)
        // 点击重试
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
    }

    /**
     * 加载第一页数据
     * @param showLoading Boolean
     */
    private fun loadData(showLoading: Boolean) {
        // Without a network nothing is requested. The refresh spinner stops, and the full-screen
        // network error appears only before the first successful load.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) mViewBind.emptyLayout.showNetError()
            showToast(getString(R.string.network_error))
            return
        }

        // Pull-to-refresh passes false because its own spinner already shows progress. The same
        // flag keeps an error code from covering the current list.
        if (showLoading)
            mViewBind.emptyLayout.showLoading()

        // Always asks for page 0, whether this is the first load, a retry or a refresh.
        OrderApiManager.builder().postMoreComment(counselorID, 0, object : CommonDisposableObserver<PostMoreCommentResponse>() {
            override fun onNext(response: PostMoreCommentResponse) {
                mViewBind.refreshLayout.isRefreshing = false
                when (response.Code) {
                    0 -> {
                        // Resets the index so the next loadMore asks for page 1.
                        mPageIndex = 0
                        if (response.data.size == 0) {
                            mViewBind.emptyLayout.showEmpty()
                        } else {
                            mViewBind.emptyLayout.showContent()
                            // Clearing before adding makes a refresh replace old comments instead
                            // of duplicating them.
                            listData.clear()
                            listData.addAll(response.data)
                            adapter.setNewData(listData)
                            // 不足一页时关闭加载更多
                            if (listData.size < 10)
                                adapter.setEnableLoadMore(false)
                            isFirstLoad = false
                        }
                    }
                    else -> {
                        if (showLoading) mViewBind.emptyLayout.showError()
                        showToast(response.Message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mViewBind.refreshLayout.isRefreshing = false
                if (isFirstLoad) mViewBind.emptyLayout.showError()
                showToast(getString(R.string.post_error))
            }
        }, this)
    }

    /**
     * 上拉加载下一页评价
     */
    private fun loadMore() {
        // Both calls end the current load-more attempt in its failed state so the footer can offer
        // another try.
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }

        // The index is raised before the call and lowered on any failure. For example, a failed
        // request for page 3 leaves the index at 2, so the next pull asks for page 3 again.
        mPageIndex++
        OrderApiManager.builder().postMoreComment(counselorID, mPageIndex, object : CommonDisposableObserver<PostMoreCommentResponse>() {
            override fun onNext(response: PostMoreCommentResponse) {
                when (response.Code) {
                    0 -> {
                        adapter.loadMoreComplete()
                        // 当页的查询数量小于每页的数量认为是加载到最后一页
                        if (response.data.size < 10)
                            adapter.loadMoreEnd()
                        // Appends after the existing items, then redraws the whole list.
                        listData.addAll(response.data)
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                        mPageIndex--
                        adapter.loadMoreComplete()
                        adapter.loadMoreFail()
                        showToast(response.Message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mPageIndex--
                adapter.loadMoreComplete()
                adapter.loadMoreFail()
                showToast(getString(R.string.post_error))
            }
        }, this)
    }

    object APIs {
        /**
         * 页面跳转
         * @param context Context
         * @param counselorID String
         */
        fun actionStart(context: Context, counselorID: String?) {
            val intent = Intent(context, CounselorMoreCommentActivity::class.java)
            // The key "data" must match the one read by getCounselorID.
            intent.putExtra("data", counselorID)
            context.startActivity(intent)
        }

        fun getCounselorID(intent: Intent) = intent.getStringExtra("data")!!
    }
}
