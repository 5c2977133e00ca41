/*
 * Drives the camera permission dialog on the message detail screen. Every click closes the dialog,
 * and the left button also reports that there is no permission. The right button asks the system
 * for camera and all-files storage access in one request, and the result goes to
 * MessageDetailTakePhotoPermissionCallback.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.Manifest
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.hjq.permissions.XXPermissions

class MessageDetailTakePhotoPermissionDialogListener(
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

        XXPermissions.with(activity)
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
            .request(MessageDetailTakePhotoPermissionCallback(activity))
    }
}
