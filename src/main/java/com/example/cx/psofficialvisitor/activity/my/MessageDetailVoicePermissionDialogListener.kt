/*
 * Drives the voice permission dialog on the message detail screen. Every click closes the dialog,
 * and the left button also reports that there is no permission. The right button requests
 * recording and all-files storage access, and the result goes to
 * MessageDetailVoicePermissionCallback.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.Manifest
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.hjq.permissions.XXPermissions

class MessageDetailVoicePermissionDialogListener(
    private val myPermissionDialog: MyPermissionDialog,
    private val activity: MessageDetailActivity
) : MyPermissionDialog.MyAlertDialogClickListener {

    override fun onClickListener() {
        this.myPermissionDialog.dismiss()
    }

    override fun onLeftOnclick() {
        this.myPermissionDialog.dismiss()

        activity.showToast("暂无权限~")
    }

    override fun onRightOnclick() {
        this.myPermissionDialog.dismiss()

        // These two permissions match the ones named in the callback's go-to-settings message, so
        // that message stays accurate.
        val ss = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )

        XXPermissions.with(activity)
            .permission(ss)
            .request(MessageDetailVoicePermissionCallback(activity))
    }
}
