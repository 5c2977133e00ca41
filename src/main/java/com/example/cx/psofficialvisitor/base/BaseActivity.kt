/*
 * Supplies shared behaviour for screens built on it. Each instance registers with ActivityManager
 * in onCreate and unregisters in onDestroy, and the RxJava subscriptions in disposables are
 * cleared on destroy. Loading and login-reminder dialogs are created on first use and then reused.
 * The loading dialog is hidden whenever the activity stops, and login state is read from
 * SharedPreferUtil.
 */
package com.example.cx.psofficialvisitor.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.ACache
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.widget.dialog.LoadingDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : RxAppCompatActivity() {
    companion object {
        /**
         * Shared by all activities and reassigned in every onCreate, so it is null until the first
         * activity has been created.
         */
        var aCache: ACache? = null
    }
    /**
     * 网络是否可用
     */
    protected val isConncetedNet = NetUtil.isNetworkConnected()

    private var connection: ServiceConnection? = null
    /**
     * 用于RxJava统一取消订阅
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()

    private var loginDialog: ReminderDialog? = null

    /**
     * 加载进度条
     */
    private var loadingDialog: LoadingDialog? = null

    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be requested before super.onCreate and before any content view is set; requesting
        // it later throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        ActivityManager.getInstance().addActivity(this)

        aCache = ACache.get(AppContextUtil.getInstance())
        LogUtil.e("-------NOW AT-------" + this::class.java.simpleName)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }



    override fun onStop() {
        // A loading dialog left open by a pending request is hidden when the user leaves the
        // screen.
        dismissLoadingDialog()
        super.onStop()
    }


    open fun initDataBind(): View? {
        return null
    }

    override fun onDestroy() {
        // clear disposes every pending subscription but leaves the container usable.
        disposables.clear()
        super.onDestroy()
        ActivityManager.getInstance().removeActivity(this)
    }

    /**
     * Builds, but does not show, a centred two-button dialog; the caller must call show() on the
     * result.
     */
    fun showDialog(
        title: String?,
        message: String?,
        confirmBtnText: String?,
        cancelBtnText: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ): Dialog {
        AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(confirmBtnText, confirmListener)
            setNegativeButton(cancelBtnText, cancelListener)
            // This return leaves showDialog itself and hands back the created dialog.
            return create().apply {
                window!!.setGravity(Gravity.CENTER)
            }
        }
    }

    /**
     * From API 19, clears the translucent bar flags and lets content draw under the status bar;
     * from API 21, the bar itself is painted transparent.
     */
    fun statusStyle() {
        if (Build.VERSION.SDK_INT >= 19) {
            val window = window

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= 21) {
                window.statusBarColor = resources.getColor(R.color.transparent)
            }
        }
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    fun showLoadingDialog(canceledOnTouchOutside: Boolean) {
        showLoadingDialog(getString(R.string.loading), canceledOnTouchOutside)
    }

    /**
     * canceledOnTouchOutside only applies when the dialog is first created. Later calls just
     * update the text and show it again, and a null text keeps the previous text.
     */
    fun showLoadingDialog(text: String? = getString(R.string.loading), canceledOnTouchOutside:Boolean = true) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)             //点击外部是否关闭
        }
        text?.let { loadingDialog?.setText(it) }
        loadingDialog?.show()
    }

    /**
     *   关闭进度条
     */
    fun dismissLoadingDialog() {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss();
                }
            }
    }

    /**
     * 给Activity设置透明度
     * @param f 透明度
     */
    fun setWindowDark(f: Float) {
        //设置透明度
        val window = window
        val lp = window.attributes
        lp.alpha = f
        window.attributes = lp

    }



    /**
     * 是否登录
     * @return
     */
    protected fun isLogin(): Boolean {
        // Both values must be present: a UserID of "123" with an empty Account still counts as
        // logged out.
        return (!SharedPreferUtil.getSharedValue(
                "UserID",
                "-1"
        ).equals("-1") && SharedPreferUtil.getSharedValue("Account", "").length!=0)
    }

    /**
     *  未登录提示对话框
     */
    fun showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = ReminderDialog.Builder()
                    .title("登录提示")
                    .reminder("此功能需登录后使用。")
                    .bottomNum(2)
                    .right("登录")
                    .build(this)

            // Listeners are attached only on first creation; later calls reuse the same dialog.
            loginDialog!!.setOnReminderClickListener(object :
                    ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {
                    setLoginDialogCancelListener()
                }

                override fun onRightClick() {
                    LoginActivity.APIs.actionStart(this@BaseActivity, "", "", 0)
                }

                override fun onCenterClick() {

                }

            })
            // Dismissal by any route also fires setLoginDialogCancelListener, in addition to the
            // left-button call.
            loginDialog!!.setOnDismissListener {
                setLoginDialogCancelListener()
            }
        }
        loginDialog!!.show()
    }

    /**
     *  点击登录对话框取消事件
     */
    open fun setLoginDialogCancelListener() {

    }

}
