/*
 * Shows a paged list of system messages fetched through MyApiManager.postMessage and rendered by a
 * CommonAdapter backed by listData. afterCreate builds the adapter, attaches listeners, then loads
 * the first page. Pull-to-refresh and the empty-layout retry reset PageIndex to 0 and replace the
 * list, while the load-more callback moves PageIndex forward and appends. A page with fewer than
 * 10 items is treated as the last one. Tapping an unread item marks it read locally and on the
 * server, then opens a screen chosen by its messageType.
 */
package com.example.cx.psofficialvisitor.fragment.mine

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.MessageSystemDetailActivity
import com.example.cx.psofficialvisitor.activity.my.VersionActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.my.PostMessageResponseBean
import com.example.cx.psofficialvisitor.api.manager.MyApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.FragmentSystemMessageBinding
import com.example.cx.psofficialvisitor.utils.EventBusUtils

class SystemMessageFragmet : BaseVbFragment<FragmentSystemMessageBinding>() {

    /**
     * Page number sent with every postMessage call. It starts at 0, is incremented before a
     * load-more request and decremented again when that request fails, so the next attempt asks
     * for the same page.
     */
    private var PageIndex = 0

    private lateinit var adapter: CommonAdapter<PostMessageResponseBean.DataBean>
    /**
     * Backing list passed to the adapter in setAdapter. The click handler reads items from it by
     * adapter position.
     */
    private val listData: MutableList<PostMessageResponseBean.DataBean> = ArrayList<PostMessageResponseBean.DataBean>()
    // 是否是首次加载页面，为了让空页面和错误页面更好的体验
    private var isFirstLoad = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_message
    }

    /**
     * setAdapter must run before setListener, because setListener reads the lateinit adapter and
     * would throw if it were not yet assigned.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        getDataFromNet(true)
    }

    /**
     * Loads the page at PageIndex and replaces the current list. showLoading is true for the first
     * load and for retry, and false for pull-to-refresh, which shows its own spinner.
     */
    private fun getDataFromNet(showLoading: Boolean) {
        // When offline, the spinner is stopped. The network-error page replaces the screen only
        // before the first successful load, so a list that is already shown stays visible and only
        // a toast appears.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind!!.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind!!.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }
        if (showLoading) {
            mViewBind!!.emptyLayout.showLoading()
        }
        MyApiManager.builder().postMessage(object : CommonDisposableObserver<PostMessageResponseBean>() {
            override fun onError(e: Throwable) {
                mViewBind!!.refreshLayout.isRefreshing = false
                if (isFirstLoad) {
                    mViewBind!!.emptyLayout.showError()
                }
                showToast(getString(R.string.post_error))
            }

            override fun onNext(t: PostMessageResponseBean) {
                mViewBind!!.refreshLayout.isRefreshing = false
                // Code 0 means success. Any other code falls to the else branch and its Message is
                // toasted.
                if (t.Code == 0) {
                    // An empty result shows the empty page and leaves listData unchanged.
                    if (t.data.isEmpty()) {
                        mViewBind!!.emptyLayout.showEmpty()
                    } else {
                        mViewBind!!.emptyLayout.showContent()
                        if (!listData.isEmpty()) {
                            listData.clear()
                        }
                        // A short page, for example 7 items, means there is nothing further to
                        // fetch, so load-more is switched off.
                        if (t.data.size < 10) {
                            adapter!!.setEnableLoadMore(false)
                        }
                        listData.addAll(t.data)
                        adapter!!.setNewData(listData)
                        // Cleared only after a non-empty success. From then on, errors show toasts
                        // instead of replacing the list with an error page.
                        isFirstLoad = false
                    }
                } else {
                    // On a pull-to-refresh with a non-zero code, the existing list stays and only
                    // the toast is shown.
                    if (showLoading) {
                        mViewBind!!.emptyLayout.showError()
                    }
                    showToast(t.Message)
                }
            }
        },
                activity as BaseActivity, PageIndex
        )
    }

    /**
     * Appends the next page when the list scrolls to its end.
     */
    private fun loadMoreData() {
        if (!NetUtil.isNetworkConnected()) {
            adapter!!.loadMoreComplete()
            // Completing and then failing the load-more marks the footer as failed, and PageIndex
            // is not touched because it has not yet been incremented.
            adapter!!.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // Incremented before the call, so after page 0 has loaded this requests page 1.
        PageIndex++
        MyApiManager.builder().postMessage(object : CommonDisposableObserver<PostMessageResponseBean>() {
            override fun onError(e: Throwable) {
                // Rolls back the increment so that a retry requests the same page again.
                PageIndex--
                adapter!!.loadMoreComplete()
                adapter!!.loadMoreFail()
                showToast(getString(R.string.post_error))
            }

            override fun onNext(t: PostMessageResponseBean) {
                if (t.Code == 0) {
                    adapter!!.loadMoreComplete()
                    if (t.data.size < 10) {
                        // Fewer than 10 items marks the end, so no further load-more callbacks
                        // follow.
                        adapter!!.loadMoreEnd()
                    }
                    adapter!!.addData(t.data)
                } else {
                    // A non-zero code is handled like a network failure: the page is rolled back
                    // and the footer is marked as failed.
                    PageIndex--
                    adapter!!.loadMoreComplete()
                    adapter!!.loadMoreFail()
                    showToast(t.Message)
                }
            }
        },
                activity as BaseActivity, PageIndex
        )
    }

    private fun setListener() {
        // Status "0" marks an unread item. Its server update is started and the local status is
        // changed to "1" at once, and redrawing the row hides the unread dot.
        adapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { quickAdapter, view, position ->
            if (listData[position].status == "0") {
                updateMessage(listData[position].messageID)
                //更新界面状态
                listData[position].status = "1"
                adapter!!.notifyItemChanged(position)
            }
            // Types "2" and "3" share a detail screen. Type "4" passes keyID and foreignKey, type
            // "6" passes only foreignKey, and any other type only gets the read-marking above.
            when (listData[position].messageType) {
                "1" -> {
                    // Type "1" posts a sticky event carrying 10001 before MainActivity is started.
                    EventBusUtils.postActionStickyEvent(10001)
                    MainActivity.actionStart(requireContext())
                }
                "2" -> MessageSystemDetailActivity.APIs!!.actionStart(context!!, listData[position])
                "3" -> MessageSystemDetailActivity.APIs!!.actionStart(context!!, listData[position])
                "4" -> TestPaperInfoActivity.APIs!!.actionStart(context!!, listData[position].keyID, listData[position].foreignKey)
                "5" -> VersionActivity.APIs!!.actionStart(context!!)
                "6" -> MyOrderDetailActivity.APIs!!.actionStart(context!!, listData[position].foreignKey)
            }
        })
        // A refresh always restarts from page 0 without the loading overlay.
        mViewBind!!.refreshLayout.setOnRefreshListener {
            PageIndex = 0
            getDataFromNet(false)
        }
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMoreData() }, mViewBind!!.rvMessage)
        // A retry from the error or empty page restarts from page 0 with the loading overlay.
        mViewBind!!.emptyLayout.setOnRetryClickListener {
            PageIndex = 0
            getDataFromNet(true)
        }
    }

    /**
     * Fire-and-forget: both the result and any error are ignored, and the local status stays "1"
     * even if this call fails.
     */
    private fun updateMessage(messageId: String) {
        MyApiManager.builder().updateMessage(object : CommonDisposableObserver<BaseBean>() {
            override fun onError(e: Throwable) {}
            override fun onNext(t: BaseBean) {}
        },
                activity as BaseActivity, messageId
        )
    }

    private fun setAdapter() {
        // Each row shows the title, the content, an unread dot that is visible only while status
        // is "0", and the date followed by a label and icon picked by messageType. Types "1" and
        // "4" share the test label, and unknown types fall back to the notification label and
        // icon.
        adapter = object : CommonAdapter<PostMessageResponseBean.DataBean>(R.layout.item_system_message, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostMessageResponseBean.DataBean, position: Int) {
                holder.setText(R.id.tv_title, data.messageNM)
                        .setGone(R.id.v_yuandian, data.status == "0")
                        .setText(R.id.tv_content, data.remark)
                when (data.messageType) {
                    "1" -> holder.setText(R.id.tv_date, data.createdDate + "  测试")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_test)
                    "2" -> holder.setText(R.id.tv_date, data.createdDate + "  通知")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_nofication)
                    "3" -> holder.setText(R.id.tv_date, data.createdDate + "  退款通知")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_refund)
                    "4" -> holder.setText(R.id.tv_date, data.createdDate + "  测试")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_test)
                    "5" -> holder.setText(R.id.tv_date, data.createdDate + "  版本更新")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_version)
                    "6" -> holder.setText(R.id.tv_date, data.createdDate + "  咨询订单")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_order)
                    else -> holder.setText(R.id.tv_date, data.createdDate + "  通知")
                            .setImageResource(R.id.iv_photo, R.mipmap.icon_n_nofication)
                }
            }
        }
        // Sets up a vertical linear list with dividers and attaches the adapter built above.
        mViewBind!!.rvMessage.layoutManager = LinearLayoutManager(activity as Context?)
        mViewBind!!.rvMessage.setHasFixedSize(true)
        mViewBind!!.rvMessage.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        mViewBind!!.rvMessage.adapter = adapter
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All of its state is set up in afterCreate.
         */
        fun newInstance(): SystemMessageFragmet {
            return SystemMessageFragmet()
        }
    }
}
