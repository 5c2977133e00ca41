/*
 * Collects free-text feedback, checks its trimmed length and submits it through UserApiManager,
 * closing the screen only when the server returns code 0. The APIs object starts the activity with
 * an integer "type" extra and reads it back. initView uses that extra only to pick the toolbar
 * title, so feedback and chat reports share one submit path.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityFeedBackBinding

class FeedBackActivity : BaseVbActivity<ActivityFeedBackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feed_back

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBind.tvToolRight.setOnClickListener {
            // Trimming drops leading and trailing characters at or below space, control characters
            // included, before the length is measured; "  abc  " counts as 3.
            val feedBackString = mViewBind.etInput.text.toString().trim { it <= ' ' }
            // Both bounds are inclusive: 20 and 500 characters pass, while 19 or 501 show the
            // hint.
            if (feedBackString.length < 20 || feedBackString.length > 500) {
                showToast("输入内容(20至500字)")
            } else {
                postFeedBack(feedBackString)
            }
        }
    }

    private fun postFeedBack(feed: String) {
        // The network check runs before the loading dialog opens, so going offline never leaves a
        // dialog showing.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("提交中",false)
        UserApiManager.builder().postFeedBack(feed, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                // Any nonzero code shows the server's Message and keeps the screen open with the
                // input intact for a retry.
                if(t.Code==0){
                    showToast("提交成功")
                    finish()
                }else{
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("提交失败，请稍后重试")
            }
        }, this)
    }

    private fun initView() {
        val type = APIs.getType(intent)
        // Every value other than 0, not only 1, gets the chat-report title.
        if(type==0){
            mViewBind.tvToolTitle.text="意见反馈"
        }else{
            mViewBind.tvToolTitle.text="举报聊天"
        }
    }

    object APIs {
        fun actionStart(context: Context, type: Int = 0) {
            val intent = Intent(context, FeedBackActivity::class.java).also {
                it.putExtra("type", type)
            }
            context.startActivity(intent)
        }

        fun getType(intent: Intent): Int {
            // A missing extra reads as 0, the same default actionStart uses.
            return intent.getIntExtra("type", 0)
        }
    }
}
