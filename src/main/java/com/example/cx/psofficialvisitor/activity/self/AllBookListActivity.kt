/*
 * Shows a paged list of articles from SelfApiManager under a fixed header, and opens WebActivity
 * when a row is tapped. On create, the header is filled, the adapter is bound to listData,
 * listeners are attached and the first page is requested. Each successful response goes through
 * setDate, which replaces the list on page 0 and appends on later pages. Scrolling to the end
 * increments pageIndex before each request, and a failed load-more rolls it back. A favourite
 * change made in the web screen is copied back into listData in onActivityResult.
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
import com.example.cx.psofficialvisitor.api.bean.self.PostAllBookInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostAllBookInfoResponse.DataBean
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding

class AllBookListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, AllBookListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The page most recently requested, starting at 0. setDate reads it to choose between
     * replacing and appending.
     */
    private var pageIndex = 0
    /**
     * Item clicks and onActivityResult index this list by adapter position, so it must hold the
     * same rows in the same order as the adapter.
     */
    private var listData: MutableList<DataBean>? = ArrayList()
    private lateinit var adapter: CommonAdapter<DataBean>
    /**
     * The adapter must exist before setListener registers callbacks on it, and loadData runs last
     * so the first page lands in a ready adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_self_list
    }

    override fun setContentView(layoutResID: Int) {
        statusStyle()
        super.setContentView(layoutResID)
    }

    private fun initView() {
        mViewBind.collapsingToolbarLayout.title = getString(R.string.xlwz)
        GlideUtils.normal(this, R.mipmap.icon_all_article, mViewBind.ivPhoto)
        mViewBind.tvContent.text="从当下获得力量，增强内心定力。"
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<DataBean>(R.layout.item_home_self, listData) {
            override fun mConvert(helper: BaseViewHolder, p: DataBean, position: Int) {
                helper.setText(R.id.tv_item_title, p.infoTitle)
                    .setText(R.id.tvReadCount, p.hitsCount)
                    .setText(R.id.tvSelfType, p.itemName)
                GlideUtils.normal(this@AllBookListActivity,p.http+ p.infoFilePath, helper.getView<ImageView>(R.id.iv_item_photo))
            }
        }
        adapter.disableLoadMoreIfNotFullPage(mViewBind.recyclerView)
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        // pageIndex is raised before loadData so the request asks for the next page. For example,
        // after page 0, reaching the end requests page "1".
        adapter.setOnLoadMoreListener({
            pageIndex++
            loadData()
        }, mViewBind.recyclerView)
        // The tapped row's title, origin, ID, favourite status and cover are passed along with its
        // position.
        adapter.setOnItemClickListener { adapter, view, position ->
            WebActivity.APIs.actionStart(
                this,
                null,
                WebEnum.ARTICLE,
                position,
                WebIntentBean(
                    listData!![position].infoTitle,
                    listData!![position].infoOrigin,
                    listData!![position].infoID,"",
                    listData!![position].favoriteStatus,
                    listData!![position].infoCover
                )
            )
        }

        mViewBind.ivBack.setOnClickListener {
            finish()
        }

        // This screen finishes right after opening search, so going back from search does not
        // return here.
        mViewBind.ivSearch.setOnClickListener {
            SelfGlobalSearch.APIs.actionStart(baseContext,"1","")
            finish()
        }
    }

    private fun loadData() {
        // pageIndex is sent as a string alongside a fixed "464" argument, and the observer is also
        // given this activity.
        SelfApiManager.builder()
            .postAllBookInfo(pageIndex.toString(), "464",
                object : CommonDisposableObserver<PostAllBookInfoResponse>() {
                    override fun onNext(t: PostAllBookInfoResponse) {
                        // Code 0 means success. Any other code shows the server's Message and
                        // leaves the list unchanged.
                        if (t.Code == 0) {
                            setDate(t.data)
                        } else {
                            showToast(t.Message)
                        }
                    }
    
                    override fun onError(e: Throwable) {
                        // Only load-more failures roll back the page. For example, a failed page 2
                        // resets pageIndex to 1, so the next scroll asks for page 2 again.
                        if (pageIndex > 0) {
                            pageIndex--
                            adapter.loadMoreFail()
                        }
                    }
    
                }, this)
    }

    private fun setDate(list: MutableList<DataBean>) {
        // A first page with fewer than 10 rows means nothing more to fetch. For example, 7 rows
        // disables load-more entirely.
        if (pageIndex == 0) {
            listData = list
            adapter.setNewData(listData)
            if (list.size < 10) {
                adapter.setEnableLoadMore(false)
            }
        } else {
            // The loading indicator is cleared first, then a short page (under 10 rows) marks the
            // end before its rows are appended. A full 10-row page keeps load-more active.
            adapter.loadMoreComplete()
            if (list.size < 10) {
                adapter.loadMoreEnd()
            }
            adapter.addData(list)
        }
    }

    fun onViewClicked() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the web screen returns OK for request code 3, the favourite state it holds is
        // written into the row at its stored list position.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            listData!![WebActivity.APIs.listposition].favoriteStatus=WebActivity.APIs.dataBean.favoriteState
        }
    }
}
