package com.example.cx.psofficialvisitor.activity.home

import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class MorningListSharePermissionDialogListener(private val dialog: MyPermissionDialog, private val activity: MorningListActivity) : MyPermissionDialog
.MyAlertDialogClickListener {
    override fun onClickListener() {
        dialog.dismiss()
    }
    override fun onLeftOnclick() {
        dialog.dismiss()
        activity.showToast("暂无权限~")
    }
    override fun onRightOnclick() {
        dialog.dismiss()
        XXPermissions.with(activity)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        activity.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    activity.mPopupList.setItemData(activity.popupListData)
                    activity.mPopupList.setAnchorView(activity.view)
                    activity.mPopupList.show()
                }
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        activity.showToast("被永久拒绝授权，请手动授予读写")
                        activity.showGotoSettingDialog("分享需要存储权限，检测到您尚未开启所需要的权限，" +
                                "是否立即前往设置中心开启权限？")
                        return
                    }
                    activity.showToast("获取权限失败")
                }
            })
    }
}
