/*
 * Shows a web page in an AgentWeb view inside a toolbar screen and adds share, favorite and
 * send-to-chat actions that depend on the page type. Callers use one of the APIs.actionStart
 * overloads. Each one stores the WebIntentBean in the static APIs.dataBean and puts the type, the
 * flags and an optional report bean into the Intent. On creation the screen reads that state back,
 * loads the URL and sets up the toolbar, the collection icon and the listeners for that type.
 * Favorite toggles and hit counting go through the API managers, and sharing goes through
 * SendToWXActivity.APIs or TuiChatUtil.
 */
package com.example.cx.psofficialvisitor.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.SendToChatBean
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.tuimsg.TuiChatUtil
import com.example.cx.psofficialvisitor.databinding.ActivityWebBinding
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import com.just.agentweb.AgentWeb
import com.tencent.qcloud.tuikit.tuichat.bean.message.MyCustomContent

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.UUID

import org.greenrobot.eventbus.EventBus

/**
 * typeEnum and data are lateinit and are set by handleIntent, so every method that reads them must
 * run after afterCreate.
 */
class WebActivity : BaseVbActivity<ActivityWebBinding>() {
    private var agentWeb: AgentWeb? = null
    private lateinit var typeEnum: WebEnum
    private lateinit var data: WebIntentBean
    private var msgBean: MessageDetailBean? = null
    private var reportBean: PostPaperListResponseBean.DataBean? = null
    private var stcBean: SendToChatBean.DataBean? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        // APIs.dataBean lives outside the Intent, so it is unset unless an actionStart call in
        // this process assigned it; in that case the screen closes before anything reads the
        // lateinit fields.
        if (readDataBean() == null) {
            finish()
            return
        }
        handleIntent()
        initView()
        setListener()
    }

    private fun initToolBar() {
        // Also inflates menu_test_report straight into the toolbar, on top of whatever
        // onCreateOptionsMenu inflates; only the TEST_REPORT, XDT and ARTICLE types call this.
        setSupportActionBar(mViewBind.toolbar)
        mViewBind.toolbar.inflateMenu(R.menu.menu_test_report)
    }

    override fun onResume() {
        // The web view is paused and resumed together with the activity so page timers and media
        // follow the screen's visibility.
        agentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A banner launch gets no options menu. A disabled launch always gets the report menu.
        // Otherwise only ARTICLE gets the send-to-chat menu, and every other type falls back to
        // the report menu.
        if (!APIs.getFromBanner(intent)) {
            if (APIs.getDisable(intent)) {
                menuInflater.inflate(R.menu.menu_test_report, menu)
            } else {
                if (typeEnum == WebEnum.ARTICLE) {
                    menuInflater.inflate(R.menu.menu_send_to_chat, menu)
                } else {
                    menuInflater.inflate(R.menu.menu_test_report, menu)
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share_wx_cof -> sendWX(true)
            R.id.action_share_wx_friend -> sendWX(false)
            // Only ARTICLE sends a custom "art" message carrying the article's title, cover, URL
            // and id. Every type still finishes this screen, and ARTICLE also closes
            // MessageDetailActivity when ActivityManager has one registered.
            R.id.action_share_chat -> {
                if (typeEnum == WebEnum.ARTICLE) {
                    stcBean = SendToChatBean.DataBean(
                        data.title,
                        data.id,
                        data.coverURL,
                        "",
                        "art",
                        data.url,
                        24
                    )
                    TuiChatUtil.sendChat(
                        MyCustomContent(
                            "custom",
                            data.title,
                            "",
                            data.coverURL,
                            data.url,
                            "art",
                            data.id,
                            "",
                            ""
                        )
                    )
                    ActivityManager.getInstance().getActivity("MessageDetailActivity")?.finish()
                }
                finish()
            }
        }
        // Every path returns the superclass result, including the handled share items.
        return super.onOptionsItemSelected(item)
    }

    private fun sendWX(isTimeLineCb: Boolean) {
        when (typeEnum) {
            WebEnum.TEST_REPORT -> {
                val url = data.url.replace("?", "?ISS=1&")
                SendToWXActivity.APIs.sendWebPage(
                    this, WXSendBean.SendWebPageBean(
                        url,
                        "我的${data.paperName}测评报告",
                        "我在我的心理医生App做了一份测评报告，一起来看看吧。",
                        null
                    ), isTimeLineCb
                )
            }

            WebEnum.ARTICLE -> {
                val url = data.url + "?isshow=1"
                SendToWXActivity.APIs.sendWebPage(
                    this, WXSendBean.SendWebPageBean(
                        url,
                        data.title,
                        "我在我的心理医生App看到了一篇好文章，一起来看看吧。",
                        null
                    ), isTimeLineCb
                )
            }

            // For XDT the share is an image rather than a link, so it waits for the download. All
            // other types do nothing.
            WebEnum.XDT -> downloadImage(isTimeLineCb)
            else -> {}
        }
    }

    private fun downloadImage(isTimeLineCb: Boolean) {
        // data.id is passed to Glide as the image source, and downloadOnly() hands back the
        // downloaded file instead of a decoded bitmap.
        Glide.with(this).downloadOnly().load(data.id)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    handleImageAndShare(resource, isTimeLineCb)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showToast("图片下载失败，请重试")
                }

                // Nothing holds the File after onResourceReady, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun handleImageAndShare(originalFile: File, isTimeLine: Boolean) {
        // 1. 验证文件完整性
        if (!originalFile.exists() || originalFile.length() <= 0) {
            showToast("图片文件无效")
            return
        }

        // 2. 检查文件大小
        if (originalFile.length() > 20 * 1024 * 1024) {
            showToast("图片过大，无法分享")
            return
        }

        try {
            // 3. 复制到分享目录
            val shareFile = copyToShareDir(originalFile)
            if (shareFile == null) {
                showToast("无法准备分享文件")
                return
            }

            // 4. 创建URI
            val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    this,
                    "com.example.cx.psofficialvisitor.provider",
                    shareFile
                )
            } else {
                Uri.fromFile(shareFile)
            }

            // 5. 授予微信权限
            grantUriPermission(
                "com.tencent.mm",
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // 6. 发送到微信
            SendToWXActivity.APIs.sendImage(
                this, WXSendBean.SendImageBean(
                    shareFile.absolutePath,
                    imageUri.toString(),
                    null
                ), isTimeLine
            )
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("分享失败: ${e.message ?: "未知错误"}")
        }
    }

    /**
     * Returns null only on IOException. Any other exception propagates to the catch in
     * handleImageAndShare.
     */
    private fun copyToShareDir(originalFile: File): File? {
        return try {
            // 创建分享目录
            val shareDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share")
            if (!shareDir.exists()) {
                shareDir.mkdirs()
            }

            // 创建唯一文件名
            val fileName = "share_${UUID.randomUUID()}.jpg"
            val targetFile = File(shareDir, fileName)

            // 复制文件使用Kotlin的.use语法
            FileInputStream(originalFile).use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            }

            targetFile
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun readDataBean(): WebIntentBean? {
        return try {
            // Reading a lateinit property that was never assigned throws
            // UninitializedPropertyAccessException, and here that becomes null.
            APIs.dataBean
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    }

    private fun handleIntent() {
        // The cast fails with an exception if the Intent carries no type extra; every actionStart
        // overload writes one.
        typeEnum = APIs.getType(intent) as WebEnum
        data = APIs.dataBean
        // Only the actionStart overload that takes a reportBean writes this extra, so it is null
        // for the other overloads.
        reportBean = APIs.getReportBean(intent) as PostPaperListResponseBean.DataBean?
        msgBean = MessageDetailBean("", null, "", "", "",
            null, 0, null, 24, null, null)
    }

    private fun initView() {
        val toolbar = mViewBind.toolbar
        toolbar.title = data.title
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                webResourceRequest: WebResourceRequest?
            ): Boolean {
                // The check only gates the PDF branch. Below API 21, and for every non-PDF link,
                // loading falls through to the default handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val url = webResourceRequest?.url.toString()
                    // Takes everything after the last dot: ".../file.PDF" gives "PDF", which is
                    // then lowercased to "pdf". A URL with no dot gives the whole URL, and
                    // ".../a.pdf?x=1" gives "pdf?x=1", which does not match.
                    val suffix = url.substring(url.lastIndexOf(".") + 1, url.length)
                    val suffixSub = suffix.lowercase(Locale.getDefault())
                    // PDF 链接交给外部应用打开
                    if (suffixSub == "pdf") {
                        val intent = Intent()
                        intent.setAction("android.intent.action.VIEW")
                        intent.setData(webResourceRequest?.url)
                        val packageManager = view?.context?.packageManager
                        // The link is handed off only when some activity can handle the VIEW
                        // intent; otherwise the WebView tries to load it itself.
                        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                            view?.context?.startActivity(intent)
                            return true
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, webResourceRequest)
            }
        }
        // -1 is MATCH_PARENT for both width and height, so the web view fills llWeb.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind.llWeb, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(data.url)
        // Runs right after go() has started the load, so the page is not served from an earlier
        // cached copy.
        agentWeb!!.clearWebCache()
        when (typeEnum) {
            WebEnum.TEST_REPORT -> {
                initToolBar()
                val webSetting = agentWeb?.agentWebSettings?.webSettings
                // Pinch zoom is turned on while the on-screen zoom buttons stay hidden.
                webSetting?.setBuiltInZoomControls(true)
                webSetting?.setDisplayZoomControls(false)
            }

            WebEnum.XDT -> {
                initToolBar()
                // Both branches show the collection icon only when favoriteState is non-empty and
                // the launch was not from a banner. The icon image counts any state other than "0"
                // as collected, including the empty string.
                if (data.id.isNotEmpty()) {
                    if (data.favoriteState != "") {
                        if (!APIs.getFromBanner(intent)) {
                            mViewBind.ivCollection.visibility = View.VISIBLE
                        }
                    }
                    setIvCollection("0" != data.favoriteState)
                    // Counts a view of this item, but only when the id is non-empty and the
                    // network is up.
                    postHits()
                }
            }

            WebEnum.ARTICLE -> {
                initToolBar()
                if (data.id.isNotEmpty()) {
                    if (data.favoriteState != "") {
                        if (!APIs.getFromBanner(intent)) {
                            mViewBind.ivCollection.visibility = View.VISIBLE
                        }
                    }
                    setIvCollection("0" != data.favoriteState)
                    postHits()
                }
            }

            // REPORT_SEND shows the send button whose click handler is wired in setListener.
            WebEnum.REPORT_SEND -> mViewBind.sendText.visibility = View.VISIBLE
            else -> {}
        }
    }

    private fun setListener() {

        // 左侧导航键返回页面
        mViewBind.toolbar.setNavigationOnClickListener {
            if (typeEnum == WebEnum.ARTICLE) {
                // ARTICLE returns RESULT_OK here and in onBackPressed, so a caller that started it
                // with request code 3 gets a result.
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        // 收藏操作界面
        mViewBind.ivCollection.setOnClickListener {
            if (isLogin()) {
                // "0" means not collected, and any other value sends the cancel request. The state
                // is updated only after the server returns Code 0.
                if ("0" == data.favoriteState) {
                    postFavorite()
                } else {
                    postCancelFavorite()
                }
            } else {
                showLoginDialog()
            }
        }
        mViewBind.sendText.setOnClickListener {
            // With no report bean nothing is posted or sent, but the screen still closes, along
            // with MsgTestReportActivity when it is registered.
            reportBean?.let {
                val messageContent = MyCustomContent(
                    "custom", it.paperName, it.createdDate, it.paperCoverURL,
                    it.paperReportURL, "report", "", it.isReport, it.isShowReport
                )
                // The same content goes both to EventBus subscribers as event 17 and into the chat
                // through TuiChatUtil.
                EventBus.getDefault().post(MessageEventBus(17, messageContent))
                TuiChatUtil.sendChat(messageContent)
            }
            ActivityManager.getInstance().getActivity("MsgTestReportActivity")?.finish()
            finish()
        }
    }

    private fun setIvCollection(isCollection: Boolean) {
        val resource = if (isCollection) {
            R.mipmap.icon_collection_selectsd
        } else {
            R.mipmap.icon_collection_unselected
        }
        GlideUtils.normal(this, resource, mViewBind.ivCollection)
    }

    /**
     * The network check runs before the loading dialog opens, so an offline tap shows only a
     * toast. Every server reply and every error closes the dialog.
     */
    private fun postFavorite() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("收藏中...")
        TestApiManager.builder().postFavorite(object : CommonDisposableObserver<PostFavoriteResponseBean>() {
            override fun onNext(postFavoriteResponseBean: PostFavoriteResponseBean) {
                dismissLoadingDialog()
                if (postFavoriteResponseBean.Code == 0) {
                    // Local state flips to "1" so the next tap on the icon cancels instead of
                    // favoriting again.
                    data.favoriteState = "1"
                    setIvCollection(true)
                } else {
                    showToast(postFavoriteResponseBean.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("收藏失败")
            }
        }, this, data.id)
    }

    private fun postCancelFavorite() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("取消收藏中...")
        TestApiManager.builder().postCancelFavorite(
            object : CommonDisposableObserver<PostCancelFavoriteResponseBean>() {
                override fun onNext(responseBean: PostCancelFavoriteResponseBean) {
                    dismissLoadingDialog()
                    if (responseBean.Code == 0) {
                        // Local state goes back to "0" so the next tap favorites again.
                        data.favoriteState = "0"
                        setIvCollection(false)
                    } else {
                        showToast(responseBean.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("取消收藏失败")
                }
            }, this, data.id
        )
    }

    private fun postHits() {
        if (NetUtil.isNetworkConnected()) {
            // The result is handled by WebHitsObserver, so nothing on this screen changes after
            // the request.
            SelfApiManager.builder().postHits(data.id, WebHitsObserver(), this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb consumes the key when it can act on it, for example going back in page history,
        // before the activity sees it.
        return if (agentWeb!!.handleKeyEvent(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        if (typeEnum == WebEnum.ARTICLE) {
            this.setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_web

    /**
     * Static launch helpers plus shared state. The bean travels in dataBean instead of the Intent,
     * so the last actionStart call wins for any WebActivity opened afterwards.
     */
    object APIs {
        private const val TYPE_ENUM = "typeEnum"
        private const val DATA = "data"
        private const val REPORT_BEAN = "report_bean"
        var listposition = 0
        /**
         * Must be assigned before startActivity, because afterCreate reads it as soon as the
         * activity is created.
         */
        lateinit var dataBean: WebIntentBean
        /**
         * These two vars serve as Intent extra keys both when writing in actionStart and when
         * reading in getDisable and getFromBanner, so both sides must see the same value.
         */
        var disable = "DISABLE"
        var Banner = "fromBanner"


        fun actionStart(
            context: Context,
            webEnum: WebEnum,
            webIntentBean: WebIntentBean,
            mDisable: Boolean = false,
            fromBanner: Boolean = false
        ) {
            val intent =
                Intent(context, WebActivity::class.java)
            intent.putExtra(TYPE_ENUM, webEnum)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(disable, mDisable)
            intent.putExtra(Banner, fromBanner)
            dataBean = webIntentBean
            context.startActivity(intent)
        }

        /**
         * Launches for a result with request code 3, through the fragment when one is given so
         * that fragment's onActivityResult receives it. The disable extra is never set here, so
         * getDisable reads false.
         */
        fun actionStart(
            activity: Activity,
            fragment: BaseFragment?,
            webEnum: WebEnum,
            position: Int,
            webIntentBean: WebIntentBean,
            fromBanner: Boolean = false
        ) {
            val intent =
                Intent(activity, WebActivity::class.java)
            intent.putExtra(TYPE_ENUM, webEnum)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Banner, fromBanner)
            dataBean = webIntentBean
            // The caller's list position is kept in listposition alongside dataBean in APIs.
            listposition = position
            if (fragment != null) {
                fragment.startActivityForResult(intent, 3)
            } else {
                activity.startActivityForResult(intent, 3)
            }
        }

        fun actionStart(
            context: Context,
            webEnum: WebEnum,
            webIntentBean: WebIntentBean,
            reportBean: PostPaperListResponseBean.DataBean,
            mDisable: Boolean = false,
            fromBanner: Boolean = false
        ) {
            val intent =
                Intent(context, WebActivity::class.java)
            intent.putExtra(TYPE_ENUM, webEnum)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            dataBean = webIntentBean
            // The cast ensures the putExtra(String, Serializable) overload is used, which
            // getReportBean reads back with getSerializableExtra.
            intent.putExtra(REPORT_BEAN, reportBean as Serializable)
            intent.putExtra(disable, mDisable)
            intent.putExtra(Banner, fromBanner)
            context.startActivity(intent)
        }

        fun getType(intent: Intent): Serializable? {
            return intent.getSerializableExtra(TYPE_ENUM)
        }

        fun getData(intent: Intent): Serializable? {
            // Reads the DATA key, which none of the actionStart overloads write.
            return intent.getSerializableExtra(DATA)
        }

        fun getReportBean(intent: Intent): Serializable? {
            return intent.getSerializableExtra(REPORT_BEAN)
        }

        fun getDisable(intent: Intent): Boolean {
            // Both boolean readers default to false when the extra is missing.
            return intent.getBooleanExtra(disable, false)
        }

        fun getFromBanner(intent: Intent): Boolean {
            return intent.getBooleanExtra(Banner, false)
        }
    }
}
