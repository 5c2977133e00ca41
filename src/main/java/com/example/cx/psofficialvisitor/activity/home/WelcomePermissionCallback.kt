package com.example.cx.psofficialvisitor.activity.home

import com.hjq.permissions.OnPermissionCallback

class WelcomePermissionCallback(private val activity: WelcomeActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (!allGranted) {
            activity.showToast("获取部分权限成功，但部分权限未正常授予")
            return
        }
        activity.initDialog()

    }
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            activity.showToast("被永久拒绝授权，请手动授予读写")
            activity.showDotoSettingDialog("您已拒绝授予存储权限并设置不再提示，请先去设置中心开启权限后重" +
                    "新打开使用APP。")
        } else {
            activity.showToast("获取权限失败")
        }
    }
}
