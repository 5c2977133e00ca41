/*
 * Edits one user profile field. Callers launch it through APIs.actionStart with a title, optional
 * previous text and a type code, and the activity reads those extras back to fill the toolbar and
 * input. Saving checks the network, validates the trimmed text according to the type, and sends a
 * SetUserInfoRequest carrying the stored UserID and the chosen field. On a response with Code 0
 * the value goes to shared preferences, the IM nickname may be synced, and the screen closes. Any
 * other code or an error keeps the screen open and shows a toast.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.RegexUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityEditBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

class EditActivity : BaseVbActivity<ActivityEditBinding>() {
    object APIs{
        /**
         * The keys are private, so these extras are only read through the getters below.
         */
        private const val EDIT_OLD_CONTENT = "editOldContent";
        private const val EDIT_TITLE = "editTitle";
        private const val EDIT_TYPE = "editType";
        /**
         * saveEditInfo fills a field only for TYPE_NICK_NAME, TYPE_REAL_NAME and TYPE_LXFS. Any
         * other code sends the request with just userID.
         */
        const val TYPE_OTHER = 256;
        const val TYPE_NICK_NAME = 257;
        const val TYPE_REAL_NAME = 258;
        const val TYPE_LXFS = 259;
        const val TYPE_JJ_REAL_NAME = 260;
        const val TYPE_JJ_LXFS = 261;


        fun actionStart(context: Context,title:String,oldContent:String,type:Int){
            val intent= Intent(context,EditActivity::class.java)
            intent.putExtra(EDIT_TITLE,title)
            // An empty oldContent is not put, so getEditOldContent falls back to "" and the input
            // stays blank.
            if(oldContent.isNotEmpty()){
                intent.putExtra(EDIT_OLD_CONTENT,oldContent)
            }
            intent.putExtra(EDIT_TYPE,type)
            context.startActivity(intent)
        }
        fun getEditTitle(intent:Intent):String{
            // If no title extra was sent, a fixed default title is used.
            return intent.getStringExtra(EDIT_TITLE)?:"编辑"
        }
        fun getEditOldContent(intent:Intent):String{
            return intent.getStringExtra(EDIT_OLD_CONTENT)?:""
        }
        fun getEditType(intent:Intent):Int{
            return intent.getIntExtra(EDIT_TYPE,TYPE_OTHER)
        }
    }
    override fun getLayoutId(): Int =R.layout.activity_edit
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        mViewBind.tvToolTitle.text= APIs.getEditTitle(intent)
        val oldContent=APIs.getEditOldContent(intent)
        if(oldContent.isNotEmpty()){
            mViewBind.etContent.setText(oldContent)
            // Places the cursor after the old text. For example, five characters of old content
            // put the selection at index 5.
            mViewBind.etContent.setSelection(oldContent.length)
        }
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBind.tvToolRight.setOnClickListener {
            saveEditInfo()
        }
    }

    private fun saveEditInfo() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        // The dialog is shown before validation, so every failed check below must call
        // dismissLoadingDialog before returning.
        showLoadingDialog("信息保存中...")
        val request = SetUserInfoRequest()
        // Checks use the trimmed text. For example, " ab " becomes "ab", which has length 2.
        val content=mViewBind.etContent.text.toString().trim()
        // Falls back to "-1" when no UserID is stored.
        request.userID = SharedPreferUtil.getSharedValue("UserID", "-1")
        when(APIs.getEditType(intent)){
            APIs.TYPE_NICK_NAME->{
                // The limit is 12 characters after trimming: 13 fails and 12 passes. An empty
                // nickname is accepted.
                if(content.length>12){
                    showToast("修改失败，昵称过长~")
                    dismissLoadingDialog()
                    return
                }
                request.virtualName=content
            }
            APIs.TYPE_REAL_NAME->{  // 个人姓名
                if(content.length>12){
                    showToast("修改失败，姓名过长~")
                    dismissLoadingDialog()
                    return
                }
                // This check comes after the length check. Empty text passes the length check and
                // is rejected here.
                if(content==""){
                    showToast("修改失败，姓名不能为空")
                    dismissLoadingDialog()
                    return
                }
                request.realName=content
            }
            APIs.TYPE_LXFS->{
                // RegexUtils.checkMobile alone decides whether the number is accepted.
                if(RegexUtils.checkMobile(content)){
                    request.mobile=content
                }else{
                    showToast("请输入正确的手机号码")
                    dismissLoadingDialog()
                    return
                }
            }
        }


        // The observer captures the trimmed content and reads the edit type again from the intent
        // when the response arrives.
        UserApiManager.builder().setUserInfoForBCDoctor(request,object :CommonDisposableObserver<PostLoginForBCDoctorResponseBean>(){
            override fun onNext(response: PostLoginForBCDoctorResponseBean) {
                dismissLoadingDialog()
                // Only Code 0 counts as success. Any other code shows the server's Message and
                // keeps the screen open so the user can retry.
                if (response.Code == 0) {
                    when (APIs.getEditType(intent)) {
                        APIs.TYPE_NICK_NAME -> {
                            SharedPreferUtil.saveSharedValue("VirtualName", content)
                            // 同时更新腾讯云IM的昵称
                            updateTencentNickname(content)
                        }
                        APIs.TYPE_REAL_NAME -> {
                            SharedPreferUtil.saveSharedValue("RealName", content)
                            // A real name becomes the IM nickname only when no VirtualName is
                            // stored, so a nickname that is already set takes precedence.
                            if (SharedPreferUtil.getSharedValue("VirtualName", "").isEmpty()) {
                                // 同时更新腾讯云IM的昵称
                                updateTencentNickname(content)
                            }
                        }
                        APIs.TYPE_LXFS -> SharedPreferUtil.saveSharedValue("Mobile", content)
                    }
                    // The screen closes right after the IM update starts, without waiting for its
                    // callback.
                    finish()
                } else {
                    showToast(response.Message)
                }
            }

            // This covers transport or stream errors, as opposed to a non-zero Code in a normal
            // response.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("信息保存失败，请稍后重试~")
            }
        },this)
    }
    
    /**
     * 同步昵称到腾讯云IM
     */
    private fun updateTencentNickname(nickname: String) {
        // Only nickname is filled in the info object. Both callbacks only log the outcome, so a
        // failed sync does not undo the saved profile change.
        val userFullInfo = V2TIMUserFullInfo()
        userFullInfo.nickname = nickname
        V2TIMManager.getInstance().setSelfInfo(userFullInfo, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("腾讯云IM昵称更新成功: $nickname")
            }
            override fun onError(code: Int, desc: String?) {
                LogUtil.e("腾讯云IM昵称更新失败: code=$code, desc=$desc")
            }
        })
    }
}
