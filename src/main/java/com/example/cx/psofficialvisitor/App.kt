/*
 * Sets up process-wide state at startup: onCreate stores the context, registers with EventBus,
 * then runs init and initSDK in that order. init prepares local services, with crash reporting
 * gated on a stored agreement flag, an uncaught-exception filter and the audio converter. initSDK
 * may start a Tencent Cloud IM login from stored preferences and attaches a connection listener.
 * sendLogout and a kicked-offline event both post the same sticky MessageEventBus code 34.
 */
package com.example.cx.psofficialvisitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.utils.LoginUtil
import com.example.cx.psofficialvisitor.utils.audio.AndroidAudioConverter
import com.example.cx.psofficialvisitor.utils.audio.callback.ILoadCallback
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class App : Application() {
    /**
     * sAppContext is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {

        //全局Application
        lateinit var sAppContext: Context
        //使用lazy来延迟初始化，且保证了线程安全。

        val executorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // One worker thread, so submitted tasks run one at a time in submission order.
            Executors.newSingleThreadExecutor()
        }

        val mainExecutor: Executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            object : Executor {
                /**
                 * Each command is posted to the main looper, so it runs later on the UI thread
                 * even when submitted from it; a null command throws at the !! assertion.
                 */
                private var mainHandler = Handler(Looper.getMainLooper())
                override fun execute(command: Runnable?) {
                    mainHandler.post(command!!)
                }
            }
        }

        // 硬盘IO，固定两个线程
        val diskIOExecutor: Executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // At most two disk tasks run at once; further ones wait in the pool's queue.
            Executors.newFixedThreadPool(2)

        }

        /**
         * Posting sticky keeps the event, so a subscriber that registers after the post still
         * receives code 34.
         */
        fun sendLogout() {
            LogUtil.e("开始退出")
            val mc = MessageEventBus(34, "")
            EventBus.getDefault().postSticky(mc)
        }
    }

    /**
     * 微信
     */
    private var api: IWXAPI? = null
    private val APP_ID = "YOUR_WECHAT_APP_ID" // 微信AppID
    private fun regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        this.api = WXAPIFactory.createWXAPI(this, APP_ID, true)
// 将应用的appId注册到微信
        this.api?.registerApp(APP_ID)
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {

                // 将该app注册到微信
                api?.registerApp(APP_ID)

            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))

    }

    override fun onCreate() {
        super.onCreate()
        sAppContext = this
        // Sticky events posted before this point are delivered to handleMessageEvent as soon as
        // registration happens.
        EventBus.getDefault().register(this)
        init()
        initSDK()
    }

    override fun onTerminate() {
        super.onTerminate()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 腾讯云
     */

    private fun initSDK() {
        LogUtil.e("开始登录腾讯云")

        // Login starts only when the flag is the string "1" and no secretKey is stored, for
        // example flag "1" with no key calls loginTXY with the saved UserID.
        if (SharedPreferUtil.getSharedValue("IsJiGuangLogin", "0") == "1") {
            if (SharedPreferUtil.getSharedValue("secretKey", "").isNullOrEmpty()) {
                LoginUtil.loginTXY(SharedPreferUtil.getSharedValue("UserID", ""))
                LogUtil.e("登录腾讯云中")
            }
        }

        // The listener is added on every start, whether or not the login above ran.
        TUILogin.addLoginListener(object : TUILoginListener() {

            override fun onConnectSuccess() {
                super.onConnectSuccess()
                LogUtil.e("腾讯云onConnectSuccess")
                // 登录成功
            }

            override fun onUserSigExpired() {
                super.onUserSigExpired()
                LogUtil.e("腾讯云onUserSigExpired")
                // 登录TUIKit 的用户 UserSig 过期
            }

            override fun onConnectFailed(code: Int, error: String) {
                super.onConnectFailed(code, error)
                LogUtil.e("腾讯云onConnectFailed")
            }

            override fun onKickedOffline() {
                super.onKickedOffline()
                LogUtil.e("腾讯云onKickedOffline")
                // Being signed in elsewhere is handled like sendLogout, with the same sticky code
                // 34.
                val mc = MessageEventBus(34, "")
                EventBus.getDefault().postSticky(mc)
                // 在其他设备登录同一个账号，被踢下线了
            }

            override fun onConnecting() {
                super.onConnecting()
                LogUtil.e("腾讯云onConnecting")
                // IM 连接中
            }
        })
    }

    private fun init() {
        AppContextUtil.init(this)
        // Crash reporting starts only when the stored agreement flag equals 1; the default 0
        // leaves it off.
        if (SharedPreferUtil.getSharedValue("is_welcome_agreement", 0) == 1) {
            Log.e("wan", "app init")
// 初始化 Bugly
            Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", true)
        }
        // The previous handler is captured before replacement so the new one can delegate to it.
        val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // 忽略 FinalizerWatchdogDaemon 的超时异常，其余交给默认处理器
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (!t?.name.equals("FinalizerWatchdogDaemon") || e !is TimeoutException) {
                defaultUncaughtExceptionHandler.uncaughtException(t, e);
            }
        }

        // Neither callback does anything, so startup continues whether or not the converter
        // loaded.
        AndroidAudioConverter.load(this, object : ILoadCallback {
            override fun onSuccess() {
                // true 转换库 开始转换可用
            }

            override fun onFailure(error: Exception) {
                //Fail if the mobile does not support the library
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: MessageEventBus) {
    }
}
