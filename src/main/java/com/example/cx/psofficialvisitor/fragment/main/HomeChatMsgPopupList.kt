/*
 * A ChatMsgPopupList for the home screen whose restoreState simply runs the parent's version.
 */
package com.example.cx.psofficialvisitor.fragment.main

import androidx.fragment.app.FragmentActivity
import com.example.cx.psofficialvisitor.widget.popwindow.ChatMsgPopupList

class HomeChatMsgPopupList(activity: FragmentActivity) : ChatMsgPopupList(activity) {

  override fun restoreState() {
    super.restoreState()

  }
}
