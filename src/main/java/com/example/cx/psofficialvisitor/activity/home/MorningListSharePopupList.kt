package com.example.cx.psofficialvisitor.activity.home

import com.example.cx.psofficialvisitor.widget.popwindow.ChatMsgPopupList

//继承自封装好的List控件
class MorningListSharePopupList(activity: MorningListActivity) :
    ChatMsgPopupList(activity) {
    override fun restoreState() {
        super.restoreState()
    }

}
