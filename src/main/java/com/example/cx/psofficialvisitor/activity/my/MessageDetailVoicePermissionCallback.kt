/*
 * Routes the result of the voice input permission request. A full grant opens voice input, and a
 * partial grant only warns. A denial offers the settings page when the user chose not to be asked
 * again, and otherwise shows a failure toast.
 */
package com.example.cx.psofficialvisitor.activity.my

import com.hjq.permissions.OnPermissionCallback

/**
 * 语音输入：录音与读写存储权限申请的回调
 */
class MessageDetailVoicePermissionCallback(
    private val activity: MessageDetailActivity
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // XXPermissions can report a grant with only some permissions given, so voice input stays
        // closed until allGranted is true.
        if (!allGranted) {
            activity.showToast("获取部分权限成功，但部分权限未正常授予")
            return
        }
        activity.showVoiceInput()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            activity.showGotoSettingDialog("发送语音需要获取录音权限与读写存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
        } else {
            activity.showToast("获取权限失败")
        }
    }
}
