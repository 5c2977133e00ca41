/*
 * Receives WeChat SDK callbacks. For a successful login authorisation, it exchanges the returned
 * code through the server for WeChat tokens, stores them and opens the login screen in its
 * other-login mode. Each incoming intent goes to the SDK handler in afterCreate or onNewIntent,
 * and the SDK answers through onReq or onResp. Every path ends in finish, either at once or after
 * the token request returns or fails.
 */
package com.example.cx.psofficialvisitor.wxapi

import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.user.PostWXTokenResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityWxEntryBinding
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调：登录授权返回 code 后换取 openid / access_token，交给登录页用 openid 登录；分享结果直接关闭
 */
class WXEntryActivity : BaseVbActivity<ActivityWxEntryBinding>(), IWXAPIEventHandler {

    /**
     * Created in afterCreate, and onNewIntent relies on that having run.
     */
    private lateinit var api: IWXAPI

    override fun getLayoutId(): Int = R.layout.activity_wx_entry

    override fun afterCreate(savedInstanceState: Bundle?) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // An intent the SDK cannot handle closes the screen straight away.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the callback being handled.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only a successful authorisation goes on to the server. Share results, cancelled or
        // denied logins and any other responses just close the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            postWXToken(resp.code)
        } else {
            finish()
        }
    }

    /**
     * 用授权 code 换取 openid、access_token，保存后交给登录页（LoginActivity.TYPE_LOGIN_OTHER）
     */
    private fun postWXToken(code: String) {
        showLoadingDialog()
        UserApiManager.builder().postWXToken(object : CommonDisposableObserver<PostWXTokenResponse>() {
            override fun onNext(t: PostWXTokenResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    // Only the first entry in data is read.
                    val data = t.data[0]
                    // All four values are saved in one call, and a missing unionid is stored as an
                    // empty string.
                    SharedPreferUtil.saveSharedValue(
                        mapOf(
                            SharedPreferUtil.Keys.WX_OPEN_ID to data.openid,
                            SharedPreferUtil.Keys.WX_ACCESS_TOKEN to data.access_token,
                            SharedPreferUtil.Keys.WX_REFRESH_TOKEN to data.refresh_token,
                            SharedPreferUtil.Keys.WX_UNION_ID to (data.unionid ?: "")
                        )
                    )
                    // Opened only after the tokens are saved.
                    LoginActivity.APIs.actionStart(this@WXEntryActivity, loginType = LoginActivity.APIs.TYPE_LOGIN_OTHER)
                } else {
                    showToast(t.Message)
                }
                // Runs on both the success and server-error paths, so this screen does not stay
                // behind the login screen.
                finish()
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(getString(R.string.post_error))
                finish()
            }
        }, code, this)
    }
}
