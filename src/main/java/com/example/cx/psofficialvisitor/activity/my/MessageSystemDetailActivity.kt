/*
 * Shows one system message. APIs.actionStart packs a PostMessageResponseBean.DataBean into the
 * launching Intent as a Serializable extra. afterCreate reads it back into Data and then fills the
 * title, date and remark views from it.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostMessageResponseBean
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivitySystemMessageDetailBinding
import java.io.Serializable

/**
 * description: 消息-详情内容
 */
class MessageSystemDetailActivity : BaseVbActivity<ActivitySystemMessageDetailBinding>() {
    /**
     * Both methods use the same DATA key, so getData returns exactly the extra that actionStart
     * wrote.
     */
    object APIs {
        private const val DATA = "data"

        fun actionStart(context: Context, bean: PostMessageResponseBean.DataBean) {
            val intent = Intent(context, MessageSystemDetailActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(DATA, bean)
            context.startActivity(intent)
        }

        fun getData(intent: Intent): Serializable? {
            return intent.getSerializableExtra(DATA)
        }
    }

    /**
     * Assigned in afterCreate before initView runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var Data: PostMessageResponseBean.DataBean

    override fun getLayoutId(): Int = R.layout.activity_system_message_detail

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The cast throws if the intent carries no extra or an object of another type. It must
        // come before initView, which reads Data.
        Data = APIs.getData(intent) as PostMessageResponseBean.DataBean

        initView()

        // The toolbar's navigation button closes this screen.
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initView() {
        mViewBind.tvTitle.text = Data.messageNM
        mViewBind.tvDate.text = Data.createdDate
        mViewBind.tvRemark.text = Data.remark
    }
}
