/*
 * Handles the outcome of a permission request for MessageDetailActivity. When every requested
 * permission is granted, it opens the camera through PictureSelector with crop and compress
 * engines and hands the photo to MessageDetailTakePhotoResultCallback. Otherwise it tells the user
 * what went wrong.
 */
package com.example.cx.psofficialvisitor.activity.my

import com.example.cx.psofficialvisitor.utils.ImageCompressEngine
import com.example.cx.psofficialvisitor.utils.ImageFileCropEngine
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

class MessageDetailTakePhotoPermissionCallback(
    private val activity: MessageDetailActivity
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant counts as failure, so the camera opens only when allGranted is true.
        if (!allGranted) {
            activity.showToast("获取部分权限成功，但部分权限未正常授予")
            return
        }

        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageCompressEngine())
            .forResult(MessageDetailTakePhotoResultCallback(activity))
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // With doNotAskAgain the system will not prompt again, so the user is offered the settings
        // screen rather than a plain failure toast.
        if (doNotAskAgain) {
            activity.showGotoSettingDialog("拍照需要获取相机权限与读写存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
        } else {
            activity.showToast("获取权限失败")
        }
    }
}
