/*
 * Shows the organization package list as a paged list with pull-to-refresh, load-more paging, item
 * clicks that open a details screen, and an empty/error/loading overlay. afterCreate builds the
 * adapter, attaches listeners to it, then loads page 0. loadData fetches page 0 and replaces the
 * list contents. loadMore requests the next page and appends it. mPageIndex, listData and
 * isFirstLoad are shared by both paths: listData backs the adapter, and isFirstLoad decides
 * whether a failure replaces the whole screen or only shows a toast.
 */
package com.example.cx.psofficialvisitor.fragment.order

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.order.OrganizationDetailsActivity
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.FragmentOrganizationBinding

/**
 *Fragment 机构套餐
 */
class OrganizationFragment : BaseVbFragment<FragmentOrganizationBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_organization
    }

    companion object {
        fun newInstance(): OrganizationFragment {
            val args = Bundle()
            val fragment =
                OrganizationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 当前请求页
    private var mPageIndex = 0
    /**
     * Assigned only in setAdapter, so setAdapter must run before setListener or loadData touch it.
     */
    private lateinit var adapter: CommonAdapter<PostOrganizationResponse.DataBean>
    /**
     * The click handler reads listData[position], so this list has to stay the same object the
     * adapter displays.
     */
    private var listData: MutableList<PostOrganizationResponse.DataBean> = ArrayList()

    // 首次加载尚未成功
    private var isFirstLoad = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        loadData(false)
    }

    override fun onStop() {
        // Clears the pull-to-refresh spinner when the fragment stops, in case a request callback
        // has not yet reset it.
        mViewBind.refreshLayout.isRefreshing = false
        super.onStop()
    }

    /**
     * 设置适配器
     */
    private fun setAdapter() {
        listData = ArrayList()
        adapter = object : CommonAdapter<PostOrganizationResponse.DataBean>(
            R.layout.item_order_organization,
            listData
        ) {
            override fun mConvert(
                helper: BaseViewHolder,
                item: PostOrganizationResponse.DataBean,
                position: Int
            ) {
                // For example, consultNum 12 shows as "12人咨询过" and commentScore 4.5 shows as
                // "评分4.5".
                helper.setText(R.id.tv_name, item.deptName)
                    .setText(R.id.tv_slogan, item.deptRecommand)
                    .setText(R.id.tv_remark, item.remark)
                    .setText(R.id.tv_num, "${item.consultNum}人咨询过")
                    .setText(R.id.tv_grade, "评分${item.commentScore}")

                // requireContext() throws if the fragment is detached when a row is bound.
                GlideUtils.normal(
                    requireContext(),
                    item.orgLogo,
                    helper.getView(R.id.iv_headPhoto)
                )
            }
        }

        mViewBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mViewBind.recyclerView.adapter = adapter
    }

    /**
     * 设置点击监听
     */
    private fun setListener() {
        //条目点击
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                OrganizationDetailsActivity.APIs.actionStart(
                    requireContext(),
                    listData[position]
                )
            }

        // Pull-to-refresh reloads page 0 without the full-screen loading view, because the spinner
        // already shows progress.
        mViewBind.refreshLayout.setOnRefreshListener {
            loadData(false)
        }

        //加载更多
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                loadMore()
            }, mViewBind.recyclerView
        )

        //无网络重试
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }

    }

    /**
     *网络请求
     */
    private fun loadData(showLoading: Boolean) {
        // Offline. The net-error page replaces the screen only while nothing has loaded yet.
        // Otherwise the current list stays and only a toast appears.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }
        // Only the retry button passes true. The initial load and pull-to-refresh pass false.
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }
        disposables.add(
            OrderApiManager.builder()
                .postOrganization(0, object :
                    CommonDisposableObserver<PostOrganizationResponse>() {
                    override fun onNext
                                (response: PostOrganizationResponse) {
                        mViewBind.refreshLayout.isRefreshing = false
                        // Code 0 is the only value treated as success. Any other code goes to the
                        // error branch with the server's Message.
                        if (response.Code == 0) {
                            // Resets paging so the next loadMore asks for page 1.
                            mPageIndex = 0
                            // An empty result shows the empty view. It leaves listData and
                            // isFirstLoad unchanged.
                            if (response.data.size == 0) {
                                //空布局
                                mViewBind.emptyLayout.showEmpty()
                            } else {
                                mViewBind.emptyLayout.showContent()
                                // Clearing and refilling the same list, instead of assigning a new
                                // one, keeps listData aligned with what the click handler indexes.
                                listData.clear()
                                listData.addAll(response.data)
                                adapter.setNewData(listData)
                                // 10 is treated as the page size. For example, 7 items means there
                                // is no next page, so load-more is switched off.
                                if (listData.size < 10) {
                                    adapter.setEnableLoadMore(false)
                                }
                                // Set only after a non-empty success, so the full-screen net-error
                                // and error pages keep applying until real content appears.
                                isFirstLoad = false
                            }
                        } else {
                            // A non-zero code shows the error page only for a retry-triggered
                            // load. Other loads just toast.
                            if (showLoading) {
                                //错误
                                mViewBind.emptyLayout.showError()
                            }
                            showToast(response.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mViewBind.refreshLayout.isRefreshing = false
                        // A thrown error replaces the screen only when nothing has loaded yet.
                        if (isFirstLoad) {
                            //如果是第一次请求失败，则显示失败页面
                            mViewBind.emptyLayout.showError()
                        }
                        showToast(getString(R.string.post_error))
                    }
                }, this)
        )
    }

    /**
     * 网络请求，加载更多
     */
    private fun loadMore() {
        // The index has not been incremented yet, so there is nothing to roll back. Marking the
        // load as failed lets the footer offer a retry.
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // Incremented before the request so the index names the page being asked for. Both failure
        // paths decrement it again. For example, after a refresh the index is 0, this asks for
        // page 1, and on failure it returns to 0 so the next attempt asks for page 1 again.
        mPageIndex++
        disposables.add(
            OrderApiManager.builder()
                .postOrganization(
                    mPageIndex, object : CommonDisposableObserver<PostOrganizationResponse>() {
                        override fun onNext(response: PostOrganizationResponse) {
                            if (response.Code == 0) {
                                adapter.loadMoreComplete()
                                // Fewer than 10 items marks this as the last page. For example, 4
                                // items are appended and the footer stops asking for more.
                                if (response.data.size < 10) {
                                    adapter.loadMoreEnd()
                                }
                                adapter.addData(response.data)
                            } else {
                                // The rollback keeps the failed page number for the next retry.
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
                    }, this
                )
        )

    }
}
