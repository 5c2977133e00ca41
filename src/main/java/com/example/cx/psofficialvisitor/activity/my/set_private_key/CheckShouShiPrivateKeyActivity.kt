/*
 * Checks a drawn lock pattern against the pattern bytes stored in BaseActivity's aCache under
 * "privateKeyPassword". The pattern listener passes each finished pattern to
 * LockPatternUtil.checkPattern, and updateStatus uses the Status enum to set the message text, its
 * colour and the view's display mode. A match finishes with RESULT_OK and, when the screen was
 * launched with CLEAR_CODE, also clears the "private_key" preference. APIs puts the state code
 * into the launching intent and reads it back.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityCheckShoushiPrivateKeyBinding
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.widget.lock.LockPatternUtil
import com.example.cx.psofficialvisitor.widget.lock.LockPatternView

/***
 * @description 手势密码验证
 *
 */
class CheckShouShiPrivateKeyActivity : BaseVbActivity<ActivityCheckShoushiPrivateKeyBinding>() {

    /**
     * Read once in init, so a pattern changed while this screen is open is not seen; stays null
     * when aCache is null.
     */
    private var gesturePassword: ByteArray? = null
    /**
     * Delay in milliseconds before a wrong pattern is wiped from the view.
     */
    private val DELAYTIME = 600L

    override fun afterCreate(savedInstanceState: Bundle?) {
        init()
    }


    private fun init() {
        gesturePassword = BaseActivity.aCache?.getAsBinary("privateKeyPassword")
        LogUtil.e(gesturePassword.toString())
        mViewBind.lockPatternView.setOnPatternListener(patternListener)
        // Leads to login and finishes without calling setResult, so a caller waiting for a result
        // gets RESULT_CANCELED.
        mViewBind.forgetGestureBtn.setOnClickListener {
            LoginActivity.APIs.actionStart(this)
            finish()
        }
        // Sets the prompt text and colour before any input arrives.
        updateStatus(Status.DEFAULT)
    }

    private fun updateStatus(status: Status) {
        mViewBind.messageTv.setText(status.strId)
        mViewBind.messageTv.setTextColor(resources.getColor(status.colorId))
        when (status) {
            Status.DEFAULT -> mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            Status.ERROR -> {
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR)
                // onPatternStart removes this runnable, so a new stroke started within 600 ms is
                // not wiped halfway.
                mViewBind.lockPatternView.postClearPatternRunnable(DELAYTIME)
            }
            Status.CORRECT -> {
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                // getStateCode returns 0 when the extra is missing, so only a launch with 1 clears
                // the preference, while START_CODE (2) just returns OK.
                if (APIs.getStateCode(intent) == APIs.CLEAR_CODE) {
                    // 清除密码状态码
                    SharedPreferUtil.clearProperties("private_key")
                }
                // The result must be set before finish so the caller's onActivityResult sees
                // RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private val patternListener = object : LockPatternView.OnPatternListener {
        override fun onPatternStart() {
            mViewBind.lockPatternView.removePostClearPatternRunnable()
        }

        override fun onPatternComplete(pattern: List<LockPatternView.Cell>) {
            if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                updateStatus(Status.CORRECT)
            } else {
                updateStatus(Status.ERROR)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_check_shoushi_private_key

    /**
     * Each state pairs a string resource with a colour resource; only ERROR uses red.
     */
    private enum class Status(internal val strId: Int, internal val colorId: Int) {
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5)
    }

    /**
     * The values match those in CheckZhiWenPrivateKeyActivity.APIs, but the extra key differs, so
     * the codes can't be read across the two screens.
     */
    object APIs {
        private const val STATE_CODE = "shouShiState"
        val CLEAR_CODE = 1
        val START_CODE = 2

        /**
         * Plain start: no result reaches the caller, unlike actionStartForResult.
         */
        fun actionStart(context: Context, stateCode: Int) {
            val intent = Intent(context, CheckShouShiPrivateKeyActivity::class.java)
            intent.putExtra(STATE_CODE, stateCode)
            context.startActivity(intent)
        }

        fun actionStartForResult(activity: Activity, stateCode: Int, requestCode: Int) {
            val intent = Intent(activity, CheckShouShiPrivateKeyActivity::class.java)
            intent.putExtra(STATE_CODE, stateCode)
            activity.startActivityForResult(intent, requestCode)
        }

        fun getStateCode(intent: Intent): Int {
            return intent.getIntExtra(STATE_CODE, 0)
        }

    }

}
