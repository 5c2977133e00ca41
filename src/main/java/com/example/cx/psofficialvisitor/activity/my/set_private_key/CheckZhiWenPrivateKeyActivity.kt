/*
 * Runs fingerprint verification through RxFingerPrinter and shows its state in a popup. initCheck
 * runs once the window is attached: it drops this activity's earlier subscription, subscribes to
 * begin() and registers the new subscription so onDestroy can release it. The subscriber opens the
 * popup, counts failed reads and, for START_CODE launches, finishes with RESULT_OK on success.
 * FPerException errors send the user to the login password. The popup's buttons either cancel with
 * result -2 or open LoginActivity.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityCheckZhiwenPrivateKeyBinding
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.widget.fingerprinter.FPerException
import com.example.cx.psofficialvisitor.widget.fingerprinter.RxFingerPrinter
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow
import rx.Subscriber

/***
 * 指纹的验证
 */
class CheckZhiWenPrivateKeyActivity : BaseVbActivity<ActivityCheckZhiwenPrivateKeyBinding>() {
    /**
     * Failed matches so far; the re-prompt stops once this reaches 4.
     */
    private var fingerErrorNum = 0
    /**
     * Bound only in the popup's getChildView, so showPop must run before any callback writes to
     * it.
     */
    private lateinit var tv_check_state: TextView
    /**
     * Null until showPop runs; the null check in onStart keeps a single popup.
     */
    private var mCommonPopupWindow: CommonPopupWindow? = null
    private lateinit var rxfingerPrinter: RxFingerPrinter

    override fun afterCreate(savedInstanceState: Bundle?) {
        rxfingerPrinter = RxFingerPrinter(this)
    }

    /**
     * The popup is anchored to window.decorView, so verification starts here, once the window is
     * attached, rather than in afterCreate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxfingerPrinter.unSubscribe(this)
    }

    private fun initCheck() {
        // Clears any earlier subscription so that attaching again does not leave two listeners.
        rxfingerPrinter.unSubscribe(this)
        val subscription = rxfingerPrinter.begin()?.subscribe(object : Subscriber<Boolean>() {
            override fun onCompleted() {

            }

            override fun onStart() {
                super.onStart()
                if (mCommonPopupWindow == null) {
                    showPop()
                }
            }

            // On success with any code other than START_CODE, only the toast appears and the
            // screen stays open.
            override fun onNext(aBoolean: Boolean) {
                if (aBoolean) {
                    showToast("验证成功")
                    if (APIs.getStateCode(intent) == APIs.START_CODE) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    // Example: failures 1, 2 and 3 show "再试一次" and call onStart again, while the
                    // 4th shows "指纹不匹配" with no further prompt.
                    fingerErrorNum++
                    if (fingerErrorNum < 4) {
                        tv_check_state.setText("再试一次")
                        showToast("验证失败")
                        onStart()
                    } else {
                        tv_check_state.setText("指纹不匹配")
                    }
                }
            }

            // Errors of any other type are ignored silently.
            override fun onError(e: Throwable) {
                if (e is FPerException) {
                    showToast(e.displayMessage + "，请验证登录密码")
                    tv_check_state.setText("请验证登录密码")
                }

            }
        })
        rxfingerPrinter.addSubscription(this, subscription)
    }

    private fun showPop() {
        mCommonPopupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_check_zhiwen)
            .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.7f)
            .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                override fun getChildView(view: View?, layoutResId: Int) {
                    tv_check_state = view!!.findViewById(R.id.tv_check_state)
                    val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
                    // Acts only for START_CODE launches; outside touches are disabled too, so with
                    // other codes this button does nothing.
                    tv_cancel.setOnClickListener {
                        if (APIs.getStateCode(intent) == APIs.START_CODE) {
                            mCommonPopupWindow!!.dismiss()
                            // -2 is a custom code, distinct from RESULT_OK (-1) and
                            // RESULT_CANCELED (0).
                            setResult(-2)
                            finish()
                        }
                    }
                    val tv_check_pwd = view.findViewById<TextView>(R.id.tv_check_pwd)
                    tv_check_pwd.setOnClickListener {
                        // Switches to the login screen and finishes without calling setResult.
                        LoginActivity.APIs.actionStart(this@CheckZhiWenPrivateKeyActivity)
                        mCommonPopupWindow!!.dismiss()
                        finish()
                    }
                }
            })
            .setOutsideTouchable(false)
            .create()
        mCommonPopupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_zhiwen_private_key
    }

    object APIs {
        private val STATE_CODE = "zhiWenState"
        val START_CODE = 2
        val CLEAR_CODE = 1

        /**
         * Always starts for a result, so the caller must be an Activity.
         */
        fun actionStart(activity: Activity, stateCode: Int, requestCode: Int) {
            val intent = Intent(activity, CheckZhiWenPrivateKeyActivity::class.java)
            intent.putExtra(STATE_CODE, stateCode)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns 0 when the extra is missing, which matches neither code.
         */
        fun getStateCode(intent: Intent): Int {
            return intent.getIntExtra(STATE_CODE, 0)
        }

    }
}
