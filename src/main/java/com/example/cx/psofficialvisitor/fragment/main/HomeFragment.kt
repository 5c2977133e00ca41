/*
 * Drives the home tab: it loads one main-page response and spreads it over a banner, a channel
 * grid, a two-card test picker, an optional picture strip, a daily-tip line and a list of
 * self-study items. A header binding is inflated once and attached as the header of the self-study
 * adapter, so every section except that list lives inside the list's header. loadData takes two
 * flags, justRefreshSelf and justDailyTip, and setData uses the same pair to decide which sections
 * to replace. EventBus events reload the toolbar logo or push a new daily tip. The daily tip can
 * open a picture dialog whose content is stitched into one bitmap and saved before being shared.
 */
package com.example.cx.psofficialvisitor.fragment.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.home.HomeSelectorActivity
import com.example.cx.psofficialvisitor.activity.home.MorningListActivity
import com.example.cx.psofficialvisitor.activity.home.XDTArticleActivity
import com.example.cx.psofficialvisitor.activity.my.MsgForwardActivity
import com.example.cx.psofficialvisitor.activity.self.BaseSelfClassActivity
import com.example.cx.psofficialvisitor.activity.self.VideoPlayActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.adapter.BannerAdapter
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import com.example.cx.psofficialvisitor.api.manager.HomeApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.bean.ActionEvent
import com.example.cx.psofficialvisitor.bean.ChannelType
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.FileUtils
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.StringUtils
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.FragmentHomeBinding
import com.example.cx.psofficialvisitor.databinding.HeaderHomeBinding
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicBean
import com.example.cx.psofficialvisitor.utils.DimenUtil
import com.example.cx.psofficialvisitor.utils.TimeUtil
import com.example.cx.psofficialvisitor.widget.GotoPermission
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.example.cx.psofficialvisitor.widget.popwindow.ChatMsgPopupList
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean

import io.reactivex.observers.DisposableObserver

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.MusicAcacheBean

class HomeFragment : BaseVbFragment<FragmentHomeBinding>() {

    /**
     * Holds the layout inflated for the daily-tip dialog, assigned in showDailyTipDialog; the
     * share popup later looks up ll_content in it.
     */
    private var fm: FragmentManager? = null
    private var ft: FragmentTransaction? = null
    private var testFragment: TestFragment? = null
    @JvmField
    var view: View? = null
    /**
     * Banner entries from the last successful load; it is empty until then, and loadData uses that
     * emptiness to decide between the full-page network error and a toast.
     */
    var list_banner = mutableListOf<PostMainResponse.DataBean.BannerBean>()
    private var list_channel = mutableListOf<ChannelType>()
    /**
     * list_test keeps every paper from the response; list_test_show holds the two cards picked by
     * showTwo, and item clicks index into it.
     */
    private var list_test = mutableListOf<PostMainResponse.DataBean.PaperBean>()
    private var list_test_show = mutableListOf<PostMainResponse.DataBean.PaperBean>()
    private var list_self = mutableListOf<PostMainResponse.DataBean.MaterialBean>()
    private var adapter: BaseQuickAdapter<MessageDetailBean, BaseViewHolder>? = null
    private lateinit var adapter_channel: CommonAdapter<ChannelType>
    private lateinit var adapter_test: CommonAdapter<PostMainResponse.DataBean.PaperBean>
    private lateinit var adapter_self: CommonAdapter<PostMainResponse.DataBean.MaterialBean>
    private var list_Adv = mutableListOf<PostMainResponse.DataBean.AdvPageBean>()
    private var list_Xdt = mutableListOf<PostMainResponse.DataBean.XdtBean>()
    /**
     * Rotation counter for showTwo; it only grows on manual "change" taps, so each tap moves the
     * pair two papers forward.
     */
    private var num = 0
    private var topLineDialog: ReminderDialog? = null
    private var reminderDialog: ReminderDialog? = null
    private var dailyTipDialog: Dialog? = null
    private var images: MutableList<String>? = null
    private var titles: MutableList<String>? = null
    private var chooseDialog: Dialog? = null
    private lateinit var headerView: View
    private lateinit var headerVb: HeaderHomeBinding
    private val topLine = ""
    /**
     * Logo URL last handed to Glide, so initLogo can skip a reload when the stored value has not
     * changed.
     */
    private var orgLogo = ""
    /**
     * Daily tip currently shown in the top line; it is set by setData or by the sticky push event,
     * and read by the dialog and share code.
     */
    private lateinit var topLineBean: PostMainResponse.DataBean.DailyTipBean
    lateinit var mPopupList: ChatMsgPopupList
    val popupListData = mutableListOf<String>()


    companion object {

        // Attaches an empty arguments Bundle; the fragment reads no arguments.
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters: initHeader creates headerVb, which setAdapter binds its recycler views to;
     * setChannelData and setListener use the lateinit adapters from setAdapter; and the first load
     * shows the full loading state.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initLogo()
        initDialog()
        initHeader()
        setAdapter()
        setChannelData()
        setListener()
        loadData(true, false, false)
    }

