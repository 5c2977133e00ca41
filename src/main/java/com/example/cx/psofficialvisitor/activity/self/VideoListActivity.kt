/*
 * Shows a paged list of posts for one item passed in through the launching intent, under a header
 * holding that item's name, remark and picture. afterCreate reads the item, fills the header,
 * builds the adapter, wires the listeners and then requests page 0. Each successful response goes
 * through setDate, which either replaces or appends rows and decides whether more pages can load.
 * Tapping a row opens VideoPlayActivity, and onActivityResult copies that screen's favorite status
 * back into the tapped row.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding

class VideoListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {

    private lateinit var adapter:CommonAdapter<PostMusicInfoResponse.DataBean>
    private lateinit var dataBean:PostItemInfoResponse.DataBean
    private var pageIndex = 0
    private var listData:MutableList<PostMusicInfoResponse.DataBean> = ArrayList()

    /**
     * The order matters: dataBean is lateinit and is read by initView, loadData and the search
     * button, so handleIntent must run first, and setAdapter must run before setListener attaches
     * listeners to the adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    override fun setContentView(layoutResID: Int) {
        // statusStyle runs before the layout is set on the window.
        statusStyle()
        super.setContentView(layoutResID)
    }

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_self_list
    }

    private fun handleIntent(){
        // The cast throws if the "data" extra is missing or has another type, so this screen
        // should be opened through actionStart, which stores it under the same key.
        dataBean = intent.getSerializableExtra("data") as PostItemInfoResponse.DataBean
    }

    private fun initView(){
        mViewBind.collapsingToolbarLayout.title = dataBean.itemName
        mViewBind.tvContent.text = dataBean.itemRemark
        GlideUtils.normal(this,dataBean.itemPicture,mViewBind.ivPhoto)
    }

    private fun setAdapter(){
        listData = mutableListOf()
        adapter = object : CommonAdapter<PostMusicInfoResponse.DataBean>(R.layout.item_home_self,listData){
            override fun mConvert(holder: BaseViewHolder, data: PostMusicInfoResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_item_title,data.infoTitle)
                    .setText(R.id.tvReadCount,data.hitsCount)
                // Only "02" gets the R.string.yinpin label; every other value, including null,
                // gets R.string.shipin.
                if (data.infoType == "02"){
                    holder.setText(R.id.tvSelfType,getString(R.string.yinpin))
                }else{
                    holder.setText(R.id.tvSelfType,getString(R.string.shipin))
                }
                GlideUtils.normal(this@VideoListActivity,data.infoCover,holder.getView(R.id.iv_item_photo))
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener(){
        onViewClicked()
        // The page number goes up before the request is sent. If the request fails, onError takes
        // it back down.
        adapter.setOnLoadMoreListener({
            pageIndex++
            loadData()
        }, mViewBind.recyclerView)
        // The row position is stored in the VideoBean so that onActivityResult can find the same
        // row again.
        adapter.setOnItemClickListener{ _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bean = VideoBean(listData[position].infoID,
                listData[position].infoTitle,listData[position].infoOrigin, listData[position].infoCover,listData[position].remark
                ,listData[position].favoriteStatus,listData[position].materialAllRights,position)
            VideoPlayActivity.APIs.actionStart(this@VideoListActivity,null,bean)
        }
    }

    private fun loadData(){
        SelfApiManager.builder().postMusicInfoForBCDoctor(pageIndex.toString(),dataBean.itemID, object :
            CommonDisposableObserver<PostMusicInfoResponse>(){
            override fun onNext(response: PostMusicInfoResponse) {
                if (response.Code == 0){
                    setDate(response.data)
                }else{
                    showToast(response.Message)
                }
            }

            override fun onError(throwable: Throwable) {
                // A failed first page changes nothing. A failed later page undoes the increment,
                // so the next load-more asks for the same page again: page 2 fails, pageIndex
                // drops back to 1, and the next trigger requests 2 again.
                if (pageIndex > 0){
                    pageIndex--
                    adapter.loadMoreFail()
                }
            }

        },this)
    }

    // A page with fewer than 10 items is treated as the last one
    private fun setDate(data:MutableList<PostMusicInfoResponse.DataBean>){
        // Page 0 replaces the whole list; for example, 7 items disables load-more. Later pages are
        // appended. A last page of exactly 10 items leaves load-more open, so one more request is
        // needed to find the end.
        if (pageIndex == 0){
            listData = data
            adapter.setNewData(listData)
            if (data.size < 10){
                adapter.setEnableLoadMore(false)
            }
        }else{
            adapter.loadMoreComplete()
            if (data.size < 10){
                adapter.loadMoreEnd()
            }
            adapter.addData(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            // Only RESULT_OK updates the row, using the position and favorite status held in
            // VideoPlayActivity.APIs.bean.
            listData[VideoPlayActivity.APIs.bean.listPosition].favoriteStatus = VideoPlayActivity.APIs.bean.favoriteStatus
        }
    }

    fun onViewClicked() {
        mViewBind.ivBack.setOnClickListener {
            if(!FastDoubleClickUtil.isFastDoubleClick()) {
                finish()
            }
        }
        mViewBind.ivSearch.setOnClickListener {
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                // The search is limited to this item's itemID, and "5" is passed as given.
                SelfGlobalSearch.APIs.actionStart(baseContext,"5",dataBean.itemID)
            }
        }
    }

    companion object {
        /**
         * This is the entry point. It stores dataBean under "data", the key that handleIntent
         * reads.
         */
        fun actionStart(context: Context, dataBean: PostItemInfoResponse.DataBean){
            context.startActivity(Intent(context,VideoListActivity::class.java).apply {
                putExtra("data",dataBean)
            })
        }
    }
}
