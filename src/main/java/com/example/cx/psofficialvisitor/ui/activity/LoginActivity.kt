/*
 * Runs the login screen: password login plus phone, WeChat and QQ sign-in routes. The password,
 * phone, WeChat and QQ logins all end in postLoginForBCDoctor, whose Data field is decrypted,
 * parsed as a list of DataBean, and whose first entry goes to LoginUtil.saveData. afterCreate
 * calls init before setListener, so mTencent is set before any click handler can use it, and fills
 * the fields from the stored Account and PWD values. The APIs object builds the launch Intent;
 * onNewIntent passes it to handleIntent, which either prefills the fields, runs a phone login, or
 * starts the WeChat check-then-refresh token chain. A third-party login that returns an empty
 * Account then fetches a nickname and avatar before opening PhoneNumberActivity with type 3.
 */
package com.example.cx.psofficialvisitor.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.login.PhoneNumberActivity
import com.example.cx.psofficialvisitor.activity.login.RegisterActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.GetWXUserInfoResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse
import com.example.cx.psofficialvisitor.api.bean.user.WXAccessTokenResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.QQLoginResponseBean
import com.example.cx.psofficialvisitor.bean.QQUserInfoResponseBean
import com.example.cx.psofficialvisitor.core.AESCrypt
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.RegexUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityLoginBinding
import com.example.cx.psofficialvisitor.utils.LoginUtil
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class LoginActivity : BaseVbActivity<ActivityLoginBinding>() {
    /**
     * Launch helpers shared by callers and handleIntent, so the extra keys stay private to this
     * object and both sides read and write them the same way.
     */
    object APIs {
        private val LOGIN_ACCOUNT = "LoginAccount"
        private val LOGIN_PWD = "LoginPwd"
        private val LOGIN_TYPE = "LoginType"

        /**
         * handleIntent branches on these values; TYPE_LOGIN_PWD is also the fallback when the
         * extra is missing.
         */
        const val TYPE_LOGIN_PWD = 0
        const val TYPE_LOGIN_PHONE = 1
        const val TYPE_LOGIN_OTHER = 2

        /**
         * login_type 登录类型
         */
        fun actionStart(
            context: Context,
            account: String = "",
            pwd: String = "",
            loginType: Int = TYPE_LOGIN_PWD
        ) {
            val intent = Intent(context, LoginActivity::class.java)
            // Empty account or password strings are not written at all, so on the reading side
            // they come back as null rather than "".
            if (account.isNotEmpty()) {
                intent.putExtra(LOGIN_ACCOUNT, account)
            }
            if (pwd.isNotEmpty()) {
                intent.putExtra(LOGIN_PWD, pwd)
            }
            intent.putExtra(LOGIN_TYPE, loginType)
            // NEW_TASK lets this be started from a non-Activity context such as the application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Returns TYPE_LOGIN_PWD when no type extra is present, so an Intent built elsewhere
         * without the extra is treated as a plain prefill.
         */
        fun getLoginType(intent: Intent): Int = intent.getIntExtra(LOGIN_TYPE, TYPE_LOGIN_PWD)
        fun getLoginAccount(intent: Intent): String? = intent.getStringExtra(LOGIN_ACCOUNT)
        fun getLoginPwd(intent: Intent): String? = intent.getStringExtra(LOGIN_PWD)
    }

    /**
     * lateinit: it is assigned in init, and reading it before then throws
     * UninitializedPropertyAccessException. The QQ button, loginIUiListener and getQQUserInfo all
     * read it.
     */
    private lateinit var mTencent: Tencent

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun afterCreate(savedInstanceState: Bundle?) {
        init()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.black_thirty)
        }

        //初始化本地存储的账号和密码
        mViewBind.etUserAccount.setText(SharedPreferUtil.getSharedValue("Account", ""))
        // Puts the cursor after the last character: for "abc", lastIndex is 2, so the selection is
        // set to 3.
        mViewBind.etUserAccount.setSelection(mViewBind.etUserAccount.text.lastIndex + 1)
        // The stored PWD is the value that the password login saved, which for the button path is
        // the AESCrypt.encrypt output, so it is decrypted back to plain text for the field.
        mViewBind.etUserPwd.setText(AESCrypt.decrypt(SharedPreferUtil.getSharedValue("PWD", "")))

        setListener()
    }

    private fun init() {
        //登录QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
        Tencent.setIsPermissionGranted(true)
    }

    private fun setListener() {
        mViewBind.btnLogin.setOnClickListener {
            // The password is trimmed and passed through AESCrypt.encrypt before sending. That
            // same transformed value is what login later stores under PWD.
            if (checkEditText())
                login(
                    mViewBind.etUserAccount.text.toString().trim(),
                    AESCrypt.encrypt(mViewBind.etUserPwd.text.toString().trim()),
                    LoginUtil.TYPE_LOGIN_PWD
                )
        }
        // The two strings pick which agreement document the server returns for loadAgreement.
        mViewBind.tvUserAgreement.setOnClickListener { loadAgreement("MyDoctor") }
        mViewBind.tvPrivacyPolicy.setOnClickListener { loadAgreement("MyDoctorPrivate") }

        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        mViewBind.tvToolRight.setOnClickListener { RegisterActivity.APIs.actionStart(this) }
        mViewBind.tvLookAround.setOnClickListener { MainActivity.actionStart(this) }//游客模式
        // Clearing the text fires the account TextWatcher, which then hides this delete button.
        mViewBind.iBtnDelAccount.setOnClickListener { if (mViewBind.etUserAccount.text.length > 0)mViewBind.etUserAccount.setText(null) }
        mViewBind.iBtnDelPwd.setOnClickListener { if (mViewBind.etUserPwd.text.length > 0)mViewBind.etUserPwd.setText(null) }
        mViewBind.tvForgetPwd.setOnClickListener {
            // If the account field holds a valid mobile number, it is passed along so the next
            // screen is prefilled; otherwise only the type is sent.
            if (RegexUtils.checkMobile(mViewBind.etUserAccount.text.toString().trim()))
            //手机号码格式正确 type=2 忘记密码
                PhoneNumberActivity.APIs.actionStart(
                    this@LoginActivity,
                    mViewBind.etUserAccount.text.toString().trim(),
                    2
                )
            else
                PhoneNumberActivity.APIs.actionStart(this, type = 2)
        }
        mViewBind.ivWechat.setOnClickListener {
            // The WeChat, phone and QQ buttons share this agreement check. The password button
            // checks the agreement inside checkEditText instead.
            if (!mViewBind.rbAgreement.isChecked) {
                showToast("请先查阅用户协议以及隐私政策并同意后再试")
                return@setOnClickListener
            }
            SendToWXActivity.APIs.sendAuth(this)
        }
        mViewBind.ivPhone.setOnClickListener {
            if (!mViewBind.rbAgreement.isChecked) {
                showToast("请先查阅用户协议以及隐私政策并同意后再试")
                return@setOnClickListener
            }
            if (RegexUtils.checkMobile(mViewBind.etUserAccount.text.toString().trim()))
            //手机号码格式正确
                PhoneNumberActivity.APIs.actionStart(
                    this@LoginActivity,
                    mViewBind.etUserAccount.text.toString().trim()
                )
            else
                PhoneNumberActivity.APIs.actionStart(this@LoginActivity)
        }
        mViewBind.ivQQ.setOnClickListener {
            if (!mViewBind.rbAgreement.isChecked) {
                showToast("请先查阅用户协议以及隐私政策并同意后再试")
                return@setOnClickListener
            }
            if (NetUtil.isNetworkConnected())
                // The same loginIUiListener instance is passed to onActivityResultData, so the SDK
                // result reaches onComplete here.
                mTencent.login(this@LoginActivity, "all", loginIUiListener)
            else
                showToast(getString(R.string.network_error))
        }

        //检验帐号输入的数据
        mViewBind.etUserAccount.setOnFocusChangeListener { _, hasFocus ->
            mViewBind.iBtnDelAccount.visibility =
                if (hasFocus) if (mViewBind.etUserAccount.text.length > 0) View.VISIBLE else View.GONE else View.GONE
        }
        mViewBind.etUserAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Unlike the focus listener, this ignores focus, so typing while focused (or a
            // programmatic setText) toggles the button on content alone.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    mViewBind.iBtnDelAccount.visibility = View.VISIBLE
                } else {
                    mViewBind.iBtnDelAccount.visibility = View.GONE
                }
            }
        })

        //检验密码输入的数据
        mViewBind.etUserPwd.setOnFocusChangeListener { _, hasFocus ->
            mViewBind.iBtnDelPwd.visibility =
                if (hasFocus) if (mViewBind.etUserPwd.text.isNotEmpty()) View.VISIBLE else View.GONE else View.GONE
            // Forget-password is the inverse of the delete button while focused: hidden when the
            // password has text, shown when empty. It is always shown once focus leaves.
            mViewBind.tvForgetPwd.visibility =
                if (hasFocus) if (mViewBind.etUserPwd.text.isNotEmpty()) View.GONE else View.VISIBLE else View.VISIBLE
        }
        mViewBind.etUserPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    mViewBind.iBtnDelPwd.visibility = View.VISIBLE
                    mViewBind.tvForgetPwd.visibility = View.GONE
                } else {
                    mViewBind.iBtnDelPwd.visibility = View.GONE
                    mViewBind.tvForgetPwd.visibility = View.VISIBLE
                }
            }
        })

    }

    /**
     * 加载用户协议页面
     */
    private fun loadAgreement(agreeType: String) {
        // A non-zero Code shows the server Message, and an empty data list returns silently.
        // Otherwise the first entry's name and HTML open in WebActivity as an XIEYI page.
        if (NetUtil.isNetworkConnected()) {
            showLoadingDialog()
            UserApiManager.builder().postAgreementManagement(
                agreeType,
                object : CommonDisposableObserver<PostAgreementManagementResponse>() {
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                    }

                    override fun onNext(response: PostAgreementManagementResponse) {
                        dismissLoadingDialog()
                        if (response.Code == 0) {
                            if (response.data.isEmpty()) return
                            Log.e("wan", response.data[0].agreeHtml)
                            WebActivity.APIs.actionStart(
                                this@LoginActivity, WebEnum.XIEYI, WebIntentBean(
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

                },
                this
            )
        } else
            showToast(getString(R.string.network_error))
    }

    /**
     * 检验微信 access_token是否过期
     */
    private fun checkAccessToken() {
        showLoadingDialog()
        UserApiManager.builder().checkAccessToken(object :
            CommonDisposableObserver<WXAccessTokenResponse>() {
            override fun onNext(t: WXAccessTokenResponse) {
                dismissLoadingDialog()
                // Any non-zero errcode moves on to refreshAccessToken. A zero errcode logs in
                // directly with the stored wx_openid, so this is the first step of the
                // TYPE_LOGIN_OTHER chain.
                if (t.errcode != 0) {
                    refreshAccessToken()
                } else login(LoginUtil.TYPE_LOGIN_WECHAT, SharedPreferUtil.getSharedValue("wx_openid", ""))
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }

        }, SharedPreferUtil.getSharedValue("wx_access_token", ""),
            SharedPreferUtil.getSharedValue("wx_openid", ""), this)
    }

    /**
     * 刷新 access_token
     */
    private fun refreshAccessToken() {
        showLoadingDialog()
        UserApiManager.builder().refreshAccessToken(object :
            CommonDisposableObserver<WXAccessTokenResponse>() {
            override fun onNext(t: WXAccessTokenResponse) {
                dismissLoadingDialog()
                // When refresh returns a non-zero errcode, the loading dialog is dismissed and
                // nothing else happens: no toast and no login.
                if (t.errcode == 0) {
                    val map = mapOf(
                        "wx_openid" to t.openid,
                        "wx_access_token" to t.access_token,
                        "wx_refresh_token" to t.refresh_token
                    )
                    // The new openid and tokens are saved before logging in, so checkAccessToken
                    // and getWXUserInfo read the refreshed values on later calls.
                    SharedPreferUtil.saveSharedValue(map)
                    login(LoginUtil.TYPE_LOGIN_WECHAT, t.openid)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }

        }, "YOUR_WX_APP_ID", SharedPreferUtil.getSharedValue("wx_refresh_token", ""), this)
    }

    /**
     * 普通登录
     */
    private fun login(account: String, pwd: String, type: String) {
        // Password and phone login. It checks connectivity first and passes account, pwd and type
        // to postLoginForBCDoctor in that order.
        if (NetUtil.isNetworkConnected()) {
            showLoadingDialog()
            UserApiManager.builder().postLoginForBCDoctor(
                object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                    override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                        dismissLoadingDialog()
                        if (t.Code == 0) {
                            try {
                                Log.e("http","test:"+AESCrypt.decrypt("dPF/5HZvwjo3DDs2QE2BQ9Dnn9jgbOZV+B7LBzWDQWao59NUSbJvoJMqumosVktnypJkbLr2MK8VnbLuGKeai2v9yVhqhwXtLMa2pyaPd2+czi7KQeJ7g7/dAoDWe6tQwGkG87/PbwI7WOL0K0nTpwksbcnFgmUidXPWRyyUavThz/WCk0vJgBEcQ6dcENacnpo1Vi00zu1/ky5ZDa2CgTqjE9Q06q1cpl320YfDckXD9Mko5tM4BXpgV0IEHSwa/AaDST0Kn4FwQbSgj02jnGQvBcIwJTvSaxObeW1kTzrhKX/FRQma9heyDQyqxuofn6dEyBLdBZ3Gu8RObKdY6lHZS9FQLfxMOIStcBYpW9K2EFZWA+TlOL2Hdhr2mC93HI+oZaCPbhpjL/f1GsNHnirocgfeHkOOvtQTrTUBldXmaoblEGAnhm/mMazlouEbg75X8slbKsdltC3CA0QQs+CEf0o2aVBTecVlLk1JJIDRRa02tgPutwMK5R3EOR0fH/4ueGp4Mg/KH+8MIjN18icMmG9Q1dazhuIdniRZNVX5J8reQDfVP/vc1tXmm/eNT9REQ5smu9PmY5KadcYEgR6VAPXWXLB1IbQ0cSnOluKvDIDEpU7Bs+6HBscv7/Oe"))
                                Log.e("http","AESCrypt.decrypt(t.Data.toString():"+AESCrypt.decrypt(t.Data.toString()))
                                // Data is decrypted and parsed as a JSON array of DataBean. A
                                // failure while decrypting or parsing, or an empty list at
                                // dataList[0], ends in the catch below, so no navigation happens.
                                val dataList: List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(AESCrypt.decrypt(t.Data.toString()), object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type)
                                Log.e("登录返回信息：", dataList.toString())
                                //保存密码
                                SharedPreferUtil.saveSharedValue("PWD", pwd)
                                //保存登录信息
                                LoginUtil.saveData(dataList[0])
                                // Navigates only when the decrypt, parse and save steps above
                                // finished without throwing.
                                MainActivity.actionStart(this@LoginActivity)//跳转到首页
                            } catch (e: Exception) {
                                Log.e("解析错误", e.message!!)
                            }
                        } else
                            showToast(t.Message)
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                    }

                }, account, pwd, type, this
            )
        } else
            showToast(getString(R.string.network_error))
    }

    /**
     * 微信、QQ登录
     */
    private fun login(type: String, thirdId: String) {
        // Third-party login. Unlike the password overload, there is no connectivity check here,
        // and the arguments go to postLoginForBCDoctor as type then thirdId.
        showLoadingDialog()
        UserApiManager.builder().postLoginForBCDoctor(
            object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                    dismissLoadingDialog()
                    if (t.Code == 0) {
                        try {
                            val dataList: List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(AESCrypt.decrypt(t.Data.toString()), object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type)
                            Log.e("登录返回信息：", dataList.toString())
                            LoginUtil.saveData(dataList[0])
                            //判断account是否为空，为空则为第三方登录后未绑定手机号
                            if (dataList[0].Account.isEmpty())
                                // Picks the profile source by login type; any type other than
                                // TYPE_LOGIN_WECHAT takes the QQ path. Both paths end by opening
                                // PhoneNumberActivity with type 3.
                                if (type == LoginUtil.TYPE_LOGIN_WECHAT) getWXUserInfo() else getQQUserInfo()
                            else
                                MainActivity.actionStart(this@LoginActivity)//跳转到首页
                        } catch (e: Exception) {
                            Log.e("解析错误", e.message!!)
                        }
                    } else
                        showToast(t.Message)
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                }

            }, type, thirdId, this
        )
    }

    /**
     * Checks run in order (account, password, agreement) and only the first failure is shown. The
     * checks use untrimmed text, so whitespace-only input passes here even though the click
     * handler trims before sending.
     */
    private fun checkEditText(): Boolean {
        if (mViewBind.etUserAccount.text.toString().isEmpty()) {
            showToast(getString(R.string.qsrshjzh))
            return false
        }
        if (mViewBind.etUserPwd.text.toString().isEmpty()) {
            showToast(getString(R.string.qsrmm))
            return false
        }
        if (!mViewBind.rbAgreement.isChecked) {
            showToast(getString(R.string.please_read_privacy_policy_before))
            return false
        }
        return true
    }

    /**
     * 获取QQ登录信息
     */
    private val loginIUiListener = object : IUiListener {
        // The SDK response's string form is parsed as QQLoginResponseBean. A ret of 0 stores the
        // openid and token on mTencent before logging in, so that getQQUserInfo can later build
        // UserInfo from mTencent.qqToken.
        override fun onComplete(response: Any?) {
            Log.e("QQ登录回调信息",response.toString())
            val bean = GsonBuilder().create().fromJson(response.toString(), QQLoginResponseBean::class.java)
            if (bean.ret == 0) {//获取信息成功
                mTencent.openId = bean.openid
                // setAccessToken takes the expiry as a string, so the numeric expires_in is
                // converted.
                mTencent.setAccessToken(bean.access_token, bean.expires_in.toString())
                //登录
                login(LoginUtil.TYPE_LOGIN_QQ, mTencent.openId)
            } else
                showToast(bean.msg)
        }

        override fun onError(error: UiError?) {
            showToast(getString(R.string.post_error))
        }

        override fun onCancel() {
        }

        override fun onWarning(warningCode: Int) {
        }
    }

    /**
     * 获取QQ用户信息
     */
    private fun getQQUserInfo() {
        if (NetUtil.isNetworkConnected()) {
            // Relies on the token set in loginIUiListener. This path is reached only after a QQ
            // login whose account came back empty.
            val userInfo = UserInfo(this@LoginActivity, mTencent.qqToken)
            userInfo.getUserInfo(qqUserInfoIUiListener)
        } else
            showToast(getString(R.string.network_error))
    }

    /**
     * 获取微信用户信息
     */
    private fun getWXUserInfo() {
        // Uses the stored wx_access_token and wx_openid, which refreshAccessToken may have just
        // replaced.
        UserApiManager.builder().getWXUserInfo(object : CommonDisposableObserver<GetWXUserInfoResponse>() {
            override fun onNext(t: GetWXUserInfoResponse) {
                if (t.errcode == 0) {
                    SharedPreferUtil.saveSharedValue("VirtualName", t.nickname)
                    SharedPreferUtil.saveSharedValue("HeadPhotoURL", t.headimgurl)
                    //跳转到绑定手机页面
                    PhoneNumberActivity.APIs.actionStart(this@LoginActivity, type = 3)
                } else
                    showToast(t.errmsg)
            }

            override fun onError(e: Throwable) {
                showToast(getString(R.string.dlsb))
            }
        }, SharedPreferUtil.getSharedValue("wx_access_token", ""),
            SharedPreferUtil.getSharedValue("wx_openid", ""), this)
    }

    private val qqUserInfoIUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            Log.e("QQ获取用户信息回调", response.toString())
            val bean =
                GsonBuilder().create().fromJson(response.toString(), QQUserInfoResponseBean::class.java)
            if (bean.ret == 0) {//获取信息成功
                // Saves the nickname and the figureurl_qq_2 avatar under the same keys the WeChat
                // path uses, so the next screen reads one set of keys for either provider.
                SharedPreferUtil.saveSharedValue("VirtualName", bean.nickname!!)
                SharedPreferUtil.saveSharedValue("HeadPhotoURL", bean.figureurl_qq_2!!)
                //跳转到绑定手机页面
                PhoneNumberActivity.APIs.actionStart(this@LoginActivity, type = 3)
            } else
                showToast(bean.msg)
        }

        override fun onError(error: UiError?) {
            showToast(getString(R.string.dlsb))
        }

        override fun onCancel() {
        }

        override fun onWarning(warningCode: Int) {
        }
    }

    /**
     * 第三方登录返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        //QQ SDK 的请求码
        if (requestCode == 10102 ||
            requestCode == 11101
        ) {
            // Results with the two request codes listed are handed to the Tencent SDK with
            // loginIUiListener. The super call still runs for every result.
            Tencent.onActivityResultData(requestCode, resultCode, intent, loginIUiListener)
        }
        super.onActivityResult(requestCode, resultCode, intent)


    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.e("生命周期onNewIntent")
        // A null Intent is ignored; otherwise the launch extras are applied through handleIntent.
        if (intent == null)return
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A type value outside the three constants matches no branch and does nothing.
        when(APIs.getLoginType(intent)){
            APIs.TYPE_LOGIN_PWD -> {
                // The password is filled in only when an account is present. A password without an
                // account is ignored.
                if (!APIs.getLoginAccount(intent).isNullOrEmpty()) {
                    mViewBind.etUserAccount.setText(APIs.getLoginAccount(intent))
                    if (!APIs.getLoginPwd(intent).isNullOrEmpty()) {
                        mViewBind.etUserPwd.setText(APIs.getLoginPwd(intent))
                    }
                }
            }
            // Phone login sends the account with an empty password. The account extra is
            // force-unwrapped, so an Intent with this type must carry a non-empty account.
            APIs.TYPE_LOGIN_PHONE ->{
                //phone login
                login(APIs.getLoginAccount(intent)!!,"", LoginUtil.TYPE_LOGIN_PHONE)
            }
            // Starts the WeChat chain: checkAccessToken, then refreshAccessToken if needed, then
            // the third-party login.
            APIs.TYPE_LOGIN_OTHER -> checkAccessToken()//微信授权后（WXEntryActivity）
        }
    }
}
