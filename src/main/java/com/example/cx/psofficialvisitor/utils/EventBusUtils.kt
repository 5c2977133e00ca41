/*
 * Wraps int codes in ActionEvent and posts them on the default EventBus, plain or sticky, or posts
 * any object unchanged. Sticky events also reach subscribers that register later.
 */
package com.example.cx.psofficialvisitor.utils

import com.example.cx.psofficialvisitor.bean.ActionEvent
import org.greenrobot.eventbus.EventBus

/**
 * EventBus 事件发送
 * 事件码：10001 回首页，10002 测试已提交，10003 登录，10004 退出登录/注销，10005 已设置机构
 */
object EventBusUtils {

    @JvmStatic
    fun postActionEvent(eventType: Int) {
        EventBus.getDefault().post(ActionEvent(eventType))
    }

    @JvmStatic
    fun postActionStickyEvent(eventType: Int) {
        EventBus.getDefault().postSticky(ActionEvent(eventType))
    }

    /**
     * 直接发送该对象本身
     */
    @JvmStatic
    fun sendEnevent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
