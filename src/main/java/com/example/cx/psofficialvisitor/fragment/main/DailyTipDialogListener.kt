/*
 * Handles the permission dialog's clicks for HomeFragment. The left button dismisses the dialog
 * and shows a no-permission toast, and the remaining click only dismisses it. The right button
 * dismisses the dialog and asks for MANAGE_EXTERNAL_STORAGE through XXPermissions. Only a full
 * grant fills the fragment's popup list and shows it anchored to the fragment's view.
 */
package com.example.cx.psofficialvisitor.fragment.main

import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class DailyTipDialogListener(
  val dialog: MyPermissionDialog,
  val fragment: HomeFragment
) : MyPermissionDialog.MyAlertDialogClickListener {

  override fun onLeftOnclick() {
    dialog.dismiss()
    fragment.showToast("暂无权限~")
  }

  override fun onRightOnclick() {
    dialog.dismiss()
    XXPermissions.with(fragment.requireContext())
      .permission(Permission.MANAGE_EXTERNAL_STORAGE)
      .request(object : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
          // A partial grant counts as failure: the popup stays hidden and only a toast appears.
          if (!allGranted) {
            fragment.showToast("获取部分权限成功，但部分权限未正常授予")
            return
          }
          fragment.mPopupList.setItemData(fragment.popupListData)
          fragment.mPopupList.setAnchorView(fragment.view!!)
          fragment.mPopupList.show()
        }

        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
          if (doNotAskAgain) {
            fragment.showToast("被永久拒绝授权，请手动授予读写")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(fragment.requireActivity(), permissions)
          } else {
            // A denial that can still be asked again only shows a toast, with no redirect to
            // settings.
            fragment.showToast("获取权限失败")
          }
        }
      })
  }

  override fun onClickListener() {
    dialog.dismiss()
  }
}
