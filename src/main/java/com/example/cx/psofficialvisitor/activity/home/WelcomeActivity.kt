/*
 * Runs the launch screen. It makes the window draw behind the system bars and shows a cached start
 * image on the window background while a fresh one is fetched. It then checks the stored
 * "private_key" choice and the "is_welcome_agreement" flag before starting a short countdown.
 * mStartPageUrl is written by postStartAndGuidePage and read by the countdown's tick, which swaps
 * in that image and reverses the fade that changeAlpha began. The countdown's finish and the skip
 * button both end in handleonFinish, which opens the guide or the main screen and closes this one.
 */
package com.example.cx.psofficialvisitor.activity.home

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckShouShiPrivateKeyActivity
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckZhiWenPrivateKeyActivity
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse
import com.example.cx.psofficialvisitor.api.manager.MyApiManager
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.ChannelType
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityWelcomeBinding
import com.example.cx.psofficialvisitor.widget.GotoPermission
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.hjq.permissions.XXPermissions
import com.tencent.bugly.Bugly

class WelcomeActivity : BaseVbActivity<ActivityWelcomeBinding>() {

    companion object {
        /**
         * Opens this screen with an explicit intent carrying no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, WelcomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_welcome

    /**
     * Both codes are passed out to the check screens; onActivityResult never compares requestCode,
     * so either one leads to the same handling.
     */
    private val SHOUSHI_REQUEST_CODE = 1001  // 手势结果请求码
    private val ZHIWEN_REQUEST_CODE = 1002  // 指纹结果请求码

    /**
     * Image URL for the launch background: first the cached "guideImage" value, then, after a
     * successful request, the chosen start-page picture; read when the countdown ticks.
     */
    private var mStartPageUrl: String? = null
    private var objectAnimator: ObjectAnimator? = null
    private lateinit var spannable: SpannableStringBuilder
    /**
     * First entry of the last start/guide response, or null when none has arrived or the list was
     * empty.
     */
    private var mDataBean: PostStartGuideResponse.DataBean? = null

    /**
     * 倒计时
     */
    private val countDownTimer = object : CountDownTimer(1800, 600) {

        // With an 1800 ms timer and a 600 ms interval, ticks arrive near 1800, 1200 and 600 ms
        // remaining, and the 1000–1400 window normally admits only the middle one. For example,
        // 1199 passes while 1799 and 599 do not.
        override fun onTick(millisUntilFinished: Long) {
            LogUtil.d("kunggka", "ontick millisUntilFinished= $millisUntilFinished")
            if (millisUntilFinished >= 1000 && millisUntilFinished <= 1400) {
                val activity = this@WelcomeActivity
                Glide.with(activity)
                        .load(mStartPageUrl)
                        .apply(
                                RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .error(R.mipmap.icon_launch)

                        )
                        .into(WelcomeBackgroundTarget(this@WelcomeActivity, this@WelcomeActivity.window.decorView))
                // Reverses the 1 → 0.8 fade started with the countdown, so the new background
                // fades back to full opacity.
                changeAlpha(false)
            }

        }

        // Reached only when the countdown runs out uncancelled; the skip button cancels it first,
        // so this and the skip path never both navigate.
        override fun onFinish() {
            handleonFinish()
        }

    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        // Runs before anything draws so the start image fills the area under the status and
        // navigation bars.
        hide()

        // Both requests are sent before the private-key gate, so they proceed even while a check
        // screen or the agreement dialog is showing.
        postStartAndGuidePage()
        postBlackWhite()

        // Attaches the skip handler now; the button stays hidden until one of the paths below
        // makes it visible.
        setListener()
        //设置固定的应用内通道字体
        initChannel()

        //检测私钥
        initCheckPrivateKey()


    }

    private fun initCheckPrivateKey() {
        // The stored value picks the path: 1 and 2 open a check screen and rely on
        // onActivityResult to start the countdown; 3 does nothing further here; anything else,
        // including the default 0, goes to the agreement check.
        when (SharedPreferUtil.getSharedValue("private_key", 0)) {
            1 -> {
                CheckZhiWenPrivateKeyActivity.APIs.actionStart(this, CheckZhiWenPrivateKeyActivity.APIs.START_CODE, ZHIWEN_REQUEST_CODE)
            }
            2 -> {
                CheckShouShiPrivateKeyActivity.APIs.actionStartForResult(this, CheckShouShiPrivateKeyActivity.APIs.START_CODE, SHOUSHI_REQUEST_CODE)
            }
            3 -> {
            }
            else -> {
                // A value of 1 means the agreement was accepted before, so the countdown starts at
                // once; otherwise the dialog must be accepted first, and its accept button repeats
                // these same four steps.
                if (SharedPreferUtil.getSharedValue("is_welcome_agreement", 0) == 1) {
                    countDownTimer.start()
                    // Shows the bundled launch image until the tick swaps in the fetched one.
                    window.decorView.setBackgroundResource(R.mipmap.icon_launch)
                    changeAlpha(true)
                    mViewBind.btnSkip.visibility = View.VISIBLE
                } else {
                    initDialog()
                }
            }
        }
    }

    private fun initSpannableStringBuilder() {
        // The span offsets below are fixed character indexes into agreement_dialog_content, so
        // they must be moved whenever that string changes; an end index past the text length makes
        // setSpan throw.
        spannable = SpannableStringBuilder(getString(R.string.agreement_dialog_content))
        val what1 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        val what2 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        val what3 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        // Colors three end-exclusive ranges, 44–50, 64–70 and 71–77, each six characters long.
        spannable.setSpan(what1, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(what2, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(what3, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each clickable span covers the same range as its color span; the first and third open
        // the "MyDoctorPrivate" agreement and the middle one opens "MyDoctor".
        val span1: ClickableSpan = object : ClickableSpan() {
            //匿名内部类
            override fun onClick(widget: View) {
                loadAgreement("MyDoctorPrivate")
            }

            // Drops the default underline that ClickableSpan draws, leaving only the color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val span2: ClickableSpan = object : ClickableSpan() {
            //匿名内部类
            override fun onClick(widget: View) {
                loadAgreement("MyDoctor")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val span3: ClickableSpan = object : ClickableSpan() {
            //匿名内部类
            override fun onClick(widget: View) {
                loadAgreement("MyDoctorPrivate")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its
        // edges.
        spannable.setSpan(span1, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(span2, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(span3, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 显示隐私弹窗
     */
    internal fun initDialog() {
        // Rebuilds spannable on every call, so repeated dialogs never share span objects.
        initSpannableStringBuilder()
        val reminderDialog = ReminderDialog.Builder()
                .title(getString(R.string.agreement_dialog_title))
                .reminder(spannable)
                .isContentClick(true)
                .isFirstEmpty2(false)

                .left(getString(R.string.jujue))
                .right(getString(R.string.tongyi))
                .bottomNum(2)
                .build(this)
        // Outside taps must not close the dialog; otherwise neither button runs and no countdown
        // is ever started.
        reminderDialog.setCanceledOnTouchOutside(false)

        reminderDialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {
                // Declining clears every activity through ActivityManager without saving the flag,
                // so the dialog returns on the next launch.
                ActivityManager.getInstance().clearAllActivitys()
            }

            override fun onRightClick() {
                // Saved first so that a later launch goes straight to the countdown in
                // initCheckPrivateKey.
                SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1)
                // In this file Bugly is initialized only here, after acceptance; later launches
                // that skip the dialog do not reach this call.
                Bugly.init(
                        applicationContext,
                        "BUGLY_APP_ID_PLACEHOLDER",
                        true
                )
                countDownTimer.start()
                window.decorView.setBackgroundResource(R.mipmap.icon_launch)
                changeAlpha(true)
                mViewBind.btnSkip.visibility = View.VISIBLE
            }

            override fun onCenterClick() {}
        })
        reminderDialog.show()
    }

    private var myPermissionDialog: MyPermissionDialog? = null

    /**
     * 展示权限说明弹窗
     */
    private fun showPermissionDialog() {
        // The dialog and its listener are built once and reused; later calls only show it again.
        if (myPermissionDialog == null) {
            myPermissionDialog = MyPermissionDialog.Builder()
                    .setDialogContent("\t\t\t\t为了确保您能够正常使用应用，我们需要获取以下权限：")
                    .setDialogButtonNumber(2)
                    .setDialogLeft("以后再说")
                    .setDialogRight("允许")
                    .setDialogItemNumber(1)
                    .setDialogItemOne(
                            R.mipmap.icon_permissions_cunchu,
                            "存储权限",
                            "APP正常运行的必要权限，用于本地缓存数据，保存聊天记录等。"
                    )
                    .builder(this)


            myPermissionDialog?.setCanceledOnTouchOutside(false)
            myPermissionDialog?.setMyAlertDialogClickListener(object :
                    MyPermissionDialog.MyAlertDialogClickListener {
                override fun onLeftOnclick() {
                    // Declining opens the agreement dialog and then clears all activities through
                    // ActivityManager in the same call.
                    myPermissionDialog?.dismiss()
                    initDialog()
                    ActivityManager.getInstance().clearAllActivitys()
                }

                override fun onRightOnclick() {
                    myPermissionDialog?.dismiss()
                    // Requests MANAGE_EXTERNAL_STORAGE and hands the outcome to
                    // WelcomePermissionCallback, which receives this activity.
                    XXPermissions.with(this@WelcomeActivity)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .request(WelcomePermissionCallback(this@WelcomeActivity))

                }

                override fun onClickListener() {
                }

            })
        }

        myPermissionDialog?.show()
    }

    fun checkPermission(permission: String): Boolean {
        // Returns true when the permission is still missing. For example, on Android 11 or newer
        // without all-files access, isExternalStorageManager is false, so this returns true.
        return when (permission) {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                // From Android 11 the all-files permission is read through Environment rather than
                // checkSelfPermission; older versions test WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val check = Environment.isExternalStorageManager()
                    !check
                } else {
                    ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                }
            }
            else -> {
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
            }
        }
    }

    /**
     * 展示设置dialog
     */
    internal fun showDotoSettingDialog(reminber: String) {
        // Builds a fresh dialog on each call with the given text; the right button hands
        // baseContext to GotoPermission.
        val dialog = ReminderDialog.Builder()
                .title("提示")
                .reminder(reminber)
                .bottomNum(2)
                .left("以后再说")
                .right("去设置")
                .build(this)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {
                // Same order as the permission dialog's left button: agreement dialog first, then
                // all activities cleared.
                initDialog()
                ActivityManager.getInstance().clearAllActivitys()
            }

            override fun onRightClick() {
                GotoPermission(baseContext)
            }

            override fun onCenterClick() {
            }
        })
        dialog.show()
    }

    private fun setListener() {
        mViewBind.btnSkip.setOnClickListener {
            // Drops rapid repeat taps so that two navigations cannot start.
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Stops the countdown and animation first, so onFinish cannot later call
            // handleonFinish a second time.
            cancelThings()
            handleonFinish()
        }

    }

    private fun handleonFinish() {
        // "IsFirstLogin" defaults to true, so the first run saves false and opens the guide, and
        // every later run opens the main screen; finish() follows either way.
        if (SharedPreferUtil.getSharedValue("IsFirstLogin", true)) {
            SharedPreferUtil.saveSharedValue("IsFirstLogin", false)
            GuideActivity.APIs.actionStart(this)
        } else {
            MainActivity.actionStart(this)
        }
        finish()
    }


    /**
     * 请求启动页和引导页
     */
    private fun postStartAndGuidePage() {
        // Shows the URL saved under "guideImage" at once, before any network reply; on a load
        // error the bundled launch image is used.
        mStartPageUrl = SharedPreferUtil.getSharedValue("guideImage", "")
        Log.e("http", "**********************$mStartPageUrl")
        Glide.with(this)
                .load(mStartPageUrl)
                .apply(
                        RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.mipmap.icon_launch)
                )
                .into(object : ViewTarget<View, Drawable>(window.decorView) {
                    // Sets the decoded image as the whole window background, behind the layout.
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                    ) {
                        window.decorView.background = resource
                    }

                })
        // Offline, the cached image stays and no request is made; no toast is shown here, while
        // postBlackWhite shows one.
        if (!NetUtil.isNetworkConnected()) {
            return
        }
        UserApiManager
                .builder()
                .postStartAndGuidePage(object : CommonDisposableObserver<PostStartGuideResponse>() {
                    override fun onNext(postStartGuideResponse: PostStartGuideResponse) {
                        if (postStartGuideResponse != null) {
                            // Uses only the first data entry and its first start page; GuidePage
                            // is read but not used in this method.
                            mDataBean = postStartGuideResponse.Data.getOrNull(0)
                            if (mDataBean == null) {
                                return
                            }
                            var startPage = mDataBean!!.StartPage
                            var guidePage = mDataBean!!.GuidePage
                            // The screen ratio is compared with two reference values, and the
                            // nearer one wins. For example, 1.8 is 0.021 from the first and 0.365
                            // from the second, so the small picture is used when present; 2.1 is
                            // nearer the second, so it takes the big one.
                            if (!startPage.isEmpty()) {
                                //屏幕比例接近16:9
                                mStartPageUrl = if (Math.abs(Utils.screenRadio - 1.7786666666666666) < Math.abs(Utils.screenRadio - 2.1653333333333333)) {
                                    //16:9分辨率
                                    if (startPage[0].SmallPic.isNotEmpty()) {
                                        startPage[0].SmallPic
                                    } else {
                                        //没有小图,用大图
                                        startPage[0].BigPic
                                    }
                                } else {
                                    //非16:9分辨率,用大图
                                    startPage[0].BigPic
                                }
                                // Only fills Glide's cache with the chosen picture; the
                                // countdown's tick later loads mStartPageUrl with the same disk
                                // strategy and shows it.
                                Glide.with(this@WelcomeActivity)
                                        .load(mStartPageUrl)
                                        .apply(
                                                RequestOptions()
                                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                        .error(R.mipmap.icon_launch)
                                        )
                                        .preload()
                            }
                        }
                    }

                    // Errors are ignored, leaving the cached image URL in place.
                    override fun onError(e: Throwable) {}
                }, this)
    }

    private fun changeAlpha(isAlpha: Boolean) {
        // Cancelling a running animator first stops two fades from fighting over the decor view's
        // alpha.
        if (objectAnimator != null) {
            if (objectAnimator!!.isRunning) {
                LogUtil.d("kunggka", "ontick  objectAnimator.cancel()")
                objectAnimator!!.cancel()
            }
        }
        if (isAlpha) {
            // Fades the whole window from 1 to 0.8 over 600 ms, the same length as the timer's
            // tick interval.
            objectAnimator = ObjectAnimator.ofFloat(window.decorView, "alpha", 1f, 0.8f)
            objectAnimator!!.duration = 600
        } else {
            objectAnimator = ObjectAnimator.ofFloat(window.decorView, "alpha", 0.8f, 1f)
            objectAnimator!!.duration = 600
        }
        objectAnimator!!.start()
    }

    /**
     * 请求黑白名单
     */
    private fun postBlackWhite() {
        // Offline, a network-error toast is shown and the request is skipped.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        MyApiManager
                .builder()
                .postInitSystem(
                        WelcomeBlackWhiteObserver(),
                        this
                )
    }

    /**
     * Called from the agreement text's links; agreeType picks which agreement is requested.
     */
    private fun loadAgreement(agreeType: String?) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        // The loading dialog is dismissed in both onNext and onError, so every reply closes it.
        showLoadingDialog()
        UserApiManager.builder().postAgreementManagement(
                agreeType,
                object : CommonDisposableObserver<PostAgreementManagementResponse>() {
                    override fun onNext(response: PostAgreementManagementResponse) {
                        dismissLoadingDialog()
                        // Code 0 is success, and an empty data list then returns silently; any
                        // other code shows the server's Message.
                        if (response.Code == 0) {
                            if (response.data.isEmpty()) return
                            Log.e("wan", response.data[0].agreeHtml)
                            // Opens the first agreement's name and HTML in WebActivity in
                            // agreement mode; the remaining four strings are empty.
                            WebActivity.APIs.actionStart(
                                    this@WelcomeActivity,
                                    WebEnum.XIEYI,
                                    WebIntentBean(
                                            response.data[0].agreeName,
                                            response.data[0].agreeHtml,
                                            "",
                                            "",
                                            "",
                                            ""
                                    )
                            )
                        } else {
                            showToast(response.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                    }
                },
                this
        )
    }

    private fun cancelThings() {
        // Cancelling a timer or animator that never started has no effect, so this can run from
        // both the skip button and onDestroy.
        countDownTimer.cancel()
        objectAnimator?.cancel()
    }

    override fun onDestroy() {
        // Without this, the countdown could still finish after the activity is gone and open the
        // next screen or start a Glide load on a destroyed activity.
        cancelThings()
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any OK result starts the countdown and the fade, but unlike the other paths, the window
        // background is not set to the bundled launch image here; any other result closes this
        // screen.
        if (resultCode == Activity.RESULT_OK) { // 验证通过
            countDownTimer.start()

            changeAlpha(true)
            mViewBind.btnSkip.visibility = View.VISIBLE
        } else finish()
    }

    /**
     * 初始化应用内通道字体
     */
    private fun initChannel() {
        // Seeds the channel list only when "channel01" is absent, so a saved list is never
        // overwritten; if aCache is null, nothing happens.
        if (aCache?.getAsObject("channel01") == null) {
            // Thirteen entries, the first seven flagged true and the last six false.
            val arrayList = ArrayList<ChannelType>()
            arrayList.add(ChannelType("快捷键1", true))
            arrayList.add(ChannelType("快捷键2", true))
            arrayList.add(ChannelType("快捷键3", true))
            arrayList.add(ChannelType("快捷键4", true))
            arrayList.add(ChannelType("快捷键5", true))
            arrayList.add(ChannelType("快捷键6", true))
            arrayList.add(ChannelType("快捷键7", true))
            arrayList.add(ChannelType("快捷键8", false))
            arrayList.add(ChannelType("快捷键9", false))
            arrayList.add(ChannelType("快捷键10", false))
            arrayList.add(ChannelType("快捷键11", false))
            arrayList.add(ChannelType("快捷键12", false))
            arrayList.add(ChannelType("快捷键13", false))
            aCache?.put("channel01", arrayList, 31536000)
        }
    }

    private fun hide() {
        // Applies on API 19 and up; these flags let content lay out under the status and
        // navigation bars without hiding them.
        if (Build.VERSION.SDK_INT >= 19) {
            val window = this@WelcomeActivity.window
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // Bar colors can be set only from API 21; here both bars become transparent over the
            // start image.
            if (Build.VERSION.SDK_INT >= 21) {
                //修改状态栏，导航栏为透明颜色即可
                window.statusBarColor = resources.getColor(R.color.transparent)
                window.navigationBarColor = Color.TRANSPARENT
            }
        }
    }
}