    private fun initLogo() {
        // Returns early when the stored URL matches the one already loaded; with both at the empty
        // default, nothing is loaded.
        if (SharedPreferUtil.getSharedValue("OrgLogo", "") == orgLogo) return
        orgLogo = SharedPreferUtil.getSharedValue("OrgLogo", "")
        Glide.with(this)
            .load(orgLogo)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mViewBind.toolBar.navigationIcon = resource
                }
            })
    }


    /**
     * Event types 10003, 10004 and 10005 all re-check the logo; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(actionEvent: ActionEvent) {
        when (actionEvent.eventType) {
            10003 -> {
                initLogo()
            }
            10004 -> {
                initLogo()
            }
            10005 -> {
                initLogo()
            }
        }
    }

    /**
     * Sticky, so a tip posted before this fragment registers is still delivered once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun actionEvent(dailyTipBean: PostMainResponse.DataBean.DailyTipBean) {
        // Keeps the current bean when the ids match; setData later replaces topLineBean with the
        // server's first tip anyway, because justRefreshSelf is false here.
        if (!::topLineBean.isInitialized || !topLineBean.dailyTipID.equals(dailyTipBean.dailyTipID))
            topLineBean = dailyTipBean
        LogUtil.d("devtag", "actionEvent 接收极光推送发来的早安图内容")
        loadData(false, false, true)
        // Removes the sticky copy so the same tip is not delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(EventBus.getDefault().getStickyEvent(PostMainResponse.DataBean.DailyTipBean::class.java))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in afterCreate; without it the bus would keep a reference to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Stops the pull-to-refresh spinner so it is not left spinning while the fragment is off
        // screen.
        if (mViewBind.refreshLayout.isRefreshing) mViewBind.refreshLayout.isRefreshing = false
        super.onStop()
    }

    private fun initDialog() {
        // Built once up front; tapping the top line reuses it and only swaps the reminder text.
        topLineDialog = ReminderDialog.Builder().title(getString(R.string.xinlitoutiao))
            .build(requireContext())
    }

    private fun initHeader() {
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_home, null)
        // This binding, not headerView, is the header passed to adapter_self and the one whose
        // views get listeners.
        headerVb = HeaderHomeBinding.inflate(layoutInflater)
        initBanner()
    }

    /**
     * Configures the banner before create(), which is called last; the page-click handler indexes
     * list_banner by the clicked page position.
     */
    private fun initBanner() {
        val bannerAdapter = BannerAdapter()
        headerVb.headerBanner.adapter = bannerAdapter
        headerVb.headerBanner.apply {
            setAutoPlay(true)
            setRoundCorner(resources.getDimension(R.dimen.dp_10).toInt())
            setLifecycleRegistry(lifecycle)
            setIndicatorStyle(0)
            setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4))
            setIndicatorMargin(0, 0, 0, resources.getDimension(R.dimen.dp_10).toInt())
            setIndicatorSlideMode(2)
            setIndicatorSliderRadius(resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(R.dimen.dp_4).toInt())
            setIndicatorSliderColor(ContextCompat.getColor(requireContext(), R.color.white), ContextCompat.getColor(requireContext(), R.color.white_ninetyfive))
            registerOnPageChangeCallback(BannerPageChangeCallback())
        }
        headerVb.headerBanner.setOnPageClickListener { view, position ->
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnPageClickListener
            // Only types "00", "01", "04" and "07" do anything; the other listed types, and any
            // unlisted type, are ignored.
            when (list_banner[position].bannerType) {
                "00" -> {
                    // Type "00" opens the link page only when a URL is present; an empty link
                    // makes the tap a no-op.
                    if (list_banner[position].bannerLinkURL.isNotEmpty()) {
                        WebActivity.APIs.actionStart(
                            requireContext(), WebEnum.XIEYI, WebIntentBean(
                                list_banner[position].bannerTitle,
                                list_banner[position].bannerLinkURL,
                                "",
                                "",
                                "",
                                list_banner[position].bannerImgURL
                            )
                        )
                    }
                }
                "01" -> {
                    // Passes this fragment and the banner position so the result can be matched in
                    // onActivityResult (request code 3) by position and id; the URL is the http
                    // prefix joined to the link.
                    WebActivity.APIs.actionStart(
                        requireActivity(),
                        this,
                        WebEnum.ARTICLE,
                        position,
                        WebIntentBean(
                            list_banner[position].bannerTitle,
                            "${list_banner[position].http}${list_banner[position].bannerLinkURL}",
                            list_banner[position].bannerID,
                            "",
                            list_banner[position].favoriteStatus,
                            list_banner[position].bannerImgURL
                        ),
                        true
                    )
                }
                "02" -> {
                }
                "03" -> {
                }
                "04" -> {
                    // Type "04" opens the test paper named by paperID, passing "0" as the third
                    // argument.
                    TestPaperInfoActivity.APIs.actionStart(
                        requireActivity(),
                        list_banner[position].paperID, "0"
                    )
                }
                "05" -> {
                }
                "06" -> {
                }
                "07" -> {
                    WebActivity.APIs.actionStart(
                        requireActivity(),
                        this,
                        WebEnum.ARTICLE,
                        position,
                        WebIntentBean(
                            list_banner[position].bannerTitle,
                            "${list_banner[position].http}${list_banner[position].bannerLinkURL}",
                            list_banner[position].bannerID,
                            "",
                            list_banner[position].favoriteStatus,
                            list_banner[position].bannerImgURL
                        ),
                        true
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
            }
        }
        headerVb.headerBanner.create()
    }

    private fun setAdapter() {
        // The list is recreated before each adapter is built, and each adapter is handed its list,
        // so later in-place changes show up on the next bind.
        list_channel = mutableListOf<ChannelType>()
        adapter_channel = object : CommonAdapter<ChannelType>(R.layout.item_home_channel, list_channel) {
            override fun mConvert(holder: BaseViewHolder, data: ChannelType, position: Int) {
                holder.setText(R.id.tv_title, data.name)
                val imageView = holder.getView<View>(R.id.iv_image) as ImageView
                // Every channel cell loads the same bundled image; only the title changes per
                // channel.
                Glide.with(requireContext())
                    .load(R.mipmap.home_bnanner)
                    .into(imageView)
            }
        }
        // Four channel columns; setChannelData fills the data after this.
        headerVb.recyclerViewChannel.layoutManager = GridLayoutManager(activity, 4)
        headerVb.recyclerViewChannel.adapter = adapter_channel

        list_test = mutableListOf<PostMainResponse.DataBean.PaperBean>()
        list_test_show = mutableListOf<PostMainResponse.DataBean.PaperBean>()
        adapter_test = object : CommonAdapter<PostMainResponse.DataBean.PaperBean>(R.layout.item_home_test, list_test) {
            override fun mConvert(holder: BaseViewHolder, data: PostMainResponse.DataBean.PaperBean, position: Int) {
                val imageView = holder.setText(R.id.tv_title, data.paperName)
                    .setText(R.id.tv_testNum, "${data.testCount}人测过")
                    .getView<View>(R.id.iv_image) as ImageView
                // Cover, title and test count come from the paper; the price is set inside try
                // because any exception in formatting or styling is swallowed and the cell keeps
                // whatever it showed.
                GlideUtils.normal(requireContext(), data.paperCoverURL, imageView)
                try {
                    // When the "Version" preference is anything but "1", paid prices get
                    // strike-through; the free label returns early, leaving the rest of this bind
                    // undone.
                    holder.setText(R.id.tv_money, Utils.getPriceStr(data.money))
                    //折线价格
                    if (SharedPreferUtil.getSharedValue("Version","1")!="1") {
                        if(Utils.getPriceStr(data.money)=="免费")return
                        val priceWire = holder.getView<View>(R.id.tv_money) as TextView
                        // Assigning flags replaces all paint flags with strike-through alone,
                        // rather than adding it to them.
                        priceWire.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } catch (e: Exception) {
                }
            }
        }
        adapter_test.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Two columns to fit the pair of papers that showTwo picks.
        headerVb.recyclerViewTest.layoutManager = GridLayoutManager(activity, 2)
        headerVb.recyclerViewTest.adapter = adapter_test

        list_self = mutableListOf<PostMainResponse.DataBean.MaterialBean>()
        adapter_self = object : CommonAdapter<PostMainResponse.DataBean.MaterialBean>(R.layout.item_home_self, list_self) {
            override fun mConvert(holder: BaseViewHolder, data: PostMainResponse.DataBean.MaterialBean, position: Int) {
                val imageView = holder.setText(R.id.tv_item_title, data.infoTitle)
                    .setText(R.id.tvReadCount, data.hitsCount)
                    .setText(
                        R.id.tvSelfType, run {
                            // Maps infoType to a label: "00" and "0001" both show the article
                            // label, "02" music, "03" video, and any other value the unknown
                            // label.
                            var str = "未知"
                            if ("00".equals(data.infoType)) {
                                str = "文章"
                            } else if ("02".equals(data.infoType)) {
                                str = "音乐"
                            } else if ("03".equals(data.infoType)) {
                                str = "视频"
                            } else if ("0001".equals(data.infoType)) {
                                str = "文章"
                            }
                            str
                        }
                    )
                    .getView<View>(R.id.iv_item_photo) as ImageView
                GlideUtils.normal(requireContext(), data.infoCover, imageView)
            }
        }
        // The whole header binding becomes the list header, so the banner, channels and tests
        // scroll with the self-study items.
        adapter_self.addHeaderView(headerVb.root)
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mViewBind.recyclerView.adapter = adapter_self
    }

    private fun setListener() {

        mViewBind.refreshLayout.setOnRefreshListener {
            // The reload is delayed by 1000 ms after the pull, and it neither shows the loading
            // page nor narrows the refresh.
            mViewBind.refreshLayout.postDelayed({ loadData(false, false, false) }, 1000)
        }
        // Retry from the error page reloads everything with the loading state, like the first
        // load.
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true, false, false) }
        val listener = View.OnClickListener { onClick(it) }
        headerVb.tvTopline.setOnClickListener(listener)
        headerVb.tvTestChange.setOnClickListener(listener)
        // Only the appended "更多" entry reacts; taps on other channels do nothing.
        adapter_channel.setOnItemClickListener { adapter, view, position ->
            if (list_channel[position].name == "更多") HomeSelectorActivity.actionStart(requireContext())
        }
        // Indexes list_test_show, the two visible papers, not the full list_test.
        adapter_test.setOnItemClickListener { adapter, view, position ->
            TestPaperInfoActivity.APIs.actionStart(requireContext(), list_test_show.get(position).paperID, "0")
        }
        headerVb.tvSelfMore.setOnClickListener(listener)
        headerVb.tvMorningTip.setOnClickListener(listener)
        headerVb.llMusic.setOnClickListener(listener)
        headerVb.llVideo.setOnClickListener(listener)
        headerVb.llArticle.setOnClickListener(listener)
        headerVb.llTest.setOnClickListener(listener)
        headerVb.llConsult.setOnClickListener(listener)
        // The clicked row's infoType chooses the player: "00" does nothing, "02" music, "03"
        // video, "0001" article.
        adapter_self.setOnItemClickListener { adapter, view, position ->
            when (list_self[position].infoType) {
                "00" -> {
                }
                "02" -> {
                    //Achache缓存一下数据
                    val musicList = getAchacheList()
                    // Position of the clicked track inside the music-only list; stays 0 when no id
                    // matches.
                    var temp = 0
                    for (i in 0 until musicList.size) {
                        if (musicList[i].id.equals(list_self[position].infoID)) {
                            temp = i
                            break
                        }
                    }

                    // 缓存30天
                    BaseActivity.aCache?.put("music_target_position", temp.toString(), 2592000)
                    // 2592000 seconds is 30 × 24 × 3600, the 30 days named above; MusicActivity
                    // and onActivityResult code 2 read "music_list" back from this cache.
                    BaseActivity.aCache?.put("music_list", MusicAcacheBean(musicList), 2592000)

                    MusicActivity.actionStart(requireActivity(), this);
                }
                "03" -> {
                    // The row position is stored in the bean, and onActivityResult code 1 uses it
                    // to write the favorite state back to list_self.
                    val bean = VideoBean(
                        list_self[position].infoID, list_self[position].infoTitle, list_self[position].infoOrigin,
                        list_self[position].infoCover, list_self[position].remark, list_self[position].favoriteStatus, list_self[position].materialAllRights, position
                    )
                    VideoPlayActivity.APIs.actionStart(requireActivity(), this, bean)
                }
                "0001" -> {
                    // Articles pass the row position to WebActivity, which onActivityResult code 3
                    // compares against list_self by both position and id.
                    WebActivity.APIs.actionStart(
                        requireActivity(),
                        this,
                        WebEnum.ARTICLE,
                        position,
                        WebIntentBean(
                            list_self[position].infoTitle,
                            list_self[position].infoOrigin,
                            list_self[position].infoID,
                            "",
                            list_self[position].favoriteStatus,
                            list_self[position].infoCover
                        )
                    )
                }
            }
        }

        // Share menu for the daily-tip dialog; its items are set from popupListData each time it
        // is shown.
        mPopupList = HomeChatMsgPopupList(requireActivity())

        // Matches the tapped entry by its text: the first entry shares with index 1 and the second
        // with index 2, both capturing ll_content from the dialog layout.
        mPopupList.setOnItemClickListener { parent, itemView, position, id ->
            if (mPopupList.getItemData()?.get(position) == "分享到微信") {
                mPopupList.hide()
                shareDailyPicture(this@HomeFragment.view!!.findViewById<View>(R.id.ll_content), 1);
            }
            if (mPopupList.getItemData()?.get(position) == "分享到朋友圈") {
                mPopupList.hide()
                shareDailyPicture(this@HomeFragment.view!!.findViewById<View>(R.id.ll_content), 2);
            }
        }
    }

    /**
     * isShowLoading shows the full loading page, justRefreshSelf a loading dialog, and
     * justDailyTip is only passed on; calls seen here are (true,false,false) first load and retry,
     * (false,false,false) pull refresh, (false,true,false) the self-study more link, and
     * (false,false,true) a pushed tip.
     */
    private fun loadData(isShowLoading: Boolean, justRefreshSelf: Boolean, justDailyTip: Boolean) {
        // Offline with nothing loaded yet shows the network-error page; offline with data on
        // screen keeps it and only shows a toast.
        if (!NetUtil.isNetworkConnected()) {
            if (list_banner.size == 0) {
                mViewBind.emptyLayout.showNetError()
            } else {
                showToast(getString(R.string.network_error))
            }
            mViewBind.refreshLayout.isRefreshing = false
            return
        }
        if (isShowLoading) mViewBind.emptyLayout.showLoading()
        if (justRefreshSelf) {
            showLoadingDialog()
        }
        // The request is added to disposables; the fragment and both narrowing flags go to
        // LoadDataObserver, and setData takes the same two flags.
        disposables.add(
            HomeApiManager.builder().postMainForBC(
                LoadDataObserver(justRefreshSelf, this, justDailyTip),
                this
            )
        )
    }

    //展示数据
    fun setData(list: List<PostMainResponse.DataBean>, justRefreshSelf: Boolean, justDailyTip: Boolean) {
        // With both flags set nothing in this block changes; otherwise banners, tests, the picture
        // strip and the advert list are replaced from the first DataBean.
        if(justRefreshSelf&&justDailyTip){
            //这种情况下啥都不用动
        }else{
            list_banner = list[0].banner
            setBannerData(list_banner)
            list_test = list[0].paper
            // Passes false so a reload shows the pair at the current rotation without advancing
            // num.
            showTwo(list_test, false)
            list_Adv = list[0].advPage
            list_Xdt = list[0].xdt
            setXdtData()
        }

        if (!justRefreshSelf) {
            // Skipped for the self-study-only refresh; otherwise the first daily tip replaces the
            // current one, and an empty dailyTip list would throw here.
            topLineBean = list[0].dailyTip[0]

            headerVb.tvTopline.text = topLineBean.dailyContent
        }
        // The pushed-tip reload leaves the self-study list as it is.
        if (!justDailyTip) {
            list_self = list[0].material
            adapter_self.setNewData(list_self)
        }

        LogUtil.d("devtag","setData() justDailyTip= $justDailyTip" +"   getDailyContentType()= ${topLineBean.dailyContentType}")
        // Key "day_first_internet_success" stores the last day the picture tip was shown,
        // defaulting to "2010-01-01" before the first time.
        val dateDailyTipHour=SharedPreferUtil.getSharedValue("day_first_internet_success", "2010-01-01")
        // The dates are compared as strings, so the dialog opens on a pushed tip or when the
        // stored value sorts before today's; it only opens for content type "2", and the day is
        // saved only then.
        if(justDailyTip||dateDailyTipHour.compareTo(TimeUtil.getFormatTimeCurr())<0){
            if(TextUtils.equals(topLineBean.dailyContentType,"2")){
                showDailyTipDialog()
                Log.d("devtag","getFormatTimeCurr= ${TimeUtil.getFormatTimeCurr()}")
                SharedPreferUtil.saveSharedValue("day_first_internet_success", TimeUtil.getFormatTimeCurr())
            }
        }
    }

    private fun setXdtData() {
        // With no entries the strip keeps its current visibility; otherwise only the first entry's
        // picture is used.
        if (list_Xdt.size == 0) return
        headerVb.advLayout.visibility = View.VISIBLE
        GlideUtils.normalWH(requireContext(), list_Xdt[0].morningPicture, headerVb.advView)
        headerVb.advLayout.setOnClickListener {
            XDTArticleActivity.APIs.actionStart(requireActivity())
        }
    }

    /**
     * images and titles are created on first use, then emptied and refilled in banner order; the
     * banner itself gets the bean list.
     */
    private fun setBannerData(list: List<PostMainResponse.DataBean.BannerBean>) {
        if (images == null) {
            images = mutableListOf<String>()
            titles = mutableListOf<String>()
        }
        if (images!!.size > 0) {
            images!!.clear()
            titles!!.clear()
        }
        for (bean in list) {
            images!!.add(bean.bannerImgURL)
            titles!!.add(bean.bannerTitle)
        }
        headerVb.headerBanner.refreshData(list)
    }

    private fun setChannelData() {
        // Rebuilt from the cached "channel01" list: only entries marked selected are kept, in
        // cached order, and the "更多" entry is always appended last.
        if (list_channel.size > 0) list_channel.clear()
        val allList = BaseActivity.aCache?.getAsObject("channel01") as ArrayList<ChannelType>
        for (i in allList.indices) {
            if (allList[i].selected) list_channel.add(allList[i])
        }
        list_channel.add(ChannelType("更多", true))
        adapter_channel.setNewData(list_channel)
    }


    /**
     * Dispatches by comparing the view against the header views; the cast needs the host to be
     * MainActivity.
     */
    fun onClick(v: View) {
        val mainActivity = activity as MainActivity
        when (v) {
            headerVb.tvTopline -> {
                // Content type "1" shows the text in the reminder dialog, "2" opens the picture
                // dialog, and any other type does nothing.
                if (TextUtils.equals(topLineBean.dailyContentType, "1")) {
                    topLineDialog?.setReminder(topLineBean.dailyContent)?.show()
                } else if (TextUtils.equals(topLineBean.dailyContentType, "2")) {
                    showDailyTipDialog()
                }
            }

            headerVb.tvMorningTip -> {
                MorningListActivity.APIs.actionStart(requireContext())
            }

            headerVb.tvTestChange -> {
                showTwo(list_test, true)
            }
            headerVb.tvSelfMore -> {
                // Reloads without the loading page, with a loading dialog, leaving the banner and
                // tests alone.
                loadData(false, true, false)
            }

            headerVb.llMusic -> {
                // Music, video and article each open the same class screen with their own id
                // string.
                BaseSelfClassActivity.actionStart(requireContext(), "463")
            }

            headerVb.llVideo -> {
                BaseSelfClassActivity.actionStart(requireContext(), "462")
            }
            headerVb.llArticle -> {
                BaseSelfClassActivity.actionStart(requireContext(), "464")
            }
            headerVb.llTest -> {
                mainActivity.toTest()
            }
            headerVb.llConsult -> {
                mainActivity.toConsult()
            }
        }
    }

    /**
     * 检测权限
     *
     * @param permission 传入要检测的权限
     * @return 是否尚未获得该权限
     */
    fun checkPermission(permission: String): Boolean {
        // MANAGE_EXTERNAL_STORAGE is handled specially: on API 30+ the all-files access check
        // decides, and below that WRITE_EXTERNAL_STORAGE is checked instead. Every other
        // permission uses the normal check, and a true result means access is missing.
        if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= 30)
                return !Environment.isExternalStorageManager()
            else{
                return ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )== PackageManager.PERMISSION_DENIED
            }
        }
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * The dialog and its layout are built once; later calls only refresh the text and picture from
     * topLineBean and show it again.
     */
    private fun showDailyTipDialog() {
        if (dailyTipDialog == null) {
            val builder = AlertDialog.Builder(context, R.style.Dialog_FS)
            view = LayoutInflater.from(context).inflate(R.layout.dialog_daily_tip, null)

            // Cleared first so the two share entries are not added twice.
            popupListData.clear()
            popupListData.add("分享到微信")
            popupListData.add("分享到朋友圈")

            //分享图片
            view!!.findViewById<View>(R.id.iv_share).setOnClickListener {
                // Missing storage access shows the permission explanation dialog, handled by
                // DailyTipDialogListener; otherwise the share popup opens anchored to the dialog
                // layout.
                if (checkPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    val dialog = MyPermissionDialog.Builder()
                        .setDialogContent(
                            "\t\t\t\t" + "分享" + "需要获取以下权限："
                        )
                        .setDialogItemNumber(1)
                        .setDialogItemOne(
                            R.mipmap.icon_permissions_cunchu,
                            "存储权限",
                            "允许应用读取，写入本地数据，保存聊天记录，聊天发送图片等。"
                        )
                        .builder(requireContext())

                    dialog.setMyAlertDialogClickListener(DailyTipDialogListener(dialog, this))
                    dialog.show()
                } else {
                    mPopupList.setItemData(popupListData)
                    mPopupList.setAnchorView(view!!)
                    mPopupList.show()
                }
            }

            val tv_daily_tip = view!!.findViewById<View>(R.id.tv_daily_tip) as TextView
            // Lets a long tip scroll inside its fixed-height view; getFinallyBitmap relies on this
            // scrolling to capture the hidden text.
            tv_daily_tip.movementMethod = ScrollingMovementMethod.getInstance()

            builder.setView(view)
            dailyTipDialog = builder.create()
        }
        (view!!.findViewById<View>(R.id.tv_daily_tip) as TextView).text = StringUtils.retract(topLineBean.morningAnalysis.replace("\n",""))
        // Rounds only the top corners of the tip picture, with a 6 dp radius.
        GlideUtils.radius(
            requireContext(),
            topLineBean.morningPicture,
            view!!.findViewById<View>(R.id.iv_daily_tip) as ImageView,
            DimenUtil.dip2px(6f),
            RoundedCornersTransformation.CornerType.TOP
        )
        // The window size is set after show(). Integer division runs first, so a 1080 px screen
        // gives 1080 / 100 * 77 = 10 * 77 = 770 px.
        dailyTipDialog!!.show()
        val attr: WindowManager.LayoutParams = dailyTipDialog!!.window!!.attributes
        val width = requireActivity().windowManager.defaultDisplay.width
        attr.width = width / 100 * 77
        attr.gravity = Gravity.CENTER
        dailyTipDialog!!.window!!.setAttributes(attr)
    }

    private fun shareDailyPicture(view: View, index: Int) {
        // A null bitmap ends the share silently.
        var bitmap = getFinallyBitmap(view)
        if(bitmap==null)return
        var flag = saveImageToGallery(bitmap)
        if (flag) {
            // Builds the same path saveImageToGallery wrote to, so the share sends the file that
            // was just saved.
            val file =
                File(
                    Environment.getExternalStorageDirectory(),
                    "/pspsyrecord/dailypic/myDailyPic${topLineBean.dailyTipID}.png"
                )

            val fileUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(
                    AppContextUtil.instance!!,
                    "com.example.cx.psofficialvisitor.provider",
                    file
                )
            }

            // Index 1 and 2 send the file path to WeChat, with the last argument false for 1 and
            // true for 2; index 3 forwards it as an image message; any other index does nothing.
            when (index) {
                1 -> {
                    SendToWXActivity.APIs.sendImage(requireContext(), WXSendBean.SendImageBean(file.toString()), false)
                }
                2 -> {
                    SendToWXActivity.APIs.sendImage(requireContext(), WXSendBean.SendImageBean(file.toString()), true)
                }
                3 -> {
                    var msgDetailBean = MessageDetailBean(
                        "[图片]", null, file.toString(), "", "", null, 0, null, 4, null, null
                    )
                    MsgForwardActivity.APIs.actionStart(requireContext(), msgDetailBean, null)
                }
            }
        } else {
            ToastUtil.showToast("早安图保存失败")
        }
    }

    /*分享早安图实现*/
    private fun getFinallyBitmap(view: View): Bitmap? {
        // Produces one tall bitmap of the picture followed by the complete tip text, including
        // lines scrolled out of view, by scrolling the text view and copying each visible slice
        // below the last.
        val imageReminderImage = view.findViewById<View>(R.id.iv_daily_tip)
        val reminderTxt = view.findViewById<View>(R.id.tv_daily_tip) as TextView
        reminderTxt.isVerticalScrollBarEnabled = false
        //限制到最上，才能开始进行正常计算
        reminderTxt.scrollBy(0, -reminderTxt.scrollY)
        // Full text height from the layout. For example, a 300 px image, 1000 px text and 20 px
        // top padding give 300 + 1000 + 40 = 1340 px.
        val reminderHeight = reminderTxt.layout.height
        //长度要有文字的+图片的
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.width,
            imageReminderImage.height + reminderHeight + reminderTxt.paddingTop * 2,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // The cache bitmap belongs to the view, so the slice is copied before drawing and
        // recycling.
        var tempBitmap = Bitmap.createBitmap(
            getBitmap(imageReminderImage),
            0,
            0,
            imageReminderImage.width,
            imageReminderImage.height
        )
        canvas.drawBitmap(tempBitmap, 0.toFloat(), 0.toFloat(), null)
        //现在的canvas位置往下移了
        var currBitmapHeight: Int = tempBitmap.height
        tempBitmap.recycle()
        // Can the text scroll down: if so the first screen is copied minus the top padding, then
        // the rest is taken slice by slice.
        if (reminderTxt.canScrollVertically(1)) {
            //要滚动，直接get第一次显示的Bitmap，后面循环
            tempBitmap = Bitmap.createBitmap(
                getBitmap(reminderTxt),
                0,
                0,
                reminderTxt.width,
                reminderTxt.height - reminderTxt.paddingTop
            )
            canvas.drawBitmap(tempBitmap, 0.toFloat(), currBitmapHeight.toFloat(), null)
            currBitmapHeight += tempBitmap.height
            tempBitmap.recycle()

            // 剩余未截取的文字高度
            var reminderHeight = reminderTxt.layout.height - reminderTxt.height + reminderTxt.paddingTop*2
            // With a 400 px view, 1000 px text and 20 px padding, 640 px remain: a full step takes
            // 360 px, leaving 280, which the final step takes.
            while (reminderHeight > 0) {
                LogUtil.d("devtag_pinjie","reminderHeight= $reminderHeight")
                var moveY: Int
                // Takes a full step while at least one view height remains, copying moveY px from
                // below the top padding; otherwise the last step scrolls only what is left.
                if (reminderHeight / reminderTxt.height > 0) {
                    moveY = (reminderTxt.height) - reminderTxt.paddingTop*2
                    reminderTxt.scrollBy(0, moveY)
                    reminderHeight -= moveY
                    tempBitmap = Bitmap.createBitmap(
                        getBitmap(reminderTxt),
                        0,
                        reminderTxt.paddingTop,
                        reminderTxt.width,
                        moveY
                    )
                } else {
                    moveY = reminderHeight
                    reminderTxt.scrollBy(0, moveY)
                    reminderHeight -= moveY
                    // The last step copies only the newly revealed bottom part. In the example,
                    // (400 − 280) − 20 = 100, so 300 px are copied from y = 100.
                    var tempReminderHeight = (reminderTxt.height-moveY) -reminderTxt.paddingTop
                    tempBitmap = Bitmap.createBitmap(
                        getBitmap(reminderTxt),
                        0,
                        if (tempReminderHeight>0) tempReminderHeight else 0,
                        reminderTxt.width,
                        if (tempReminderHeight>0) reminderTxt.height - tempReminderHeight else reminderTxt.height
                    )
                }
                canvas.drawBitmap(tempBitmap, 0.toFloat(), currBitmapHeight.toFloat(), null)
                currBitmapHeight += tempBitmap.height
                tempBitmap.recycle()
                LogUtil.d("devtag_pinjie","zhongjian getScrollY= ${reminderTxt.scrollY}")
            }
        } else {
            //不用滚动，直接get
            tempBitmap = Bitmap.createBitmap(
                getBitmap(reminderTxt),
                0,
                0,
                reminderTxt.width,
                reminderTxt.height
            )
            canvas.drawBitmap(tempBitmap, 0.toFloat(), currBitmapHeight.toFloat(), null)
            tempBitmap.recycle()
        }
        // Puts the scroll bar back and turns off the caches that getBitmap turned on.
        reminderTxt.isVerticalScrollBarEnabled = true
        reminderTxt.isDrawingCacheEnabled = false
        imageReminderImage.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Returns the view's drawing cache, which the view still owns; callers copy out of it before
     * it is rebuilt or released.
     */
    private fun getBitmap(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        return view.drawingCache
    }

    private fun saveImageToGallery(bitmap: Bitmap): Boolean {
        //打开目录
        val destFile =
            File(
                Environment.getExternalStorageDirectory(),
                "/pspsyrecord/dailypic"
            )
        // The whole dailypic folder is deleted first, so only the tip being saved is left in it.
        FileUtils.deleteDirWithFile(destFile)
        val boardName = "/pspsyrecord/dailypic"
        val fileName = "myDailyPic${topLineBean.dailyTipID}.png"
        //打开指定子目录下的文件
        val file = File(Environment.getExternalStorageDirectory(), "$boardName/$fileName")
        // mkdir creates one level, so the two parent folders are made outer first.
        if (!file.parentFile.parentFile.exists()) {
            file.parentFile.parentFile.mkdir()
        }
        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }
        try {
            val fos = FileOutputStream(file)
            // The result is the compress outcome; an IOException from opening or writing the file
            // makes it false.
            val flag = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)
            fos.flush()
            fos.close()

            // SDK 24及以上使用FileProvider
            val data = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(AppContextUtil.instance!!, "com.example.cx.psofficialvisitor.provider", file)
            }
            // Tells the media scanner about the new file so gallery apps can see it; below API 24
            // a file URI is used, and a FileProvider URI on 24 and above.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data)
            requireContext().sendBroadcast(intent)

            return flag
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    private fun showTwo(list: MutableList<PostMainResponse.DataBean.PaperBean>, isManual: Boolean) {
        // num advances even when the list is empty or short.
        if (isManual) num++
        if (list.size <= 0) return
        // Two or fewer papers are shown as they are; with more, a rotating pair is picked.
        if (list.size <= 2) {
            list_test_show = list
        } else {
            if (list_test_show.size > 0) list_test_show.clear()
            // Pair starts at num × 2 and wraps: with 5 papers, num = 1 picks 2 and 3, and num = 2
            // picks 4 and 0.
            list_test_show.add(list_test[num * 2 % list_test.size + 0])
            list_test_show.add(list_test[(num * 2 + 1) % list_test.size])
        }
        adapter_test.setNewData(list_test_show)
    }

    /**
     * Makes the music queue from the music-type ("02") self-study rows, in list order, for the
     * music player cache.
     */
    private fun getAchacheList(): java.util.ArrayList<MusicBean> {
        val list = java.util.ArrayList<MusicBean>()
        list_self.forEach { bean->
            if (bean.infoType.equals("02")){
                list.add(MusicBean(bean.infoID,bean.infoTitle,bean.infoCover,bean.infoOrigin,bean.favoriteStatus,bean.remark))
            }
        }
        return list
    }

    private fun getAddress() {
    }

    /**
     * The dialog and its reminder text are built on the first call only; later calls show that
     * same dialog whatever text they pass.
     */
    private fun showDotoSettingDialog(reminber: String) {
        if (reminderDialog == null) {
            reminderDialog = ReminderDialog.Builder().title("提示").reminder(reminber)
                .bottomNum(2).left("以后再说").right("去设置")
                .build(requireContext())
            reminderDialog?.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    // The right button hands off to GotoPermission; the other two do nothing.
                    GotoPermission(requireContext())
                }

                override fun onCenterClick() {
                }
            })
        }
        reminderDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored; each request code copies a favorite state
        // changed elsewhere back into the in-memory lists.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // Code 1 reads the bean left in VideoPlayActivity.APIs and updates the row at
                    // the listPosition stored when the video was opened.
                    list_self[VideoPlayActivity.APIs.bean.listPosition].favoriteStatus = VideoPlayActivity.APIs.bean.favoriteStatus
                }
                2 -> {
                    // Code 2 reads the music list back from the cache and copies each track's
                    // state to the first music row with the same id.
                    val musicList = BaseActivity.aCache?.getAsObject("music_list") as MusicAcacheBean
                    for (bean in musicList.list) {
                        for (i in 0 until list_self.size) {
                            if (list_self[i].infoType.equals("02") && list_self[i].infoID.equals(bean.id)) {
                                list_self[i].favoriteStatus = bean.favoriteState
                                break
                            }
                        }
                    }
                }
                3 -> {
                    // Code 3 takes the id and position left in WebActivity.APIs; the position may
                    // come from the banner or the self-study list, so each list is checked for
                    // bounds and a matching id before being updated.
                    val webIntentBean = WebActivity.APIs.dataBean
                    val listPosition = WebActivity.APIs.listposition
                    //更新自选
                    if (list_self.size > listPosition && list_self.get(listPosition).infoID.equals(webIntentBean.id)) {
                        list_self.get(listPosition).favoriteStatus = webIntentBean.favoriteState
                    }
                    if (list_banner.size > listPosition && list_banner.get(listPosition).bannerID.equals(webIntentBean.id)) {
                        list_banner.get(listPosition).favoriteStatus = webIntentBean.favoriteState
                    }
                    if (list_Adv.size > listPosition && list_Adv.get(listPosition).bannerID.equals(webIntentBean.id)) {
                        list_Adv.get(listPosition).favoriteStatus = webIntentBean.favoriteState
                    }
                }
            }
        }
    }

    /**
     * Supplies the fragment's layout to BaseVbFragment.
     */
    override fun getLayoutId() = R.layout.fragment_home

}
