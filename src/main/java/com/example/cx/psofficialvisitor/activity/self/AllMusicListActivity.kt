/*
 * Shows a paged list of music items from SelfApiManager.postAllMusicInfo in a RecyclerView with
 * load-more, and opens MusicActivity for a tapped item. afterCreate runs initView, setAdapter,
 * setListener and loadData in that order, because the listeners and the response handler both use
 * the adapter built in setAdapter. pageIndex is the shared paging state: load-more raises it, a
 * failed later page lowers it, and setDate uses it to choose between replacing the list and
 * appending to it. A tap stores the position and the list as MusicBeans in aCache, and a RESULT_OK
 * result with request code 2 copies favorite states back from that cache into listData.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.self.PostAllMusicInfoResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicBean

import unnamed.MusicAcacheBean

class AllMusicListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {

    private lateinit var adapter: CommonAdapter<PostAllMusicInfoResponse.DataBean>
    /**
     * Zero-based page number sent with each request; 0 marks the first load, which replaces the
     * list instead of appending.
     */
    private var pageIndex = 0
    private var listData: MutableList<PostAllMusicInfoResponse.DataBean> = ArrayList<PostAllMusicInfoResponse.DataBean>()

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, AllMusicListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_self_list
    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    override fun setContentView(layoutResID: Int) {
        // statusStyle runs before super.setContentView, so it takes effect before the layout is
        // set.
        statusStyle()
        super.setContentView(layoutResID)
    }

    private fun initView() {

        mViewBind!!.collapsingToolbarLayout.title = getString(R.string.xlyy)

        GlideUtils.normal(this, R.mipmap.icon_all_music, mViewBind!!.ivPhoto)
        mViewBind!!.tvContent.text = "舒缓身心压力，引导深度放松。"
    }


    private fun setAdapter() {

        // The adapter starts with a fresh empty list; the first successful page swaps in the
        // response list through setDate.
        listData = ArrayList<PostAllMusicInfoResponse.DataBean>()
        adapter = object : CommonAdapter<PostAllMusicInfoResponse.DataBean>(
            R.layout.item_home_self,
            listData
        ) {
            override fun mConvert(holder: BaseViewHolder, item: PostAllMusicInfoResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_item_title, item.infoTitle)
                    .setText(R.id.tvReadCount, item.hitsCount)
                    .setText(R.id.tvSelfType, item.itemName)
                val ivPhoto = holder.getView<ImageView>(R.id.iv_item_photo)
                GlideUtils.normal(this@AllMusicListActivity, item.infoCover, ivPhoto)
            }
        }
        //加载更多布局
        adapter!!.disableLoadMoreIfNotFullPage(mViewBind!!.recyclerView)
        //列表布局
        mViewBind!!.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind!!.recyclerView.setAdapter(adapter)
    }

    private fun setListener() {
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page is raised before the request, so a failure must undo it (see onError) or
            // that page would be skipped.
            pageIndex++
            loadData()
        }, mViewBind!!.recyclerView)
        // The cache lifetime is 1*60*60*24*30 = 2,592,000, which is 30 days if counted in seconds;
        // achacheList rebuilds the MusicBean list from listData at the moment of the tap.
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            aCache?.put("music_target_position", position.toString() + "", (1 * 60 * 60 * 24 * 30).toInt())//保存当前音乐在栏目当中的位置
            aCache?.put("music_list", MusicAcacheBean(achacheList), (1 * 60 * 60 * 24 * 30).toInt())//保存本栏目音乐列表数据
            MusicActivity.actionStart(this@AllMusicListActivity, null)
        }
        mViewBind!!.ivBack.setOnClickListener { finish() }
        mViewBind!!.ivSearch.setOnClickListener {
            // Opens the search screen with "2" and an empty string as arguments, then closes this
            // list.
            SelfGlobalSearch.APIs.actionStart(baseContext, "2", "")
            finish()
        }
    }

    private fun loadData() {
        // The page number is sent as a string together with the fixed "463" argument.
        SelfApiManager.builder().postAllMusicInfo(pageIndex.toString() + "", "463",
            object : CommonDisposableObserver<PostAllMusicInfoResponse>() {
                override fun onNext(response: PostAllMusicInfoResponse) {
                    // A Code of 0 counts as success; any other code only shows the server's
                    // Message, and the load-more state is left as it is.
                    if (response.Code == 0) {
                        val listData = response.data
                        setDate(listData)
                    } else {
                        showToast(response.Message)
                    }
                }

                override fun onError(t: Throwable) {
                    // A failed first page (pageIndex 0) is silent. For later pages, the index is
                    // rolled back, e.g. a failed page 2 returns to 1, so the next load-more asks
                    // for page 2 again.
                    if (pageIndex > 0) {
                        pageIndex--
                        adapter!!.loadMoreFail()
                    }
                }
            },
            this@AllMusicListActivity)
    }

    private fun setDate(listData: List<PostAllMusicInfoResponse.DataBean>) {
        // A page shorter than 10 items is taken as the last one. A first page of 7 turns load-more
        // off entirely, and a later page of 4 ends load-more after being appended.
        if (pageIndex == 0) {
            this.listData = listData as MutableList<PostAllMusicInfoResponse.DataBean>
            adapter!!.setNewData(this.listData)
            if (this.listData!!.size < 10) {
                adapter!!.setEnableLoadMore(false)
            }
        } else {
            adapter!!.loadMoreComplete()
            if (listData!!.size < 10) {
                adapter!!.loadMoreEnd()
            }
            adapter!!.addData(listData)
        }
    }

    /**
     * Maps each loaded item to a MusicBean in list order, using infoOrigin as the play URL and
     * favoriteStatus as the favorite state.
     */
    private val achacheList: List<MusicBean>
        private get() {
            val list = ArrayList<MusicBean>()
            for (bean in listData) {
                list.add(
                    MusicBean(
                        id = bean.infoID,
                        musicName = bean.infoTitle,
                        musicCover = bean.infoCover,
                        musicUrl = bean.infoOrigin,
                        favoriteState = bean.favoriteStatus,
                        remark = bean.remark
                    )
                )
            }
            return list
        }

    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                2 -> {
                    // For each cached bean, a linear scan of listData finds the first item with
                    // the same infoID and copies its favorite state, so the cost is cached size
                    // times list size. Beans with no match are ignored.
                    val musicAcacheBean: MusicAcacheBean = aCache?.getAsObject("music_list") as MusicAcacheBean
                    for (bean in musicAcacheBean.list) {
                        var i = 0
                        val size = listData.size
                        while (i < size) {
                            if (listData.get(i).infoID == bean.id) {
                                listData[i].favoriteStatus = bean.favoriteState
                                break
                            }
                            i++
                        }
                    }
                }
            }
        }
    }

    fun onViewClicked() {
        finish()
    }
}
