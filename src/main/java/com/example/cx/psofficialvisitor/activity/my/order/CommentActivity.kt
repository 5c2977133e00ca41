/*
 * Collects a star rating and a text comment for one appointment and posts them through
 * OrderApiManager. Callers open the screen with APIs.actionStart, which stores the appointment id
 * in the intent, and the id is read back when the comment is sent. Tapping the right-hand title
 * button sends the comment only when the text box has content. A reply with Code 0 closes the
 * screen and posts CancelOpEnum.CF on the EventBus; the reply message is toasted in every case.
 */
package com.example.cx.psofficialvisitor.activity.my.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.databinding.ActivityCommentBinding
import com.example.cx.psofficialvisitor.databinding.LayoutBaseTitleBinding
import com.example.cx.psofficialvisitor.fragment.mine.myorder.CancelOpEnum
import com.example.cx.psofficialvisitor.utils.EventBusUtils

class CommentActivity:BaseVbActivity<ActivityCommentBinding>() {
    object APIs {
        private const val APPOINT_INFO_ID = "appointInfoID"
        fun actionStart(context: Context,appointInfoID: String){
            val intent = Intent(context,CommentActivity::class.java)
            intent.putExtra(APPOINT_INFO_ID,appointInfoID)
            context.startActivity(intent)
        }
        /**
         * The !! throws a NullPointerException if the activity was started without this extra, for
         * example by any route other than actionStart.
         */
        fun getAppointInfoID(intent: Intent)= intent.getStringExtra(APPOINT_INFO_ID)!!
    }
    lateinit var headerBinding: LayoutBaseTitleBinding
    override fun getLayoutId()= R.layout.activity_comment

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView(){
        headerBinding = LayoutBaseTitleBinding.inflate(layoutInflater)
        mViewBind.baseTitle.tvRight.text="发布"
        mViewBind.baseTitle.tvTitle.setText(R.string.zixunpingjia)
    }

    private fun setListener(){
        mViewBind.baseTitle.tvRight.setOnClickListener {
            // The check is on the untrimmed text, so input of only spaces passes here and is sent
            // trimmed.
            if (mViewBind.etOrderComment.text.isNotEmpty()){
                commentOrder()
            }else{
                showToast("评论不可为空")
            }
        }
        mViewBind.baseTitle.rlBack.setOnClickListener { finish() }
        // The rating is truncated with toInt, so a half-step value such as 3.5 shows the label for
        // 3.
        mViewBind.srbOrderBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            when(rating.toInt()){
                // A rating that falls to zero is set back to 1, so at least one star is sent.
                0->ratingBar.rating=1f
                1->mViewBind.tvSrbOrderBar.setText(R.string.feichangcha)
                2->mViewBind.tvSrbOrderBar.setText(R.string.cha)
                3->mViewBind.tvSrbOrderBar.setText(R.string.yiban)
                4->mViewBind.tvSrbOrderBar.setText(R.string.hao)
                5->mViewBind.tvSrbOrderBar.setText(R.string.feichanghao)
            }
        }
    }

    private fun commentOrder(){
        OrderApiManager.builder().postComment(object :CommonDisposableObserver<BaseBean>(){
            override fun onError(e: Throwable) {
                showToast("网络错误，请求失败")
            }

            override fun onNext(t: BaseBean) {
                // Code 0 is handled as success; the toast after finish still shows the server
                // message.
                if (t.Code == 0){
                    finish()
                    // In MyOrderActivity.refrsh, CF reaches the else branch, so only the
                    // all-orders list is refreshed.
                    EventBusUtils.sendEnevent(CancelOpEnum.CF)
                }
                showToast(t.Message)
            }

        }, activity = this@CommentActivity, appointInfoID = APIs.getAppointInfoID(intent),
            evaluateContent = mViewBind.etOrderComment.text.toString().trim(),
            evaluateLevel = mViewBind.srbOrderBar.rating.toInt()*2)
    }

}
