/*
 * Handles the three clicks of a permission dialog on the message detail screen: every click closes
 * the dialog, and only the left button also shows a toast saying authorisation was cancelled.
 */
package com.example.cx.psofficialvisitor.activity.my

import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog

class MessageDetailPermissionDialogListener(
    private val myPermissionDialog: MyPermissionDialog,
    private val activity: MessageDetailActivity
) : MyPermissionDialog.MyAlertDialogClickListener {

    override fun onClickListener() {
        this.myPermissionDialog.dismiss()
    }

    override fun onLeftOnclick() {
        this.myPermissionDialog.dismiss()

        activity.showToast("您已取消授权。")
    }

    override fun onRightOnclick() {
        this.myPermissionDialog.dismiss()
    }
}
