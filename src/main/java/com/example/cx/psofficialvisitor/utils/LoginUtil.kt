package com.example.cx.psofficialvisitor.utils

import com.example.cx.psofficialvisitor.App
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.tuimsg.TuiChatUtil
import com.example.cx.psofficialvisitor.utils.jpush.JPushUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener
import com.tencent.qcloud.tuikit.tuicallkit.debug.GenerateTestUserSig
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageHolder
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs

/**
 * Stores the login response, registers the push alias and tags, and signs into Tencent Cloud IM
 * through TUILogin, then sends the stored name and photo to IM as the user's profile.
 */
object LoginUtil {

    private const val TAG = "LoginUtil"

    // Your SDKAppID
    private const val SDK_APP_ID = 0

    val TYPE_LOGIN_PWD = "0"
    val TYPE_LOGIN_PHONE = "1"
    val TYPE_LOGIN_WECHAT = "2"
    val TYPE_LOGIN_QQ = "3"


    /**
     * Listener for IM connection events; apart from onKickedOffline, each callback only calls
     * super and logs. removeLoginListener detaches it from TUILogin.
     */
    val mTUILoginListener = object : TUILoginListener() {
        override fun onConnectSuccess() {
            super.onConnectSuccess()
            LogUtil.e("腾讯云onConnectSuccess")
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            LogUtil.e("腾讯云onUserSigExpired")
        }


        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            LogUtil.e("腾讯云onConnectFailed")
        }

        // Being kicked offline ends the app session, and the listener is detached so this
        // session's later events no longer reach it.
        override fun onKickedOffline() {
            super.onKickedOffline()
            LogUtil.e("腾讯云onKickedOffline")
            App.sendLogout()//发送退出登录
            removeLoginListener()//移除登录监听
        }

        override fun onConnecting() {
            super.onConnecting()
            LogUtil.e("腾讯云onConnecting")
        }
    }

    /**
     * Persists each response field under a fixed key, then sets push alias and tags and optionally
     * starts the IM login. setUserProfile later reads back the VirtualName, RealName, UserID and
     * HeadPhotoURL saved here.
     */
    fun saveData(
        data: PostLoginForBCDoctorResponseBean.DataBean,
        isLoginJiGuang: Boolean = true
    ) {
        val keyValueMap = mapOf(
            "UserID" to data.UserID,
            "Sex" to data.Sex,
            "Account" to data.Account,
            "Birthday" to data.BirthDate,
            "BodyHeight" to data.BodyHeight,
            "BodyWeight" to data.BodyWeight,
            "DeptID" to data.DeptID,
            "DeptName" to data.DeptName,
            "HeadPhotoURL" to data.HeadPhotoURL,
            "MarriageState" to data.MarriageState,
            "MarriageStateValue" to data.MarriageStateValue,
            "Mobile" to data.Mobile,
            "Org" to data.Org,
            "OrgCode" to data.OrgCode,
            "OrgLogo" to data.OrgLogo,
            "OrgName" to data.OrgName,
            "RealName" to data.RealName,
            "State" to data.State,
            "UserType" to data.UserType,
            "Email" to data.eMail,
            "Version" to data.Version,
            "VirtualName" to data.VirtualName,
            "JPTags" to data.JPTags,
            "has_publish" to data.HasPublish
        )
        SharedPreferUtil.saveSharedValue(keyValueMap)

        //设置用户id作为别名
        var userId = data.UserID.replace("-", "_")

        JPushUtils.setAlias(userId, 2)

        //设置标签
        var jpTags = data.JPTags.replace("-", "_")

        JPushUtils.setTags(jpTags, 2)

        //登录腾讯云
        LogUtil.e("登录成功之后开始loginTXY")
        // The IM login starts only when isLoginJiGuang is true, which is the default. The data is
        // saved and the alias and tags are set either way.
        if (isLoginJiGuang) {
            loginTXY(userId)
        }
        // Event 10003 is posted without waiting for the IM login callback, and also when no IM
        // login was started.
        EventBusUtils.postActionEvent(10003)
    }

    fun removeLoginListener(){
        TUILogin.removeLoginListener(mTUILoginListener)
    }

    /**
     *登录腾讯云
     */
    fun loginTXY (mUserID:String) {

        //用户id
        var userId = mUserID.replace("-", "_")

        //secretKey
        var secretKey = SharedPreferUtil.getSharedValue("secretKey", "")
        // With no stored signature, one is generated locally from the user ID, SDK_APP_ID and the
        // key. The generated value is used for this call but is not saved.
        if (secretKey.isEmpty()) {
            var sdkAppId = SDK_APP_ID
            var key = "YOUR_SECRET_KEY"// Secret Key
            secretKey = GenerateTestUserSig.genTestUserSig(
                userId,
                sdkAppId,
                key
            )
        }
        LogUtil.e("开始loginTXY_  $userId")
        TUILogin.login(
            AppContextUtil.getInstance(),
            SDK_APP_ID,
            userId,
            secretKey,
            object : TUICallback() {
                // Code 10004 is treated as an expired signature. The stored value is cleared and
                // the login retried with the original ID, so the retry takes the local-generation
                // branch above. Other errors are only logged.
                override fun onError(code: Int, desc: String) {
                    LogUtil.e("失败loginTXY")
                    //腾讯云签名过期
                    if (code == 10004) {
                        SharedPreferUtil.saveSharedValue("secretKey", "")
                        loginTXY(mUserID)
                    }
                }

                override fun onSuccess() {

                    //标记极光登录成功
                    SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "1")//极光登录状态  1.已登录

                    //禁用文本输入
                    TuiChatUtil.addInput()
                    TuiChatUtil.disableInput()
                    TuiChatUtil.setListener()
                    LogUtil.e("成功loginTXY")
                    //注册消息
                    TUIChatConfigs.registerCustomMessage(
                        "custom",
                        CustomMessageBean::class.java,
                        CustomMessageHolder::class.java
                    )
                    // The profile is sent only from the success callback, so setSelfInfo runs for
                    // a logged-in user.
                    setUserProfile()
                }
            })
    }

    /**
     * Builds the IM profile from the values saveData stored. A failed update is only logged and is
     * not retried.
     */
    private fun setUserProfile() {
        val info = V2TIMUserFullInfo()

        // 获取用户信息
        val virtualName = SharedPreferUtil.getSharedValue("VirtualName", "")
        val realName = SharedPreferUtil.getSharedValue("RealName", "")
        val userId = SharedPreferUtil.getSharedValue("UserID", "")


        LogUtil.e("准备设置用户信息 - VirtualName: $virtualName, RealName: $realName, UserID: $userId")

        // 设置昵称（优先级：虚拟姓名 > 真实姓名 > 用户ID前缀）
        val nickname = when {
            virtualName.isNotEmpty() -> virtualName
            realName.isNotEmpty() -> realName
            userId.isNotEmpty() -> "用户_${userId.take(8)}"
            else -> "未命名用户"
        }
        info.nickname = nickname
        LogUtil.e("设置昵称: $nickname")

        // 设置头像
        val avatarUrl = SharedPreferUtil.getSharedValue("HeadPhotoURL", "")
        // faceUrl stays unset when no photo URL is stored, so an empty string is never sent as the
        // avatar.
        if (avatarUrl.isNotEmpty()) {
            info.faceUrl = avatarUrl
            LogUtil.e("设置头像: $avatarUrl")
        } else {
            LogUtil.e("头像URL为空，跳过设置头像")
        }

        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("腾讯云设置用户信息成功 - 昵称: $nickname")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("腾讯云设置用户信息失败: code=$code, desc=$desc")
            }
        })
    }
}
