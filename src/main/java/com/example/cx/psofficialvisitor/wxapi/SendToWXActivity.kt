/*
 * Turns a serialized WXSendBean from the launching intent into one WeChat SDK request (text,
 * image, music, video, web page, payment or login), then closes itself. Callers use the APIs
 * helpers, which store the bean under one extra key and start this activity. afterCreate then
 * builds the IWXAPI client, reads the bean back through getData and dispatches on its sendType.
 * Each send method builds the SDK object, adds a thumbnail where needed, sets the scene, calls
 * sendReq and then finish. mSendBean is set once in handleIntent before any send method reads it.
 */
package com.example.cx.psofficialvisitor.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityWxEntryBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class SendToWXActivity : BaseVbActivity<ActivityWxEntryBinding>() {

    /**
     * afterCreate assigns this right before handleIntent, so every send method sees an initialized
     * client.
     */
    private lateinit var api: IWXAPI

    override fun getLayoutId(): Int {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        return R.layout.activity_wx_entry
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)

        handleIntent()
    }

    /**
     * Holds the bean for the current launch; every send method except sendAuth dereferences it
     * with !!, so it must be set first.
     */
    private var mSendBean: WXSendBean? = null
    private fun handleIntent() {
        // A null intent gives null here, and the !! below then throws, so the activity only works
        // when launched through an APIs helper.
        mSendBean = APIs.getData(intent)

        val sendBean = mSendBean!!
        val sendType = sendBean.sendType
        // A sendType that matches none of the seven constants falls through: no request is sent
        // and finish is not called.
        when (sendType) {
            APIs.TYPE_TEXT -> sendText()
            APIs.TYPE_IMAGE -> sendImage()
            APIs.TYPE_MUSIC -> sendMusic()
            APIs.TYPE_VIDEO -> sendVideo()
            APIs.TYPE_WEB_PAGE -> sendWebPage()
            APIs.TYPE_PAY -> sendPay()
            APIs.TYPE_AUTH -> sendAuth()
        }
    }

    /** 发送文本 */
    private fun sendText() {
        // Both levels use !!, so a text launch must carry a non-null sendTextBean.
        val sendTextBean = mSendBean!!.sendTextBean!!

        val textObj = WXTextObject()
        textObj.text = sendTextBean.text

        val msg = WXMediaMessage(textObj)
        msg.description = sendTextBean.description

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(sendTextBean.transaction)
        req.message = msg
        // isTimeLineCb true posts to the timeline scene; false sends to a chat session.
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    /** 发送图片 */
    private fun sendImage() {
        val sendImageBean = mSendBean!!.sendImageBean!!

        // The cast throws if imagePath is null; an unreadable or undecodable file gives a null
        // bitmap and the activity closes without sending.
        val bmp: Bitmap? = BitmapFactory.decodeFile(sendImageBean.imagePath as String)
        if (bmp == null) {
            finish()
            return
        }

        val imgObj = WXImageObject()
        val mediaObject = sendImageBean.mediaObject
        // When mediaObject is present, it goes to setImagePath in place of the raw path string.
        if (mediaObject == null) {
            imgObj.imagePath = sendImageBean.imagePath as String
        } else {
            imgObj.setImagePath(mediaObject)
        }

        val msg = WXMediaMessage(imgObj)

        // 长边缩放到 THUMB_SIZE，短边按比例缩放
        val svrW: Int
        val svrH: Int
        // For a 400 wide by 300 high bitmap, the else branch gives svrW 50 and svrH 300/400*50 =
        // 37.5, truncated to 37. A square bitmap also takes the else branch and becomes 50 by 50.
        if (bmp.height > bmp.width) {
            svrH = THUMB_SIZE
            svrW = (bmp.width.toFloat() / bmp.height * svrH).toInt()
        } else {
            svrW = THUMB_SIZE
            svrH = (bmp.height.toFloat() / bmp.width * svrW).toInt()
        }
        val thumbBmp = Bitmap.createScaledBitmap(bmp, svrW, svrH, true)
        // The full-size bitmap is released once the thumbnail exists; only thumbBmp is used after
        // this point.
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        // The prefix comes from the bean, and buildTransaction appends the current time in
        // milliseconds.
        req.transaction = buildTransaction(sendImageBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    /** 发送音乐 */
    private fun sendMusic() {
        val sendMusicBean = mSendBean!!.sendMusicBean!!

        val musicObj = WXMusicObject()
        musicObj.musicUrl = sendMusicBean.musicUrl

        val msg = WXMediaMessage(musicObj)
        msg.title = sendMusicBean.title
        msg.description = sendMusicBean.description

        val options = BitmapFactory.Options()
        // Decodes the shared logo as a mutable bitmap; the web-page path decodes the same resource
        // without these options.
        options.inMutable = true

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_logo, options)
        // Unlike sendImage, the logo is forced to THUMB_SIZE by THUMB_SIZE whatever its aspect
        // ratio.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(sendMusicBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    /** 发送视频 */
    private fun sendVideo() {
        val sendVideoBean = mSendBean!!.sendVideoBean!!

        val videoObj = WXVideoObject()
        videoObj.videoUrl = sendVideoBean.videoUrl

        val msg = WXMediaMessage(videoObj)
        msg.title = sendVideoBean.title
        msg.description = sendVideoBean.description

        val options = BitmapFactory.Options()
        options.inMutable = true

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_logo, options)
        // Same fixed square logo thumbnail as sendMusic; only the media object and bean differ.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(sendVideoBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    /** 发送网页 */
    private fun sendWebPage() {
        val sendWebPageBean = mSendBean!!.sendWebPageBean!!

        val webPageObj = WXWebpageObject()
        webPageObj.webpageUrl = sendWebPageBean.webpageUrl

        val msg = WXMediaMessage(webPageObj)
        msg.title = sendWebPageBean.title
        msg.description = sendWebPageBean.description

        // Uses default decode options, so this bitmap is not requested as mutable.
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_logo)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(sendWebPageBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    /** 一键登录 */
    private fun sendAuth() {
        val req = SendAuth.Req()
        // Requests user-info scope; no bean data is read, so a login launch needs only the type
        // code.
        req.scope = "snsapi_userinfo"
        // With a null prefix, the state is just the current time in milliseconds as a string.
        req.state = buildTransaction(null)
        api.sendReq(req)
        finish()
    }

    /** 微信支付 */
    fun sendPay() {
        val sendPayBean = mSendBean!!.sendPayBean!!

        val req = PayReq()
        req.appId = sendPayBean.appid
        req.partnerId = sendPayBean.mch_id
        req.prepayId = sendPayBean.prepay_id
        req.packageValue = sendPayBean.packageValue
        req.nonceStr = sendPayBean.nonce_str
        req.timeStamp = sendPayBean.timestamp
        req.sign = sendPayBean.sign
        // Only the payment path calls registerApp; the other paths send on the client without this
        // step.
        api.registerApp("YOUR_WX_APP_ID")
        api.sendReq(req)
        finish()
    }

    /** 通信时用于识别请求的ID（transaction）字段的生成规则，字符串类型 */
    private fun buildTransaction(transaction: String?): String {
        // With prefix "img" at 1234567 ms this returns "img1234567"; with null it returns
        // "1234567".
        return if (transaction == null) System.currentTimeMillis().toString() else transaction + System.currentTimeMillis()
    }

    /**
     * Returns null, so this activity supplies no data-bound view.
     */
    override fun initDataBind(): View? = null

    /**
     * Launch helpers: each one wraps its bean and a type code in a WXSendBean and starts
     * SendToWXActivity with it.
     */
    object APIs {

        /**
         * The one extra key shared by every launch helper and getData; changing it on one side
         * alone breaks the hand-off.
         */
        private const val DATA = "Data"

        /** 发送文本 */
        val TYPE_TEXT = 0x100
        /** 发送图片 */
        val TYPE_IMAGE = 0x200
        /** 发送音乐 */
        val TYPE_MUSIC = 0x300
        /** 发送视频 */
        val TYPE_VIDEO = 0x400
        /** 发送网页 */
        val TYPE_WEB_PAGE = 0x500
        /** 微信支付 */
        val TYPE_PAY = 0x600
        /** 一键登录 */
        val TYPE_AUTH = 0x700

        /**
         * 发送文本
         * @param context 上下文
         */
        fun sendText(
            context: Context,
            sendTextBean: WXSendBean.SendTextBean,
            isTimeLineCb: Boolean
        ) {
            val intent = Intent(context, SendToWXActivity::class.java)
            // The boolean is stored in the bean and later chooses between the timeline and session
            // scenes.
            val sendBean = WXSendBean(TYPE_TEXT, isTimeLineCb, sendTextBean)
            intent.putExtra(DATA, sendBean)
            context.startActivity(intent)
        }

        /**
         * 发送图片
         * @param context 上下文
         */
        fun sendImage(
            context: Context,
            sendImageBean: WXSendBean.SendImageBean,
            isTimeLineCb: Boolean
        ) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendBean = WXSendBean(TYPE_IMAGE, isTimeLineCb, sendImageBean)
            // putExtra returns the same intent, so the flag is set on it. Only the image helper
            // adds FLAG_ACTIVITY_NEW_TASK, which lets it start from a non-activity context.
            intent.putExtra(DATA, sendBean).flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * 发送音乐
         * @param context 上下文
         */
        fun sendMusic(
            context: Context, sendMusicBean: WXSendBean.SendMusicBean, isTimeLineCb: Boolean
        ) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendBean = WXSendBean(TYPE_MUSIC, isTimeLineCb, sendMusicBean)
            intent.putExtra(DATA, sendBean)
            context.startActivity(intent)
        }

        /**
         * 发送视频
         * @param context 上下文
         */
        fun sendVideo(
            context: Context, sendVideoBean: WXSendBean.SendVideoBean, isTimeLineCb: Boolean
        ) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendBean = WXSendBean(TYPE_VIDEO, isTimeLineCb, sendVideoBean)
            intent.putExtra(DATA, sendBean)
            context.startActivity(intent)
        }

        /**
         * 发送网页
         * @param context 上下文
         */
        fun sendWebPage(
            context: Context, sendWebPageBean: WXSendBean.SendWebPageBean, isTimeLineCb: Boolean
        ) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendBean = WXSendBean(TYPE_WEB_PAGE, isTimeLineCb, sendWebPageBean)
            intent.putExtra(DATA, sendBean)
            context.startActivity(intent)
        }

        /**
         * 发起支付
         * @param activity 上下文
         */
        fun sendPay(activity: Activity, sendPayBean: WXSendBean.SendPayBean) {
            val intent = Intent(activity, SendToWXActivity::class.java)
            // This constructor takes no timeline flag; sendPay never reads the scene.
            val sendBean = WXSendBean(TYPE_PAY, sendPayBean)
            intent.putExtra(DATA, sendBean)
            activity.startActivity(intent)
        }

        /**
         * 一键登录
         * @param context 上下文
         */
        fun sendAuth(context: Activity) {
            val intent = Intent(context, SendToWXActivity::class.java)
            // Only the type code is stored; sendAuth reads nothing else from the bean.
            val sendBean = WXSendBean(TYPE_AUTH)
            intent.putExtra(DATA, sendBean)
            context.startActivity(intent)
        }

        fun getData(intent: Intent?): WXSendBean? {
            // The cast to a non-null WXSendBean throws if the extra is missing or holds another
            // type; only a null intent yields null.
            return intent?.let { it.getSerializableExtra(DATA) as WXSendBean }
        }
    }

    companion object {
        /** 缩略图边长 */
        private const val THUMB_SIZE = 50
    }
}
