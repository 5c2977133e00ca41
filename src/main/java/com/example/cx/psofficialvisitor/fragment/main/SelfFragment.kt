/*
 * Shows a home tab made of a banner carousel and three lists (articles, music, video), all filled
 * from one page request, and opens a detail screen for each kind of tap. afterCreate builds the
 * banner, then the three adapters, then the listeners that attach to those adapters, and only then
 * starts loading. loadData calls postZZPage; on success setData swaps in the lists of the first
 * DataBean and hands them to the banner and the adapters. On failure a full-screen state appears
 * only while listBanner is still empty; otherwise a toast appears. When a detail screen returns
 * with request code 1, 2 or 3, onActivityResult copies the new favorite status back into the held
 * list items, read from static fields on VideoPlayActivity and WebActivity or from the ACache
 * "music_list" entry.
 */
package com.example.cx.psofficialvisitor.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.self.AllBookListActivity
import com.example.cx.psofficialvisitor.activity.self.AllMusicListActivity
import com.example.cx.psofficialvisitor.activity.self.AllVideoListActivity
import com.example.cx.psofficialvisitor.activity.self.BaseSelfClassActivity
import com.example.cx.psofficialvisitor.activity.self.SelfGlobalSearch
import com.example.cx.psofficialvisitor.activity.self.VideoPlayActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.api.bean.self.PostZZPageResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.ACache
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.FragmentSelfBinding
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicBean

import io.reactivex.observers.DisposableObserver

import java.io.Serializable

import unnamed.MusicAcacheBean

/**
 * Keeps the last loaded lists as fields so that click handlers and onActivityResult can index into
 * them by the same position the adapters use.
 */
