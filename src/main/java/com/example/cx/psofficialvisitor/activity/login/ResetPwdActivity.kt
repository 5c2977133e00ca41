/*
 * Lets a user set a new password, either after forgetting it or by changing it with the old one,
 * and picks the mode from an int type extra read through APIs. The launch intent fixes the mode:
 * in change mode the old-password field is shown and required, otherwise only the new password is
 * validated. Pressing reset validates the inputs, then resetPwd sends the old password, new
 * password and account to the server. On a zero result code it stores the encrypted new password
 * and opens the login screen, passing the account and password along only in forget mode.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.AESCrypt
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityResetPwdBinding
import com.example.cx.psofficialvisitor.extension.insteadOf
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity

class ResetPwdActivity : BaseVbActivity<ActivityResetPwdBinding>() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        // Only change mode reveals the old-password field; in forget mode it keeps its layout
        // visibility.
        if (APIs.getType(intent) == APIs.TYPE_CHANGE_PWD) {
            mViewBind.etOldPwd.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewBind.btnReset.setOnClickListener {
            // In forget mode the old-password check is skipped; in change mode both checks must
            // pass, and short-circuiting means only the first failing check shows its toast.
            if ((APIs.getType(intent) != APIs.TYPE_CHANGE_PWD || checkChangeEt()) && checkForgetEt()) {
                resetPwd()
            }
        }
    }

    private fun resetPwd() {
        showLoadingDialog()
        // The loading dialog opened just above is dismissed on both the success and the error
        // path.
        val observer = object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                // A zero Code is success; any other code shows the server's Message and leaves
                // this screen open.
                if (t.Code == 0) {
                    // The trimmed new password is stored AES-encrypted under the PWD key before
                    // navigating away.
                    SharedPreferUtil.saveSharedValue("PWD", AESCrypt.encrypt(mViewBind.etPwd.text.toString().trim()))
                    SharedPreferUtil.getSharedValue("UserID", "")?.insteadOf()
                    val intent = intent
                    // Change mode opens login with no arguments and closes this screen; forget
                    // mode passes the account and new password to login.
                    if (APIs.getType(intent) == APIs.TYPE_CHANGE_PWD) {
                        LoginActivity.APIs.actionStart(this@ResetPwdActivity)
                        finish()
                        showToast(t.Message)
                    } else {
                        val account = APIs.getAccount(intent)
                        LoginActivity.APIs.actionStart(this@ResetPwdActivity, account!!, mViewBind.etPwd.text.toString().trim())
                    }
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("网络错误，请求失败")
            }
        }
        val oldPwd = mViewBind.etOldPwd.text.toString().trim()
        val newPwd = mViewBind.etPwd.text.toString().trim()
        UserApiManager.builder()
            .postUpdatePWDForBC(
                observer,
                oldPwd,
                newPwd,
                APIs.getAccount(intent),
                if (mViewBind.etOldPwd.text.toString().trim().isEmpty()) "1" else "0",
                this
            )
    }

    //检测忘记密码输入框
    private fun checkForgetEt(): Boolean {
        if (mViewBind.etPwd.text.toString().trim().isEmpty()) {
            showToast("请设置登录密码")
            return false
        }
        else if (mViewBind.etPwd.text.toString().trim().length < 6 ||
            mViewBind.etPwd.text.toString().trim().length > 16
        ) {
            showToast("登录密码必须由6-16位字母或数字组成")
            return false
        }
        return true
    }

    //检测修改密码输入框
    private fun checkChangeEt(): Boolean {
        // Only the presence of an old password is checked here.
        if (mViewBind.etOldPwd.text.toString().trim().isEmpty()) {
            showToast("请输入旧密码")
            return false
        }
        return true
    }

    /**
     * Builds and reads the launch intent, so callers and this activity share the same extra keys.
     */
    object APIs {
        private const val ACCOUNT = "account"
        private const val TYPE = "type"

        const val TYPE_FORGET_PWD = 2
        const val TYPE_CHANGE_PWD = 3

        /**
         * Without an explicit type the screen opens in forget mode.
         */
        fun actionStart(context: Context, account: String, type: Int = TYPE_FORGET_PWD) {
            val intent = Intent(context, ResetPwdActivity::class.java)
            intent.putExtra(ACCOUNT, account)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }

        fun getAccount(intent: Intent): String? {
            return intent.getStringExtra(ACCOUNT)
        }

        fun getType(intent: Intent): Int {
            // A missing type extra also reads as forget mode, matching the actionStart default.
            return intent.getIntExtra(TYPE, TYPE_FORGET_PWD)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reset_pwd
}
