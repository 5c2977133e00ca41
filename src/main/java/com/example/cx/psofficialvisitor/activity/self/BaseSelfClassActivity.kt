/*
 * Shows a two-column grid of self-help items for one item type, received as an intent extra, and
 * opens type-specific list or search screens from it. afterCreate runs its steps in a fixed order.
 * handleIntent must set type before initView picks the title and before loadData sends type to
 * SelfApiManager. setAdapter must run before setListener, because the click listener is attached
 * to the adapter. loadData switches the empty layout between loading, network error, empty,
 * content and error views.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse.DataBean
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.RecyclerviewRefreshTitleBinding

/**
 * Grid of self-help items for one item type: "462" video, "463" music, "464" article.
 */
class BaseSelfClassActivity : BaseVbActivity<RecyclerviewRefreshTitleBinding>() {

    companion object {

        /**
         * Puts the type under the "data" key, which is the key handleIntent reads back.
         */
        fun actionStart(context: Context, type: String) {
            val intent = Intent(context, BaseSelfClassActivity::class.java)
            intent.putExtra("data", type)
            context.startActivity(intent)
        }
    }

    private var type = ""
    /**
     * Replaced with each successful response, and the click handler indexes into it, so it has to
     * hold the rows the adapter shows.
     */
    private var listData: List<DataBean> = ArrayList()
    private lateinit var adapter: CommonAdapter<DataBean>

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        setListener()
        loadData(true)
    }

    private fun handleIntent() {
        // The !! throws if the activity was started without a "data" extra, which actionStart
        // always supplies.
        type = intent.getStringExtra("data")!!
    }

    private fun initView() {
        // Any type other than the three known ones gets an empty title.
        mViewBind.tvToolTitle.text = if (type == "464") {
            getString(R.string.xlwz)
        } else if (type == "463") {
            getString(R.string.xlyy)
        } else if (type == "462") {
            getString(R.string.xlsp)
        } else {
            ""
        }
    }

    private fun setAdapter() {
        listData = ArrayList<DataBean>()
        // mConvert fills each grid cell with the item's name and loads its picture through
        // GlideUtils.
        adapter = object : CommonAdapter<DataBean>(R.layout.item_test_class, listData) {
            override fun mConvert(holder: BaseViewHolder, data: DataBean, position: Int) {
                holder.setText(R.id.tv_name, data.getItemName())
                val imageView = holder.getView<ImageView>(R.id.iv_photo)
                GlideUtils.normal(this@BaseSelfClassActivity, data.getItemPicture(), imageView)
            }
        }
        mViewBind.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mViewBind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                2,
                6, -1
            )
        )
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolBar.setNavigationOnClickListener { finish() }
        // The position indexes listData, which is the list passed to setNewData, so a tapped cell
        // maps to its DataBean. A type outside the three cases does nothing on tap.
        adapter.setOnItemClickListener { _, _, position ->
            when (type) {
                "464" -> {
                    ArticleListActivity.APIs.actionStart(this, listData[position])
                }
                "463" -> {
                    MusicListActivity.actionStart(this, listData[position])
                }
                "462" -> {
                    VideoListActivity.actionStart(this, listData[position])
                }
            }
        }
        // Passing false keeps the full-screen loading view hidden, so only the pull-to-refresh
        // spinner shows; onNext and onError both clear it.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        mViewBind.emptyLayout.setOnRetryClickListener {
            loadData(true)
        }
        mViewBind.ivSearch.setOnClickListener {
            // Maps item type to a search category code: "464" gives "1", "463" gives "2", "462"
            // gives "5", and anything else gives "0". The query starts empty.
            when (type) {
                "464" -> {
                    SelfGlobalSearch.APIs.actionStart(baseContext, "1", "")
                }
                "463" -> {
                    SelfGlobalSearch.APIs.actionStart(baseContext, "2", "")
                }
                "462" -> {
                    SelfGlobalSearch.APIs.actionStart(baseContext, "5", "")
                }
                else -> {
                    SelfGlobalSearch.APIs.actionStart(baseContext, "0", "")
                }
            }
        }
    }

    private fun loadData(showLoading: Boolean) {
        // Without a connection no request is sent and the network error view is shown instead.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.emptyLayout.showNetError()
            return
        }
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }
        SelfApiManager.builder().postItemInfo(
            type,
            object : CommonDisposableObserver<PostItemInfoResponse>() {
                override fun onNext(response: PostItemInfoResponse) {
                    mViewBind.refreshLayout.isRefreshing = false
                    // Only Code 0 counts as success; any other code shows the error view even
                    // though the request completed.
                    if (response.Code == 0) {
                        listData = response.getData()
                        // A successful but empty result shows the empty view instead of the grid.
                        if (listData.size == 0) {
                            mViewBind.emptyLayout.showEmpty()
                        } else {
                            mViewBind.emptyLayout.showContent()
                            adapter.setNewData(listData)
                        }
                    } else {
                        mViewBind.emptyLayout.showError()
                    }
                }

                // Covers request or parsing failures that never reach onNext, and ends in the same
                // error view as a non-zero code.
                override fun onError(throwable: Throwable) {
                    mViewBind.refreshLayout.isRefreshing = false
                    mViewBind.emptyLayout.showError()
                }
            }, this
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_refresh_title
    }
}
