/*
 * Shows a paged list of music entries for one item passed in through the intent, with the item's
 * name, remark and picture in the collapsing header. Pages are fetched through SelfApiManager:
 * page 0 replaces the list, and each later page is appended when the adapter asks for more.
 * Tapping a row caches the whole list plus the tapped position, then opens MusicActivity. A result
 * with request code 2 reads that cached list back and copies favorite states onto matching rows by
 * id.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicBean

import unnamed.MusicAcacheBean

class MusicListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {
    companion object {

        /**
         * The bean travels as the "data" extra, and handleIntent casts it back to a non-null type,
         * so passing null makes that cast throw.
         */
        fun actionStart(context: Context, dataBean: PostItemInfoResponse.DataBean?) {
            val intent = Intent(context, MusicListActivity::class.java)
            intent.putExtra("data", dataBean)
            context.startActivity(intent)
        }
    }
    private var listData: MutableList<PostMusicInfoResponse.DataBean> = ArrayList()
    private lateinit var dataBean: PostItemInfoResponse.DataBean
    /**
     * Zero-based page number sent to the server as a string; 0 means the result replaces the list
     * instead of extending it.
     */
    private var pageIndex = 0
    private lateinit var adapter: CommonAdapter<PostMusicInfoResponse.DataBean>

    override fun getLayoutId(): Int
        = R.layout.recyclerview_self_list

    /**
     * handleIntent has to run first because initView and loadData read dataBean, and setAdapter
     * has to run before setListener, which attaches listeners to the adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    /**
     * statusStyle is called before the layout is inflated by super.setContentView.
     */
    override fun setContentView(layoutResID: Int) {
        statusStyle()
        super.setContentView(layoutResID)
    }

    private fun handleIntent() {
        dataBean =
            intent.getSerializableExtra("data") as PostItemInfoResponse.DataBean
    }

    private fun initView() {
        mViewBind.collapsingToolbarLayout.title = dataBean.itemName
        mViewBind.tvContent.text = dataBean.itemRemark

        GlideUtils.normal(this, dataBean.itemPicture, mViewBind.ivPhoto)
    }


    private fun setAdapter() {
        listData = ArrayList()
        adapter = object : CommonAdapter<PostMusicInfoResponse.DataBean>(R.layout.item_home_self, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostMusicInfoResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_item_title, data.infoTitle)
                    .setText(R.id.tvReadCount, data.hitsCount)
                    .setText(R.id.tvSelfType, getString(R.string.yinyue))
                GlideUtils.normal(this@MusicListActivity, data.infoCover, holder.getView(R.id.iv_item_photo))
            }

        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter

    }

    private fun setListener() {
        onViewClicked()
        // The page is advanced before loading, and onError steps it back so a failed page is
        // requested again on the next load-more.
        adapter.setOnLoadMoreListener({
            pageIndex++
            loadData()
        }, mViewBind.recyclerView)

        adapter.setOnItemClickListener { _, _, position ->
            // cached for 30 days (in seconds)
            aCache?.put("music_target_position", position.toString(), 2592000)
            // A snapshot of every row loaded so far, so the stored position indexes the same entry
            // inside this cached list.
            aCache?.put("music_list", MusicAcacheBean(getAchacheList()), 2592000)
            listData[position].remark
            MusicActivity.Companion.actionStart(this@MusicListActivity, null)
        }

    }
    /**
     * Copies the rows in list order, keeping each index equal to the row's adapter position.
     */
    private fun getAchacheList(): MutableList<MusicBean>{
        val list = ArrayList<MusicBean>()
        for (item in listData){
            list.add(MusicBean(item.infoID,item.infoTitle,item.infoCover,item.infoOrigin,item.favoriteStatus,item.remark))
        }
        return  list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and any request code other than 2.
        if (resultCode == RESULT_OK && requestCode == 2){
            val index = aCache?.getAsObject("music_list") as MusicAcacheBean
            for(item in  index.list){
                // Linear search by infoID that stops at the first match; cached entries whose id
                // is not in the list change nothing.
                for (i in listData.indices) {
                    if (listData[i].infoID.equals(item.id)) {
                        listData[i].favoriteStatus = item.favoriteState
                        break
                    }
                }
            }
        }
    }
    private fun loadData() {
        SelfApiManager.builder().postMusicInfoForBCDoctor(pageIndex.toString(), dataBean.itemID, object : CommonDisposableObserver<PostMusicInfoResponse>() {
            override fun onNext(infoResponse: PostMusicInfoResponse) {
                // Code 0 is success; any other code only shows the server message.
                if (infoResponse.Code == 0) {
                    setDate(infoResponse.data)
                } else {
                    showToast(infoResponse.Message)
                }
            }

            override fun onError(throwable: Throwable) {
                // A failed first page leaves the index at 0 and the list unchanged; only later
                // pages are rolled back and reported as failed.
                if (pageIndex > 0) {
                    pageIndex--
                    adapter.loadMoreFail()
                }
            }
        }, this)
    }

    private fun setDate(data: MutableList<PostMusicInfoResponse.DataBean>) {
        if (pageIndex == 0) {
            listData = data
            adapter.setNewData(listData)
            // A page shorter than 10 rows is treated as the last one, e.g. a first page of 7 rows
            // turns load-more off, while a full page of 10 keeps it on.
            if (data.size < 10) {
                adapter.setEnableLoadMore(false)
            }
        } else {
            adapter.loadMoreComplete()
            // loadMoreComplete runs first, then loadMoreEnd marks the end when this later page is
            // short.
            if (data.size < 10) {
                adapter.loadMoreEnd()
            }

            adapter.addData(data)
        }
    }

    fun onViewClicked() {
        mViewBind.ivBack.setOnClickListener {
            // A second tap in quick succession is ignored, so finish is not run twice.
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }.also {
            mViewBind.ivSearch.setOnClickListener {
                if (FastDoubleClickUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // Opens the global search with the fixed argument "2" and this item's id.
                SelfGlobalSearch.APIs.actionStart(baseContext, "2",dataBean.itemID)

            }
        }
    }
}
