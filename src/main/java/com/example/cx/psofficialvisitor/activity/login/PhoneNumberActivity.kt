/*
 * Asks for a mobile number, checks it, and passes the trimmed number plus a flow type on to
 * RegisterCodeActivity. The number can be prefilled, and the type is set through APIs.actionStart,
 * whose extras are read back by the getters.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.RegexUtils
import com.example.cx.psofficialvisitor.databinding.ActivityPhoneNumberBinding

class PhoneNumberActivity : BaseVbActivity<ActivityPhoneNumberBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_phone_number
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewBind.etPhone.setText(APIs.getPhoneNumber(intent))
        setListener()
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBind.btnNext.setOnClickListener {
            when {
                // The empty check uses the raw text, so input made only of spaces passes here and
                // reaches checkMobile as an empty string.
                mViewBind.etPhone.text.isEmpty() -> showToast("手机号不能为空")
                !RegexUtils.checkMobile(mViewBind.etPhone.text.toString().trim()) -> {
                    showToast("请输入正确的手机号")
                }
                else -> {
                    RegisterCodeActivity.APIs.actionStart(this,
                        mViewBind.etPhone.text.toString().trim(),
                        APIs.getType(intent))
                }
            }
        }
    }

    object APIs {
        /* type不同表示跳转进入RegisterCodeActivity的目标不同 */
        const val TYPE_LOGIN = 1
        const val TYPE_FORGET_PWD = 2
        const val TYPE_BIND_PHONE = 3

        private const val PHONE_NUMBER = "PhoneNumber"
        private const val TYPE = "type"

        /**
         * An empty phone number or a type of 0 is left out of the intent. In that case
         * getPhoneNumber returns null and getType returns 1, which is TYPE_LOGIN.
         */
        fun actionStart(context: Context, phoneNumber: String = "", type: Int = 1) {
            val intent = Intent(context, PhoneNumberActivity::class.java)
            if (phoneNumber.isNotEmpty()) {
                intent.putExtra(PHONE_NUMBER, phoneNumber)
            }
            if (type != 0) {
                intent.putExtra(TYPE, type)
            }
            context.startActivity(intent)
        }

        fun getPhoneNumber(intent: Intent): String? {
            return intent.getStringExtra(PHONE_NUMBER)
        }

        fun getType(intent: Intent): Int {
            return intent.getIntExtra(TYPE, 1)
        }
    }
}
