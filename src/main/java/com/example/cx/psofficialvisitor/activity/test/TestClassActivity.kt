/*
 * Shows the test categories in a two-column grid and opens TestListActivity for the tapped one.
 * Every fetch goes through loadData. Its callbacks stop the refresh spinner, switch the empty
 * layout between loading, empty, error and content states, and refill listData, which backs the
 * adapter.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityTestClassBinding
import io.reactivex.observers.DisposableObserver

/**
 * 测试分类
 */
class TestClassActivity : BaseVbActivity<ActivityTestClassBinding>() {

    private val mPaperId = "0"
    private var listData: MutableList<PostPaperListResponseBean.DataBean> = ArrayList()
    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>
    /**
     * Stays true until a non-empty list has been shown. While it is true, network and request
     * failures replace the screen with an error view. After that they only show a toast.
     */
    private var isFirstLoad = true
    override fun afterCreate(bundle: Bundle?) {
        mViewBind.tvToolTitle.setText(R.string.ceshifenlei)
        // setAdapter must run before setListener, which registers the click on the lateinit
        // adapter.
        setAdapter()
        setListener()
        loadData(true)
    }

    /**
     * showLoading is true for the first load and for retry, and false for pull-to-refresh, where
     * the spinner already shows progress.
     */
    private fun loadData(showLoading: Boolean) {
        // With no network, no request is sent, and the spinner is cleared so a pull-to-refresh
        // does not hang.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }

        TestApiManager.builder().postPaperList(
                object : DisposableObserver<PostPaperListResponseBean>() {
                    override fun onNext(postPaperListResponseBean : PostPaperListResponseBean) {
                        mViewBind.refreshLayout.isRefreshing = false
                        // Code 0 counts as success. An empty data list shows the empty view and
                        // leaves isFirstLoad as it was.
                        if (postPaperListResponseBean.Code == 0) {
                            if (postPaperListResponseBean.data.size== 0) {
                                mViewBind.emptyLayout.showEmpty()
                            } else {
                                mViewBind.emptyLayout.showContent()
                                // listData is refilled in place rather than reassigned, because it
                                // is the list handed to the adapter in setAdapter.
                                if (!listData.isEmpty()) {
                                    listData.clear()
                                }
                                listData.addAll(postPaperListResponseBean.data)
                                adapter.notifyDataSetChanged()
                                isFirstLoad = false
                            }
                        } else {
                            // A non-zero Code shows the error view only on loads that showed the
                            // loading view, but it always toasts Message.
                            if (showLoading) {
                                mViewBind.emptyLayout.showError()
                            }
                            showToast(postPaperListResponseBean.Message)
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
                }, mPaperId, "50", "0", "", null, this@TestClassActivity, "3"
        )
    }

    private fun setListener() {
        // position indexes listData, the list the adapter was built from.
        adapter.setOnItemClickListener { _, _, position ->
            TestListActivity.APIs.actionStart(
                    this, listData[position]
            )
        }
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
        mViewBind.toolBar.setNavigationOnClickListener { finish() }
    }

    private fun setAdapter() {
        adapter = TestClassAdapter(listData)
        mViewBind.rvTestClass.addItemDecoration(
                DividerItemDecoration(this, 2, 6, Color.WHITE)
        )
        mViewBind.rvTestClass.layoutManager = GridLayoutManager(this, 2)
        mViewBind.rvTestClass.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_class
    }

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TestClassActivity::class.java))
        }
    }
}
