/*
 * Shows a paged list of articles for one item handed over in the launching intent, under a
 * collapsing header built from that item. afterCreate reads the item, fills the header, builds the
 * adapter, wires the listeners and then fetches page 0. Each load-more event raises pageIndex and
 * fetches again, and setDate either replaces the list or appends to it depending on that index.
 * pageIndex and listData are shared by the request callbacks, the row click handler and
 * onActivityResult.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding

import java.util.ArrayList

class ArticleListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {
    /**
     * Zero-based page number, sent as a string to postInfo; 0 means a fresh load, anything higher
     * means an appended page.
     */
    private var pageIndex = 0
    private var listData: MutableList<PostBookInfoResponse.DataBean>? = ArrayList()
    private lateinit var adapter: CommonAdapter<PostBookInfoResponse.DataBean>
    private lateinit var dataBean:PostItemInfoResponse.DataBean

    override fun getLayoutId(): Int
        = R.layout.recyclerview_self_list

    /**
     * The order matters: dataBean is lateinit and only set in handleIntent, and setListener needs
     * the adapter created in setAdapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        setListener()
        onClick()
        loadData()
    }

    override fun setContentView(layoutResID: Int) {
        statusStyle()
        super.setContentView(layoutResID)
    }

    private fun handleIntent(){
        dataBean = APIs.getData(intent)
    }

    private fun initView(){
        mViewBind.collapsingToolbarLayout.title = dataBean.itemName
        mViewBind.tvContent.text = dataBean.itemRemark
        GlideUtils.normal(this,dataBean.itemPicture,mViewBind.ivPhoto)
    }

    private fun setAdapter() {
        listData = ArrayList()
        adapter = object : CommonAdapter<PostBookInfoResponse.DataBean>(R.layout.item_home_self, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostBookInfoResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_item_title, data.infoTitle)
                        .setText(R.id.tvReadCount, data.hitsCount)
                        .setText(R.id.tvSelfType, getString(R.string.wenzhang))
                val itemPhoto = holder.getView<ImageView>(R.id.iv_item_photo)
                GlideUtils.normal(this@ArticleListActivity, data.infoCover, itemPhoto)
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        // Each load-more event advances the page before requesting it, so after page 0 the next
        // request asks for "1".
        adapter.setOnLoadMoreListener({ pageIndex++
            loadData() }, mViewBind.recyclerView)
        // The tapped position indexes listData directly and is also passed on, so onActivityResult
        // can later update that same row.
        adapter.setOnItemClickListener { _, _, position ->
            WebActivity.APIs.actionStart(activity = this@ArticleListActivity, fragment = null, webEnum = WebEnum.ARTICLE, position = position, webIntentBean = WebIntentBean(
                    title = listData!![position].infoTitle,
                    url = listData!![position].infoOrigin,
                    id = listData!![position].infoID,
                    "",
                    favoriteState = listData!![position].favoriteStatus,
                    coverURL = listData!![position].infoCover
            ))
        }
    }

    private fun loadData() {
        // The request carries the page, the item's id and the item's query, and is tied to this
        // activity.
        SelfApiManager.builder().postInfo(pageIndex.toString(), dataBean.itemID, object : CommonDisposableObserver<PostBookInfoResponse>() {
            override fun onError(t: Throwable) {
                // A failed first load changes nothing, while a failed later page steps back, for
                // example from 2 to 1, so the next load-more asks for the same page again.
                if (pageIndex > 0) {
                    pageIndex--
                    adapter.loadMoreFail()
                }
            }

            override fun onNext(response: PostBookInfoResponse) {
                // Code 0 is treated as success; any other code only shows the server's Message and
                // leaves the list untouched.
                if (response.Code == 0) {
                    setDate(response.data)
                } else {
                    showToast(response.Message)
                }
            }
        }, this,dataBean.query)
    }

    // A page shorter than 10 items means there is nothing more to load
    private fun setDate(list: MutableList<PostBookInfoResponse.DataBean>) {
        // Page 0 swaps in the new list, and a first page of, say, 7 rows turns load-more off
        // entirely.
        if (pageIndex == 0) {
            listData = list
            adapter.setNewData(listData)
            if (list.size < 10) {
                adapter.setEnableLoadMore(false)
            }
        } else {
            // Later pages first close the pending load-more, then mark the end when fewer than 10
            // rows arrived, and the rows are appended in both cases.
            adapter.loadMoreComplete()
            if (list.size < 10) {
                adapter.loadMoreEnd()
            }
            adapter.addData(list)
        }
    }

    fun onClick(){
        mViewBind.ivBack.setOnClickListener { finish() }
        // Opens the global search with "1" and this item's id, then closes this screen.
        mViewBind.ivSearch.setOnClickListener {
            SelfGlobalSearch.APIs.actionStart(baseContext,"1",dataBean.itemID)
            finish()
        }
    }

    // Request code 3: back from the article page, sync its favourite state into the list
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 3){
            // Copies the favourite state that WebActivity.APIs holds into the row at the position
            // it recorded.
            listData!![WebActivity.APIs.listposition].favoriteStatus = WebActivity.APIs.dataBean.favoriteState
        }
    }

    object APIs {
        private const val INTENT_DATA = "data"

        /**
         * The item travels as a Serializable extra under the same key that getData reads.
         */
        fun actionStart(context: Context, dataBean: PostItemInfoResponse.DataBean) {
            val intent = Intent(context, ArticleListActivity::class.java)
            intent.putExtra(INTENT_DATA, dataBean)
            context.startActivity(intent)
        }

        /**
         * The non-null cast throws if the extra is missing or holds another type.
         */
        fun getData(intent: Intent): PostItemInfoResponse.DataBean = intent.getSerializableExtra(INTENT_DATA) as PostItemInfoResponse.DataBean
    }
}
