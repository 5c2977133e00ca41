/*
 * Handles JPush broadcasts by reading the JSON held under EXTRA_EXTRA and parsing it with Gson. A
 * tapped notification becomes a NotificationExtrasBean whose MessageType picks a screen. A custom
 * message becomes a DailyTipBean posted on EventBus. A broadcast with no bundle is dropped before
 * logging, and one with empty JSON is dropped after logging.
 */
package com.example.cx.psofficialvisitor.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.example.cx.psofficialvisitor.activity.my.message.MineMessageActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.utils.jpush.Utils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * 极光推送广播：点击通知按 MessageType 打开对应页面；自定义消息（每日一签）交给首页
 */
class JPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras ?: return
        LogUtil.e("极光推送 ${intent.action}：${Utils.getBundleString(bundle)}，当前页面：${Utils.getRunningActivityName()}")
        val extras = bundle.getString(JPushInterface.EXTRA_EXTRA)
        if (extras.isNullOrEmpty()) return
        // Any other action falls through the when and is ignored.
        when (intent.action) {
            JPushInterface.ACTION_NOTIFICATION_OPENED -> openNotification(context, Gson().fromJson(extras, NotificationExtrasBean::class.java))
            // Sticky posting keeps the latest tip for a subscriber that registers later.
            JPushInterface.ACTION_MESSAGE_RECEIVED -> EventBus.getDefault().postSticky(Gson().fromJson(extras, PostMainResponse.DataBean.DailyTipBean::class.java))
        }
    }

    /**
     * 用户点击了通知：试卷、系统消息、订单
     */
    private fun openNotification(context: Context, bean: NotificationExtrasBean) {
        //从通知打开页面需新建任务栈
        val from = object : ContextWrapper(context) {
            // A receiver's context is not an Activity, and starting an activity from it without
            // FLAG_ACTIVITY_NEW_TASK throws. Every startActivity made through this wrapper adds
            // that flag.
            override fun startActivity(intent: Intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // A MessageType that matches none of the three codes opens nothing.
        when (bean.MessageType) {
            Utils.CODE_PAPER_TEST -> TestPaperInfoActivity.APIs.actionStart(from, bean.KeyID, bean.ForeignKey)
            Utils.CODE_SYSTEM -> MineMessageActivity.APIs.actionStart(from)
            Utils.CODE_ORDER -> MyOrderDetailActivity.APIs.actionStart(from, bean.ForeignKey)
        }
    }
}
