/*
 * Plays a video handed over through a static holder and shows its description, cover image and
 * rights text. From this screen the user can toggle the favorite, share the video to a chat or to
 * WeChat, and a hit is reported on open. Callers must go through APIs.actionStart, which stores
 * the bean before the activity starts; afterCreate reads it and then builds the player, views and
 * toolbar. The bean's favoriteStatus is shared state: "0" means not favorited, and the network
 * callbacks flip it and redraw the icon.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import cn.jzvd.JzvdStd

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.MsgForwardActivity
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.SendToChatBean
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityVideoplayBinding
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean

class VideoPlayActivity : BaseVbActivity<ActivityVideoplayBinding>() {

    /**
     * Same object reference as APIs.bean, so the favorite callbacks' changes to favoriteStatus are
     * also seen by whoever holds the bean.
     */
    private lateinit var videoBean: VideoBean

    /* 私信用 */
    private lateinit var msgBean: MessageDetailBean
    /**
     * Built only when sharing to chat is chosen, together with msgBean; both carry type 28.
     */
    private lateinit var stcBean: SendToChatBean.DataBean

    /**
     * The video travels in the static field bean, not in the Intent; only the disable flag is an
     * Intent extra.
     */
    object APIs {

        lateinit var bean: VideoBean

        /**
         * Key of the boolean extra; the getter returns the stored value unchanged.
         */
        var disable: String = "DISABLE"
            get() = (field)

        /**
         * Uses request code 1 and starts from the fragment when one is given, so the result
         * reaches that fragment instead of the activity. ivBack and a normal back press both set
         * RESULT_OK.
         */
        fun actionStart(
            activity: Activity,
            fragment: BaseFragment?,
            videoBean: VideoBean
        ) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            bean = videoBean
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1)
            } else {
                activity.startActivityForResult(intent, 1)
            }
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; mDisable = true
         * hides the favorite button.
         */
        fun actionStart(context: Context, videoBean: VideoBean, mDisable: Boolean = false) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            bean = videoBean
            intent.putExtra(disable, mDisable)
            context.startActivity(intent)
        }

        /**
         * Returns false when the extra is absent, as with the fragment/activity overload.
         */
        fun getDisable(intent: Intent): Boolean {
            return intent.getBooleanExtra(disable, false)
        }

    }

    /**
     * If bean was never assigned, reading it throws UninitializedPropertyAccessException; the
     * screen then closes at once. handleIntent must run first because every later step reads
     * videoBean.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        try {
            handleIntent()
        } catch (e: UninitializedPropertyAccessException) {
            finish()
            return
        }
        init()
        initView()
        initToolbar()
        postHits()
    }

    private fun handleIntent() {
        videoBean = APIs.bean
    }

    private fun init() {
        mViewBind.videoplayer?.setUp(videoBean.materialPath, "", 0)
        mViewBind.ivBack.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        mViewBind.ivCollection.setOnClickListener {
            if (isLogin()) {
                // Only the exact string "0" counts as not favorited; any other value, including an
                // empty one, leads to the cancel request.
                if ("0" == videoBean.favoriteStatus) {
                    // 未收藏
                    postFavorite()
                } else {
                    // 已收藏
                    postCancelFavorite()
                }
            } else {
                showLoginDialog()
            }
        }
        // Hiding the button still leaves its click listener set, but it can no longer be tapped.
        if (APIs.getDisable(intent)) {
            mViewBind.ivCollection.visibility = View.GONE
        }
    }

    private fun initView() {
        mViewBind.tvContent?.text = videoBean.remark
        mViewBind.videoplayer?.posterImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.normal(this, videoBean.materialCoverURL, mViewBind.videoplayer?.posterImageView!!)
        // Uses the same "0" rule as the click handler, so icon and action agree.
        setIvCollection("0" != videoBean.favoriteStatus)
        // An empty rights string falls back to a fixed resource text.
        if (videoBean.materialAllRights.isEmpty()) {
            mViewBind.tvAllRights?.text = getString(R.string.sjlywl)
        } else {
            mViewBind.tvAllRights?.text = videoBean.materialAllRights
        }
    }

    private fun initToolbar() {
        mViewBind.toolbar?.title = videoBean.materialName
        setSupportActionBar(mViewBind.toolbar)
        mViewBind.toolbar?.inflateMenu(R.menu.menu_send_to_chat_blue)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send_to_chat_blue, menu)
        return true
    }

    /**
     * "Share to chat" closes any open MessageDetailActivity found through ActivityManager, opens
     * the forward screen with the two beans and finishes this screen. The two WeChat items differ
     * only in the isTimeLineCb flag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share_chat -> {
                /* 私信用 */
                msgBean = MessageDetailBean(type = 28)
                //分享视频私信消息bean
                stcBean = SendToChatBean.DataBean(
                    videoBean.materialName,
                    videoBean.materialID,
                    videoBean.materialCoverURL,
                    videoBean.remark,
                    "video",
                    videoBean.materialPath,
                    28
                )
                val activity = ActivityManager.getInstance().getActivity("MessageDetailActivity")
                activity?.finish()
                MsgForwardActivity.APIs.actionStart(this, msgBean, stcBean)
                finish()
            }
            R.id.action_share_wx_cof -> sendWX(true)
            R.id.action_share_wx_friend -> sendWX(false)
        }
        // The super result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun sendWX(isTimeLineCb: Boolean) {
        // 调用微信接口分享视频
        val vb = WXSendBean.SendVideoBean(
            videoBean.materialPath,
            videoBean.materialName,
            videoBean.remark,
            videoBean.materialCoverURL
        )
        SendToWXActivity.APIs.sendVideo(this, vb, isTimeLineCb)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_videoplay
    }

    override fun onStop() {
        super.onStop()
        // Releases every JzvdStd player when the screen is no longer visible, so playback stops in
        // the background.
        JzvdStd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player consumes the press, for example to leave full screen, the activity stays
        // open and sets no result.
        if (JzvdStd.backPress()) {
            return
        }

        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * true selects the collection1 icon and false selects collection0.
     */
    private fun setIvCollection(isCollection: Boolean) {
        GlideUtils.normal(
            this,
            if (isCollection) R.mipmap.icon_test_collection1 else R.mipmap.icon_test_collection0,
            mViewBind.ivCollection!!
        )
    }

    /**
     * When offline, only a toast is shown and no request is made. On Code 0 the status becomes "1"
     * and the icon is redrawn; on any other code the server Message is shown. The loading dialog
     * is dismissed in both onNext and onError.
     */
    private fun postFavorite() {
        if (NetUtil.isNetworkConnected()) {
            showLoadingDialog("收藏中...")
            TestApiManager.builder().postFavorite(object :
                CommonDisposableObserver<PostFavoriteResponseBean>() {
                override fun onNext(t: PostFavoriteResponseBean) {
                    dismissLoadingDialog()
                    if (t.Code == 0) {
                        videoBean.favoriteStatus = "1"
                        setIvCollection(videoBean.favoriteStatus == "1")
                    } else {
                        showToast(t.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("收藏失败")
                }
            }, this, videoBean.materialID)

        } else {
            showToast(getString(R.string.network_error))
        }
    }

    /**
     * Mirror of postFavorite: a success sets the status back to "0" and redraws the icon, so a
     * later tap favorites the video again.
     */
    private fun postCancelFavorite() {
        if (NetUtil.isNetworkConnected()) {
            showLoadingDialog("取消收藏中...")
            TestApiManager.builder().postCancelFavorite(object :
                CommonDisposableObserver<PostCancelFavoriteResponseBean>() {
                override fun onNext(t: PostCancelFavoriteResponseBean) {
                    dismissLoadingDialog()
                    if (t.Code == 0) {
                        videoBean.favoriteStatus = "0"
                        setIvCollection(videoBean.favoriteStatus == "1")
                    } else {
                        showToast(t.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("取消收藏失败")
                }
            }, this, videoBean.materialID)

        } else {
            showToast(getString(R.string.network_error))
        }
    }

    /**
     * 点击量
     */
    private fun postHits() {
        // Fire-and-forget: the request is skipped when offline, and both its result and any error
        // are ignored.
        if (NetUtil.isNetworkConnected()) {
            SelfApiManager.builder().postHits(
                videoBean.materialID,
                object : CommonDisposableObserver<BaseBean>() {
                    override fun onNext(bean: BaseBean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                }, this
            )
        }
    }

}
