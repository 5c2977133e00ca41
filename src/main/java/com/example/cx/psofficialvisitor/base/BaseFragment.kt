/*
 * Mirrors the activity base for fragments: RxJava subscriptions in disposables are cleared in
 * onDetach, and the loading dialog is hidden in onStop. Loading, login-reminder and
 * account-cancellation dialogs are built against the host activity and reused. Confirming the
 * cancellation dialog calls cancelUser, which posts the request through UserApiManager. On a zero
 * response code, cancelUser deletes the push alias and tags, calls keepProperties, sets
 * IsJiGuangLogin to "0", opens the login screen and posts event 10004.
 */
package com.example.cx.psofficialvisitor.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.example.cx.psofficialvisitor.utils.jpush.JPushUtils
import com.example.cx.psofficialvisitor.widget.dialog.LoadingDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.trello.rxlifecycle3.components.support.RxFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.util.Objects

abstract class BaseFragment : RxFragment() {
    /**
     * 用于RxJava统一取消订阅
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * 加载视图
     */
    protected  var mRootView: View? = null
    /**
     * 加载进度条
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * 登录提示对话框
     */
    private var loginDialog: ReminderDialog? = null
    /**
     * 注销提示对话框
     */
    private var cancellationDialog: ReminderDialog? = null
    /**
     * layout布局file
     */
    protected abstract fun getLayoutId(): Int
    /**
     * 初始化
     */
    protected abstract  fun afterCreate(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        // Leaving the screen hides any open loading dialog.
        dismissLoadingDialog()
        super.onStop()
    }

    override fun onDetach() {
        // Cleared on detach rather than when the view is destroyed, so a callback can still arrive
        // after onDestroyView.
        disposables.clear()
        super.onDetach()
    }

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }

    /**
     * 网络是否可用
     */
    protected  fun isConncetedNet():  Boolean{
        // Checked on each call, unlike the value the activity base captures once.
        return  NetUtil.isNetworkConnected()
    }

    fun showLoadingDialog(canceledOnTouchOutside: Boolean) {
        showLoadingDialog(getString(R.string.loading), canceledOnTouchOutside)
    }

    fun showLoadingDialog(text: String? = getString(R.string.loading), canceledOnTouchOutside:Boolean = true) {
        if (loadingDialog == null) {
            // Stays null while no host activity is attached, so nothing is shown; the next call
            // retries creation.
            loadingDialog = activity?.let { LoadingDialog(it) }
            loadingDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)             //点击外部是否关闭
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
    fun setWindowDark(f: Float)
    {
        // requireNonNull throws when the fragment is detached.
        val activity: FragmentActivity = Objects.requireNonNull(activity)!!
        //设置透明度
        val window = activity.window
        val lp = window.attributes
        lp.alpha = f
        window.attributes = lp
    }

    /**
     * 是否登录
     * @return
     */
    protected  fun isLogin(): Boolean {
        // Same rule as the activity base: a stored UserID other than "-1" and a non-empty Account.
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
            // If the fragment is unattached on the first call, the dialog stays null and show does
            // nothing; a later call builds it.
            loginDialog = activity?.let {
                ReminderDialog.Builder()
                        .title("登录提示")
                        .reminder("此功能需登录后使用。")
                        .bottomNum(2)
                        .right("登录")
                        .build(it)
            }

            loginDialog?.setOnReminderClickListener(object :
                    ReminderDialog.OnReminderClickListener {
                // Unlike the activity version, no cancel hook runs and no dismiss listener is set.
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    Objects.requireNonNull(activity)?.let { LoginActivity.APIs.actionStart(it, "", "", 0) }
                }

                override fun onCenterClick() {

                }

            })
        }
        loginDialog?.show()
    }

    /**
     * 注销提示对话框
     */
    fun showCancellationDialog() {
        if (cancellationDialog == null) {
            // If the fragment is unattached on the first call, the dialog is null and the !! below
            // throws.
            cancellationDialog = activity?.let {
                ReminderDialog.Builder()
                        .title("注销提示")
                        .reminder("注销账号是不可恢复操作。注销账号后您将无法在我的心理医生APP及我的咨询室APP上登录使用本账号且本账号上的信息将无法找回。是否继续注销账号？")
                        .bottomNum(2)
                        .right("注销")
                        .build(it)
            }

            cancellationDialog!!.setOnReminderClickListener(object :
                    ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {

                    // Only the confirm button sends the cancellation request.
                    cancelUser() //注销用户请求数据
                }

                override fun onCenterClick() {

                }

            })
        }
        cancellationDialog!!.show()
    }

    /**
     * 注销用户请求数据
     */
    fun cancelUser() {
        //检查网络
        if (NetUtil.isNetworkConnected()) {
            // Each outcome closes the loading dialog, either at the start of onNext or in onError.
            showLoadingDialog()
            // Sends the stored UserID, defaulting to "-1", and passes the fragment alongside the
            // observer.
            UserApiManager.builder()
                .postCancelUser(SharedPreferUtil.getSharedValue("UserID", "-1"), object :
                        DisposableObserver<BaseBean>() {
                    override fun onNext(t: BaseBean) {
                        dismissLoadingDialog()
                        // Code 0 means success; any other code shows the server-supplied Message.
                        if (t.Code == 0) {
                            showToast("已注销")
                            JPushUtils.deleteAlias()
                            JPushUtils.deleteTags()
                            SharedPreferUtil.keepProperties(
                                "IsFirstLogin",
                                "is_welcome_agreement"
                            )
                            SharedPreferUtil.saveSharedValue(
                                "IsJiGuangLogin",
                                "0"
                            )
                            // requireNonNull throws if the fragment has detached before the
                            // response arrives.
                            Objects.requireNonNull(activity)?.let { LoginActivity.APIs.actionStart(it, "", "", 0) }

                            EventBusUtils.postActionEvent(10004)
                        } else {
                            showToast(t.Message)
                        }

                    }

                    // Failures show a fixed message rather than anything taken from the error.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("注销失败")
                    }

                    override fun onComplete() {
                    }

                }
                    , this@BaseFragment)
        } else {
            // When offline, no request is made and no loading dialog appears.
            showToast(getString(R.string.network_error))
        }
    }

}
