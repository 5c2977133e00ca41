/*
 * Lets the user pick a sex during registration by tapping one of two images, saves the choice to
 * the server, then moves on to birthday selection. postData checks connectivity, shows a loading
 * dialog and sends a SetUserInfoRequest for the stored user ID. Only a zero result code stores the
 * sex locally and advances to the next step. The toolbar's right action goes to the birthday step
 * without sending or saving anything.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivitySexSelectBinding

class SexSelectActivity : BaseVbActivity<ActivitySexSelectBinding>() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        setListener()
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewBind.tvToolRight.setOnClickListener {
            BirthdaySelectActivity.APIs.actionStart(this)
        }

        mViewBind.ivMan.setOnClickListener {
            // The sex is sent as the Chinese character for male; the other image sends the one for
            // female.
            postData("男")
        }

        mViewBind.ivWomen.setOnClickListener {
            postData("女")
        }
    }

    private fun postData(sex: String) {
        // Returns before the dialog opens, so an offline tap leaves no dialog to dismiss.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("信息保存中...")
        val observer = object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
            override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                dismissLoadingDialog()
                // On a non-zero Code the server's Message is shown and the user stays here to
                // retry.
                if (t.Code == 0) {
                    // The choice is stored locally only after the server accepts it, so a rejected
                    // choice is never saved here.
                    SharedPreferUtil.saveSharedValue("Sex", sex)
                    BirthdaySelectActivity.APIs.actionStart(this@SexSelectActivity)
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("信息保存失败，请稍后重试")
            }
        }
        val setUserInfoRequest = SetUserInfoRequest()
        // Falls back to "-1" when no user ID has been stored.
        setUserInfoRequest.userID = SharedPreferUtil.getSharedValue("UserID", "-1")
        setUserInfoRequest.sex = sex
        UserApiManager.builder().setUserInfoForBCDoctor(
            setUserInfoRequest,
            observer,
            this
        )
    }

    object APIs {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SexSelectActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_sex_select
}
