/*
 * Shows a paged list of media items fetched through SelfApiManager.postAllMusicInfo, starting at
 * page 0 and moving to the next page each time the adapter asks for more. afterCreate runs
 * initView, setAdapter, setListener and loadData in that order, and setListener needs the adapter
 * that setAdapter builds. Each response goes through setDate, which replaces the list on page 0,
 * appends on later pages and stops load-more once a page holds fewer than 10 items. Tapping a row
 * opens VideoPlayActivity with that row's position, and onActivityResult writes the returned
 * favoriteStatus back into the same row.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.self.PostAllMusicInfoResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding

class AllVideoListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.recyclerview_self_list
    }

    private lateinit var adapter: CommonAdapter<PostAllMusicInfoResponse.DataBean>

    /**
     * Zero-based page number, sent as a string; it is raised before each load-more request and
     * lowered again if that request fails.
     */
    private var pageIndex = 0
    private var listData: MutableList<PostAllMusicInfoResponse.DataBean> = ArrayList()

    override fun afterCreate(mSavedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    /**
     * statusStyle is applied before super.setContentView inflates the layout.
     */
    override fun setContentView(layoutResID: Int) {
        statusStyle()
        super.setContentView(layoutResID)
    }

    private fun initView() {
        mViewBind.collapsingToolbarLayout.title = getString(R.string.xlsp)
        GlideUtils.normal(
            this, R.mipmap.icon_all_video, mViewBind.ivPhoto
        )
        mViewBind.tvContent.text = "疗愈过往，享受生命自由的幸福。"
    }

    private fun setAdapter() {
        // listData and the adapter start out sharing one list; setDate later points both at the
        // page-0 response list, so click positions index the rows shown.
        listData = ArrayList()
        adapter = object : CommonAdapter<PostAllMusicInfoResponse.DataBean>(R.layout.item_home_self,
            listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostAllMusicInfoResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_item_title, data.infoTitle).setText(R.id.tvReadCount, data.hitsCount)
                // infoType "02" selects the yinpin label, and every other value, null included,
                // selects the shipin label.
                if (data.infoType == "02") {
                    holder.setText(R.id.tvSelfType, getString(R.string.yinpin))
                } else {
                    holder.setText(R.id.tvSelfType, getString(R.string.shipin))
                }
                val photoImg = holder.getView<ImageView>(R.id.iv_item_photo)
                GlideUtils.normal(this@AllVideoListActivity, data.infoCover, photoImg)
            }
        }
        adapter.disableLoadMoreIfNotFullPage(mViewBind.recyclerView)
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        // The page is raised first, so loadData requests the next page; for example, after page 0
        // the request is for page 1.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            pageIndex++
            loadData()
        }, mViewBind.recyclerView)

        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = listData[position]
            // The row position travels with the bean so that onActivityResult can find the row to
            // update.
            val voideBean = VideoBean(
                bean.infoID,
                bean.infoTitle,
                bean.infoOrigin,
                bean.infoCover,
                bean.remark,
                bean.favoriteStatus,
                bean.materialAllRights,
                position
            )
            VideoPlayActivity.APIs.actionStart(this@AllVideoListActivity, null, voideBean)
        }
        mViewBind.ivBack.setOnClickListener {
            finish()
        }
        // Search opens with the arguments "5" and "", and this screen then finishes.
        mViewBind.ivSearch.setOnClickListener {
            SelfGlobalSearch.APIs.actionStart(
                baseContext, "5", ""
            )
            finish()
        }
    }

    private fun loadData() {
        SelfApiManager.builder().postAllMusicInfo(pageIndex.toString(), "462",
            object : CommonDisposableObserver<PostAllMusicInfoResponse>() {
                override fun onNext(t: PostAllMusicInfoResponse) {
                    // Code 0 means success; any other code only shows Message and leaves the list
                    // unchanged.
                    if (t.Code == 0) {
                        setDate(t.data)
                    } else {
                        showToast(t.Message)
                    }

                }

                // If a page 2 request fails, pageIndex drops back to 1 and the next load-more
                // retries page 2; a failure on page 0 changes nothing.
                override fun onError(ex: Throwable) {
                    // roll back the page that failed to load
                    if (pageIndex > 0) {
                        pageIndex--
                        adapter.loadMoreFail()
                    }
                }
            }, this)
    }

    private fun setDate(data: MutableList<PostAllMusicInfoResponse.DataBean>) {

        if (pageIndex == 0) {
            listData = data
            adapter.setNewData(listData)
            // A first page of, say, 7 items turns load-more off entirely.
            if (data.size < 10) {
                adapter.isEnableLoadMore = false
            }
        } else {
            // loadMoreComplete runs before the size check; a later page of 4 items then marks the
            // end, and the items are still appended.
            adapter.loadMoreComplete()
            if (data.size < 10) {
                adapter.loadMoreEnd()
            }
            adapter.addData(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The row is found through listPosition on the shared VideoPlayActivity.APIs.bean.
        if (resultCode == RESULT_OK) {
            listData[VideoPlayActivity.APIs.bean.listPosition!!].favoriteStatus =
                VideoPlayActivity.APIs.bean.favoriteStatus
        }
    }

    companion object {

        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, AllVideoListActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun onViewClicked() {
        finish()
    }
}
