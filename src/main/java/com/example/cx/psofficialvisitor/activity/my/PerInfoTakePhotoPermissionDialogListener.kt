/*
 * Handles the clicks of the photo permission dialog on the personal info screen. Every click
 * closes the dialog, and the left button also reports that there is no permission. The right
 * button requests whatever permissions the caller passed in. Only a full grant dims the window and
 * opens the take-photo popup. A permanent denial offers the settings page, and any other denial
 * shows a failure toast.
 */
package com.example.cx.psofficialvisitor.activity.my

import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 弹出拍照权限时的回调
 */

class PerInfoTakePhotoPermissionDialogListener(
    private val dialog: MyPermissionDialog,
    private val activity: PerInfoActivity,
    private val permissionArray: Array<String>

): MyPermissionDialog.MyAlertDialogClickListener {

    override fun onClickListener() {
        dialog.dismiss()
    }


    override fun onLeftOnclick() {
        dialog.dismiss()
        activity.showToast("暂无权限~")
    }

    override fun onRightOnclick() {
        dialog.dismiss()
        // permissionArray is spread as varargs, so this listener requests exactly the set its
        // creator chose and holds no list of its own.
        XXPermissions.with(activity)
            .permission(*permissionArray)
            .request(object : OnPermissionCallback{
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant stops here, so the photo popup opens only when every
                    // requested permission was granted.
                    if (!allGranted) {
                        activity.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    else{
                        // The window is darkened before popTakePhoto is shown, so the popup
                        // appears over the dimmed screen.
                        activity.setWindowDark(0.6f)
                        activity.popTakePhoto.show()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        activity.showGotoSettingDialog("选择头像需要获取相机权限与读写存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                        // 如果是被永久拒绝就提示前往应用权限系统设置页面
                    } else {
                        activity.showToast("获取权限失败")
                    }
                }
            })
    }

}
