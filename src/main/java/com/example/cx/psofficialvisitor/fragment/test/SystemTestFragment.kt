/*
 * Shows a pull-to-refresh list of published test papers, grouped by publish, and lets the user
 * open a paper to take it. loadData fetches the groups through TestApiManager and flattens each
 * one into a header entry, one entry per paper, and a closing entry with the validity range. The
 * result goes into listData, the same list SectionAdapter holds. Loads start on creation,
 * pull-to-refresh, retry and certain EventBus events. The bus registration made in afterCreate is
 * undone in onDestroy.
 */
package com.example.cx.psofficialvisitor.fragment.test

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.adapter.SectionAdapter
import com.example.cx.psofficialvisitor.api.bean.test.PostPublicPaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.bean.ActionEvent
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.FragmentSystemTestBinding

import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 系统测试
 */
class SystemTestFragment : BaseVbFragment<FragmentSystemTestBinding>() {
    companion object {
        fun newInstance(): SystemTestFragment {
            val args = Bundle()
            val fragment = SystemTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_test
    }

    private lateinit var adapter: SectionAdapter
    /**
     * This is the list the adapter is built on. loadData clears and refills this same instance, so
     * notifyDataSetChanged shows the new rows without handing the adapter a new list.
     */
    private var listData: MutableList<PostPublicPaperListResponseBean.DataBean> = ArrayList()
    /**
     * Stays true until a response produces at least one entry, and decides whether failures
     * replace the page with an error view.
     */
    private var isFirstLoad = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this) //注册
        // setAdapter has to run before setListener, which reaches the lateinit adapter and would
        // throw if it were not yet assigned.
        setAdapter()
        loadData(true)
        setListener()
    }

    override fun onPause() {
        // Stops the refresh spinner so it does not stay visible when the fragment comes back.
        mViewBind.refreshLayout.isRefreshing = false
        super.onPause()
    }

    private fun setListener() {
        // Rows whose isHeader is true ignore taps. The click only acts on entries that carry a
        // paper.
        adapter.setOnItemClickListener { _, _, position ->
            if (!listData[position].isHeader) {
                val isCanTest = listData[position].t.isCanTest
                // Only the exact string "1" opens the paper. Any other value, including null,
                // shows the already-completed toast.
                if (isCanTest != "1") {
                    showToast("您已完成该测试")
                } else {
                    TestPaperInfoActivity.APIs.actionStart(requireContext(), listData[position].t.paperID, listData[position].publishID)
                }
            }
        }
        // A pull-to-refresh reload keeps the current content on screen rather than showing the
        // full-page loader.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
    }

    private fun loadData(showLoading: Boolean) {
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            // The network-error page only replaces the list before anything has loaded. Later
            // failures only stop the spinner and show a toast.
            if (isFirstLoad)
                mViewBind.emptyLayout.showNetError()
            showToast(getString(R.string.network_error))
            return
        }
        if (showLoading)
            mViewBind.emptyLayout.showLoading()
        disposables.add(TestApiManager.builder().postPublicPaperList(object :
            DisposableObserver<PostPublicPaperListResponseBean>() {
            override fun onNext(postPublicPaperListResponseBean: PostPublicPaperListResponseBean) {
                mViewBind.refreshLayout.isRefreshing = false
                // A Code other than 0 is treated as a server-side failure that carries a Message
                // for the user.
                if (postPublicPaperListResponseBean.Code == 0) {
                    if (listData != null) listData.clear()
                    for (dataBean in postPublicPaperListResponseBean.getData()) {
                        // For example, a group with 2 papers adds 4 entries: this one built with a
                        // leading true flag, one per paper, and a closing one.
                        listData.add(
                            PostPublicPaperListResponseBean.DataBean(
                                true,
                                dataBean.createdDate,
                                dataBean.publishID,
                                dataBean.publishSubject,
                                dataBean.validStartDate,
                                dataBean.validEndDate
                            )
                        )
                        for (paper in dataBean.list) {
                            listData.add(
                                PostPublicPaperListResponseBean.DataBean(
                                    dataBean.publishID,
                                    dataBean.publishSubject,
                                    paper
                                )
                            )
                        }
                        // The closing entry is built with two true flags and text such as
                        // "start~end", joined from the group's validity dates.
                        listData.add(
                            PostPublicPaperListResponseBean.DataBean(
                                true,
                                true,
                                dataBean.validStartDate + "~" + dataBean.validEndDate
                            )
                        )
                    }
                    // If no groups came back, the empty view is shown and isFirstLoad stays true.
                    if (listData.size == 0)
                        mViewBind.emptyLayout.showEmpty()
                    else {
                        mViewBind.emptyLayout.showContent()
                        adapter.notifyDataSetChanged()
                        isFirstLoad = false
                    }
                } else {
                    // Silent refreshes keep the existing list and only toast the message.
                    if (showLoading)
                        mViewBind.emptyLayout.showError()
                    showToast(postPublicPaperListResponseBean.Message)
                }
            }

            override fun onError(e: Throwable) {
                mViewBind.refreshLayout.isRefreshing = false
                // The error page replaces the content when nothing has loaded yet or the request
                // was a full-page load.
                if (isFirstLoad || showLoading)
                    mViewBind.emptyLayout.showError()
                showToast(getString(R.string.post_error))
            }

            override fun onComplete() {

            }
        }, this)
        )
    }

    //事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionEvent(event: ActionEvent) {
        // Any of these three event types triggers a full reload with the loading view.
        if (event.eventType == 10002 || event.eventType == 10003 || event.eventType == 10004) {
            loadData(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in afterCreate, so the bus does not keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    private fun setAdapter() {
        // Creates a fresh list before the adapter is built, so both share it from here on.
        listData = ArrayList()
        mViewBind.rvTest.layoutManager = LinearLayoutManager(activity)
        adapter = SectionAdapter(requireContext(), R.layout.item_system_test_child, R.layout.item_system_test, listData)
        mViewBind.rvTest.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        mViewBind.rvTest.adapter = adapter
    }
}
