/*
 * Builds the registration screen. It shows an agreement line whose two clickable ranges fetch
 * agreement text and open it in WebActivity, and it checks the phone and password fields before
 * handing them to RegisterCodeActivity. The base class calls afterCreate, which runs initView and
 * then setListener. loadAgreement shows a loading dialog, and each observer callback closes it.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.Validator
import com.example.cx.psofficialvisitor.databinding.ActivityRegisterBinding

class RegisterActivity : BaseVbActivity<ActivityRegisterBinding>() {
    override fun getLayoutId(): Int =
        R.layout.activity_register


    override fun afterCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Window.statusBarColor only exists from API 21, so older devices keep the theme's
            // status bar.
            window.statusBarColor = resources.getColor(R.color.black_thirty)
        }

        initView()
        setListener()
    }

    private fun initView() {
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.wyydbty))
        val systemColorSpanFirst = ForegroundColorSpan(
            resources
                .getColor(R.color.tab_tv_selected)
        )

        val systemColorSpanSecond = ForegroundColorSpan(
            resources
                .getColor(R.color.tab_tv_selected)
        )
        // The end index is exclusive, so characters 7 to 10 are coloured. The second span runs
        // from 12 to the end of the string, leaving index 11 unstyled between the two ranges.
        spannableStringBuilder.setSpan(systemColorSpanFirst, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(systemColorSpanSecond, 12, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //服务协议
        val serviceLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadAgreement("MyDoctor")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turns off the default underline that ClickableSpan draws, so only the colour
                // marks the links.
                ds.isUnderlineText = false
            }
        }
        //隐私协议
        val privacyLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadAgreement("MyDoctorPrivate")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // These ranges match the colour spans above, so the coloured text is also the clickable
        // text.
        spannableStringBuilder.setSpan(serviceLink, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(privacyLink, 12, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpan
        // onClick handlers.
        mViewBind.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tvAgreement.text = spannableStringBuilder
    }


    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        // The clear icon is shown only while the phone field has focus. INVISIBLE keeps its layout
        // space, so nothing shifts when it toggles.
        mViewBind.etPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                mViewBind.ivDelete.visibility = View.VISIBLE
            else
                mViewBind.ivDelete.visibility = View.INVISIBLE
        }

        mViewBind.etPwd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                mViewBind.ivEye.visibility = View.VISIBLE
            else
                mViewBind.ivEye.visibility = View.INVISIBLE
        }


        mViewBind.ivDelete.setOnClickListener {
            mViewBind.etPhone.setText("")
        }

        mViewBind.ivEye.setOnClickListener {
            // Only an input type exactly equal to the visible-password variation is switched back
            // to masked text. Any other value, including the masked type set here, is switched to
            // visible.
            if (mViewBind.etPwd.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mViewBind.etPwd.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            } else {
                mViewBind.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }

            // Changing the input type can move the cursor. This puts it at the length of the
            // trimmed text.
            mViewBind.etPwd.setSelection(mViewBind.etPwd.text.toString().trim().length)
        }

        mViewBind.btnRegister.setOnClickListener {
            if (checkContent()) {
                // Passes the trimmed phone, the literal 0 and the trimmed password; nothing is
                // sent until checkContent passes.
                RegisterCodeActivity.APIs.actionStart(
                    this,
                    mViewBind.etPhone.text.toString().trim(),
                    0,
                    mViewBind.etPwd.text.toString().trim()
                )
            }
        }

    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. Phone
     * emptiness is checked before format, so an empty field gets its own message.
     */
    private fun checkContent(): Boolean {
        when {
            mViewBind.etPhone.text.toString().trim().isEmpty() -> {
                showToast(getString(R.string.qsrsjh))
                return false
            }
            !Validator.isMobile(mViewBind.etPhone.text.toString().trim()) -> {
                showToast(getString(R.string.qsrzqdsjh))
                return false
            }
            mViewBind.etPwd.text.toString().trim().isEmpty() -> {
                showToast(getString(R.string.qszdlmm))
                return false
            }
            // Accepts trimmed lengths 6 to 16 inclusive. For example, 5 or 17 characters fail,
            // while 6 or 16 pass.
            mViewBind.etPwd.text.toString().trim().length < 6 || mViewBind.etPwd.text.toString().trim().length > 16 -> {
                showToast(getString(R.string.dlmm))
                return false
            }

            // The agreement must be checked last, so field errors are reported before the consent
            // prompt.
            !mViewBind.agreementRadiobutton.isChecked -> {
                showToast("您尚未阅读并同意《用户协议》及《隐私政策》")
                return false
            }
        }
        return true
    }

    /**
     * 读取协议内容
     */
    private fun loadAgreement(agreeType: String) {
        // Returns before the dialog is shown, so no loading dialog is left open when offline.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
            val disposable =
                object : CommonDisposableObserver<PostAgreementManagementResponse>() {

                    override fun onNext(response: PostAgreementManagementResponse) {
                        dismissLoadingDialog()
                        // Code 0 is treated as success; any other code shows the server Message
                        // instead.
                        if (response.Code == 0) {
                            // An empty data list closes the dialog and does nothing else. When
                            // there are several entries, only the first is shown.
                            if (response.data.isEmpty()) return
                            //跳转到协议详情页，并传递相关数据
                            WebActivity.APIs.actionStart(this@RegisterActivity, WebEnum.XIEYI,
                                WebIntentBean(response.data[0].agreeName,
                                    response.data[0].agreeHtml)
                            )

                        } else {
                            showToast(response.Message)
                        }
                    }

                // Errors only close the dialog; no message is shown here.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                }
            }

            // The type string passed in, such as MyDoctor or MyDoctorPrivate, selects which
            // agreement is requested. The activity is also passed to the call along with the
            // observer.
            UserApiManager.builder()
            .postAgreementManagement(agreeType,disposable,this)
    }

    object APIs {
        /**
         * Starts the screen with no extras, since it reads no intent data.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

}