class SelfFragment : BaseVbFragment<FragmentSelfBinding>() {
    /**
     * Nothing here fills these two lists; setBannerData recreates them if null and empties them
     * before each banner refresh.
     */
    private var images: MutableList<String>? = ArrayList()
    private var titles: MutableList<String>? = ArrayList()
    /**
     * Its size acts as a "content already shown" check: while it is empty, load failures replace
     * the screen with an error view, and after that they only toast.
     */
    private var listBanner: List<PostZZPageResponse.DataBean.BannerBean> = ArrayList()
    private var listArticle: List<PostZZPageResponse.DataBean.ArticleBean> = ArrayList()
    private var listMusic: List<PostZZPageResponse.DataBean.MusicBean> = ArrayList()
    private var listVideo: List<PostZZPageResponse.DataBean.VideoBean> = ArrayList()
    /**
     * Assigned in setAdapter; setListener reads them, so it must run after setAdapter or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterArticle: CommonAdapter<PostZZPageResponse.DataBean.ArticleBean>
    private lateinit var adapterMusic: CommonAdapter<PostZZPageResponse.DataBean.MusicBean>
    private lateinit var adapterVideo: CommonAdapter<PostZZPageResponse.DataBean.VideoBean>

    companion object {
        // Attaches an empty Bundle as arguments; this class never reads anything from it.
        fun newInstance(): SelfFragment {
            val args = Bundle()
            val fragment = SelfFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_self
    }

    /**
     * The order matters: setListener registers on adapters created by setAdapter. loadData(true)
     * shows the full loading view for the first fetch.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        //初始化各部分的Adapter
        initBanner()
        setAdapter()
        setListener()
        loadData(true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Stops a spinner left running by a request still in flight, so it is not showing when the
        // fragment comes back; the request itself stays in disposables.
        if (mViewBind.refreshLayout.isRefreshing) {
            mViewBind.refreshLayout.isRefreshing = false
        }
        super.onStop()
    }

    /**
     * The page-click handler reads listBanner at tap time, so it always indexes the list most
     * recently set by setData, not the list present when the banner was built.
     */
    private fun initBanner() {
        mViewBind.headerBanner
            .setAdapter(SelfBannerAdapter())
        val b = mViewBind.headerBanner
        b.setAutoPlay(true)
            .setRoundCorner(b.resources.getDimension(R.dimen.dp_10).toInt())
            .setLifecycleRegistry(lifecycle)
            .setIndicatorStyle(0)
            .setIndicatorSliderGap(b.resources.getDimensionPixelOffset(R.dimen.dp_4))
            .setIndicatorMargin(
                0,
                0,
                0,
                b.resources.getDimension(R.dimen.dp_10).toInt(),
            )
            .setIndicatorSlideMode(2)
            .setIndicatorSliderRadius(
                b.resources.getDimension(R.dimen.dp_4).toInt(),
                b.resources.getDimension(R.dimen.dp_4).toInt(),
            )
            .setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white_ninetyfive),
            )
            .registerOnPageChangeCallback(SelfBannerPageChangeCallback())
            .setOnPageClickListener { _, position ->
                if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnPageClickListener
                // Only types "00", "01", "04" and "07" do anything, and every other type is
                // ignored. "01" and "07" open the article page at http + bannerLinkURL (for
                // example http "h" and link "x" give "hx") and pass the position and favorite
                // status. "00" opens bannerLinkURL as it is, and only when it is non-empty.
                when (listBanner[position].bannerType) {
                    "00" -> {
                        //跳转到web
                        if (listBanner[position].bannerLinkURL.isNotEmpty()) {
                            // This overload gets only a context, with no fragment or position, so
                            // unlike "01"/"07" nothing from this page flows back into the code 3
                            // handling.
                            WebActivity.APIs.actionStart(
                                requireContext(), WebEnum.XIEYI,
                                WebIntentBean(
                                    listBanner[position].bannerTitle,
                                    listBanner[position].bannerLinkURL, "", "",
                                    "", listBanner[position].bannerImgURL
                                )
                            )
                        }
                    }
                    "01" -> {
                        //跳转到详情WEB：文章
                        WebActivity.APIs.actionStart(
                            requireActivity(), this@SelfFragment, WebEnum.ARTICLE, position, WebIntentBean(
                                listBanner[position].bannerTitle,
                                listBanner[position].http + listBanner[position].bannerLinkURL,
                                listBanner[position].bannerID,
                                "", listBanner[position].bannerFavoriteStatus,
                                listBanner[position].bannerImgURL
                            ), true
                        )
                    }
                    "02" -> {
                    }
                    "03" -> {
                    }
                    "04" -> {
                        //跳转到测评详情
                        TestPaperInfoActivity.APIs.actionStart(
                            requireActivity(),
                            listBanner[position].getBannerPaperID(),
                            "0"
                        )
                    }
                    "05" -> {
                    }
                    "06" -> {
                    }
                    "07" -> {
                        //跳转到详情WEB
                        WebActivity.APIs.actionStart(
                            requireActivity(), this@SelfFragment, WebEnum.ARTICLE, position, WebIntentBean(
                                listBanner[position].bannerTitle,
                                listBanner[position].http + listBanner[position].bannerLinkURL,
                                listBanner[position].bannerID,
                                "", listBanner[position].bannerFavoriteStatus,
                                listBanner[position].bannerImgURL
                            ), true
                        )
                    }
                    "08" -> {
                    }
                    "09" -> {
                    }
                    "10" -> {
                    }
                    "11" -> {
                    }
                    else -> {
                    }
                }
            }
            .create()
    }

    /**
     * All three adapters share the item_home_self layout and bind the same fields: title,
     * hitsCount, itemName and the cover loaded through GlideUtils. They start out over the
     * current, still empty lists, and setData later supplies the real rows through setNewData.
     */
    fun setAdapter() {
        adapterArticle = object :
            CommonAdapter<PostZZPageResponse.DataBean.ArticleBean>(R.layout.item_home_self, listArticle) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostZZPageResponse.DataBean.ArticleBean,
                position: Int,
            ) {
                holder.setText(R.id.tv_item_title, data.infoTitle)
                    .setText(R.id.tvReadCount,data.hitsCount)
                    .setText(R.id.tvSelfType, data.itemName)
                GlideUtils.normal(requireContext(), data.getInfoCover(), holder.getView(R.id.iv_item_photo))
            }
        }
        // Each list gets the same setup: a vertical LinearLayoutManager with nested scrolling
        // switched off.
        mViewBind.recyclerViewArticle.isNestedScrollingEnabled = false
        mViewBind.recyclerViewArticle.layoutManager = LinearLayoutManager(activity)
        mViewBind.recyclerViewArticle.adapter = adapterArticle

        adapterMusic = object :
            CommonAdapter<PostZZPageResponse.DataBean.MusicBean>(R.layout.item_home_self, listMusic) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostZZPageResponse.DataBean.MusicBean,
                position: Int,
            ) {
                holder.setText(R.id.tv_item_title, data.infoTitle)
                    .setText(R.id.tvReadCount,data.hitsCount)
                    .setText(R.id.tvSelfType, data.itemName)
                GlideUtils.normal(requireContext(), data.getInfoCover(), holder.getView(R.id.iv_item_photo))

            }
        }
        mViewBind.recyclerViewMusic.isNestedScrollingEnabled = false
        mViewBind.recyclerViewMusic.layoutManager = LinearLayoutManager(activity)
        mViewBind.recyclerViewMusic.adapter = adapterMusic

        // The video field is reset to a new empty list before it is passed in, while the article
        // and music adapters take whatever their fields hold at that moment.
        listVideo = ArrayList()
        adapterVideo =
            object : CommonAdapter<PostZZPageResponse.DataBean.VideoBean>(R.layout.item_home_self, this.listVideo) {
                override fun mConvert(
                    holder: BaseViewHolder,
                    data: PostZZPageResponse.DataBean.VideoBean,
                    position: Int,
                ) {
                    holder.setText(R.id.tv_item_title, data.infoTitle)
                        .setText(R.id.tvReadCount,data.hitsCount)
                        .setText(R.id.tvSelfType, data.itemName)
                    GlideUtils.normal(requireContext(), data.getInfoCover(), holder.getView(R.id.iv_item_photo))

                }
            }
        mViewBind.recyclerViewVideo.isNestedScrollingEnabled = false
        mViewBind.recyclerViewVideo.layoutManager = LinearLayoutManager(activity)
        mViewBind.recyclerViewVideo.adapter = adapterVideo
    }

    /**
     * Must run after setAdapter, because it registers item click listeners on all three adapters.
     */
    fun setListener() {
        mViewBind.ivSearch.setOnClickListener {
            SelfGlobalSearch.APIs.actionStart(requireContext(), "0", "")
        }
        // A pull-to-refresh passes false, so the content stays visible under the spinner, while
        // the retry button on the empty layout passes true and shows the loading view again.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        mViewBind.emptyLayout.setOnRetryClickListener(View.OnClickListener { loadData(true) })
        // Uses infoOrigin directly as the page URL, unlike the banner, which prefixes http.
        // Passing position lets result code 3 find this item in listArticle again.
        adapterArticle.setOnItemClickListener { adapter, view, position ->
            WebActivity.APIs.actionStart(
                requireActivity(),this@SelfFragment, WebEnum.ARTICLE, position, WebIntentBean(
                    listArticle[position].infoTitle,
                    listArticle[position].infoOrigin,
                    listArticle[position].infoID,
                    "",
                    listArticle[position].favoriteStatus,
                    listArticle[position].infoCover,
                )
            )
        }
        adapterMusic.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                //--------------------开始处理音乐--------------------
                Log.e("wan", "String.valueOf(i):" + i)
                // Saves the tapped index and the whole converted music list in ACache for TIME_DAY
                // * 30. Both entries are written before MusicActivity starts, and result code 2
                // reads "music_list" back. If aCache is null, nothing is stored.
                BaseActivity.aCache?.put("music_target_position", i.toString(), ACache.TIME_DAY * 30)
                BaseActivity.aCache?.put(
                    "music_list", MusicAcacheBean(getAchacheList()) as Serializable,
                    ACache.TIME_DAY * 30
                )
                MusicActivity.actionStart(requireActivity(), this@SelfFragment)
            }
        })

        adapterVideo.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                //------------视频准备对象-------------
                val bean = VideoBean(
                    listVideo[i].infoID, listVideo[i].infoTitle,
                    listVideo[i].infoOrigin, listVideo[i].infoCover,
                    listVideo[i].remark, listVideo[i].favoriteStatus,
                    listVideo[i].materialAllRights, i
                )
                VideoPlayActivity.APIs.actionStart(requireActivity(), this@SelfFragment, bean)
            }
        })
        // The three section headers each open BaseSelfClassActivity with their own fixed string,
        // and a rapid second tap is dropped by FastDoubleClickUtil.
        mViewBind.llArticle.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            BaseSelfClassActivity.actionStart(requireContext(), "464")
        }
        mViewBind.llMusic.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            BaseSelfClassActivity.actionStart(requireContext(), "463")
        }
        mViewBind.llVideo.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            BaseSelfClassActivity.actionStart(requireContext(), "462")
        }
        // The "more" links open the full list screen for each section, with the same double-tap
        // guard.
        mViewBind.tvArticleMore.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            AllBookListActivity.actionStart(requireContext())
        }
        mViewBind.tvMusicMore.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            AllMusicListActivity.actionStart(requireContext())
        }
        mViewBind.tvVideoMore.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            AllVideoListActivity.actionStart(requireContext())
        }
    }

    /**
     * Offline path, for example: on a first launch with no network listBanner is empty, so the
     * network-error view shows. After one successful load, an offline pull-to-refresh only toasts.
     * Both paths stop the spinner.
     */
    private fun loadData(isFirst: Boolean) {
        if (!NetUtil.isNetworkConnected()) {
            if (listBanner.size == 0) {
                mViewBind.emptyLayout.showNetError()
            } else {
                showToast(getString(R.string.network_error))
            }
            mViewBind.refreshLayout.isRefreshing = false
            return
        }
        if (isFirst) {
            mViewBind.emptyLayout.showLoading()
        }
        // The observer is added to disposables, so its disposal follows the base fragment's
        // handling of that collection.
        disposables.add(
            SelfApiManager.builder().postZZPage(
                object : DisposableObserver<PostZZPageResponse>() {
                    // A Code of 0 counts as success; any other Code is handled like a network
                    // error, except that the empty layout shows the server's Message.
                    override fun onNext(response: PostZZPageResponse) {
                        if (response.Code == 0) {
                            mViewBind.emptyLayout.showContent()
                            setData(response.data)
                        } else {
                            if (listBanner.size == 0) {
                                mViewBind.emptyLayout.showError(response.Message)
                            } else {
                                showToast(getString(R.string.post_error))
                            }
                        }
                        // The spinner is stopped in onNext and in onError alike, because
                        // onComplete does nothing.
                        mViewBind.refreshLayout.isRefreshing = false
                    }

                    override fun onError(e: Throwable) {
                        if (listBanner.size == 0) {
                            mViewBind.emptyLayout.showError()
                        } else {
                            showToast(getString(R.string.post_error))
                        }
                        mViewBind.refreshLayout.isRefreshing = false
                    }

                    override fun onComplete() {

                    }
                },
                this
            )
        )
    }

    /**
     * data must hold at least one element, and only data[0] is read. Each field is replaced before
     * its adapter gets the list, so the field lookups used by clicks and results see the same
     * positions as the adapter.
     */
    private fun setData(data: List<PostZZPageResponse.DataBean>) {
        //轮播图
        listBanner = data[0].banner
        setBannerData(listBanner)
        //文章
        listArticle = data[0].article
        adapterArticle.setNewData(listArticle)
        //音乐
        listMusic = data[0].music
        adapterMusic.setNewData(listMusic)
        //视频
        listVideo = data[0].video
        adapterVideo.setNewData(listVideo)
    }

    /**
     * Recreates images and titles if they are null, empties them, then hands the banner list
     * straight to refreshData.
     */
    private fun setBannerData(data: List<PostZZPageResponse.DataBean.BannerBean>) {
        if (images == null) {
            images = ArrayList()
            titles = ArrayList()
        }
        if (images!!.size > 0) {
            images!!.clear()
            titles!!.clear()
        }
        mViewBind.headerBanner.refreshData(data)
    }

    /**
     * Maps each listMusic item to a MusicBean in the same order (id, title, cover, origin,
     * favorite status, remark), so the cached position index matches. An empty listMusic gives an
     * empty list.
     */
    private fun getAchacheList(): List<MusicBean> {
        val ll: MutableList<MusicBean> = ArrayList()
        for (bean in listMusic!!) {
            val bea = MusicBean(
                bean.infoID, bean.infoTitle,
                bean.infoCover, bean.infoOrigin, bean.favoriteStatus, bean.remark
            )
            ll.add(bea)
        }
        return ll
    }

    /**
     * Results are handled only when resultCode is RESULT_OK; a cancelled return leaves every
     * favorite status as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 视频播放中 返回需要更新收藏状态
                1 -> {
                    // Writes the status held in the static VideoPlayActivity.APIs.bean into the
                    // item at its listPosition. No adapter notify happens here, so a visible row
                    // shows the new value only when it is bound again.
                    listVideo[VideoPlayActivity.APIs.bean.listPosition].favoriteStatus =
                        VideoPlayActivity.APIs.bean.favoriteStatus
                }
                // 音乐播放中 返回需要更新收藏状态
                2 -> {
                    // For each cached entry, the first listMusic item with the same infoID gets
                    // that entry's favoriteState, and break stops the search at that first match.
                    // For example, cached ids [a, b] against listMusic ids [b, c] update only b.
                    val bean: MusicAcacheBean = BaseActivity.aCache?.getAsObject("music_list") as MusicAcacheBean
                    for (b in bean.list) {
                        for (i in 0 until listMusic.size) {
                            if (listMusic!![i]?.infoID.equals(b.id)) {
                                listMusic!![i]?.favoriteStatus = b.favoriteState
                                break
                            }
                        }
                    }
                }
                // 文章详情中 返回需要更新收藏状态
                3 -> {
                    // Article and banner pages both report through the same static position, so
                    // that position is checked against both lists. Each size check keeps the index
                    // in range, and the id comparison keeps a status from landing on an unrelated
                    // item. For example, at position 2 with 5 articles and 3 banners, an item is
                    // updated only if its id equals bean.id.
                    val bean = WebActivity.APIs.dataBean
                    val position = WebActivity.APIs.listposition
                    if (listArticle.size > position) {
                        if (listArticle!![position].infoID.equals(bean.id)) {
                            listArticle!![position].favoriteStatus = bean.favoriteState
                        }
                    }
                    if (listBanner.size > position) {
                        if (listBanner!![position].bannerID.equals(bean.id)) {
                            listBanner!![position].bannerFavoriteStatus = bean.favoriteState
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
