/*
 * Opens the system app-details screen as soon as an instance is constructed. The package URI picks
 * this app, and NEW_TASK lets a non-Activity context start it.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 跳转到本应用的权限设置页（应用详情页）
 * 构造即跳转
 */
class GotoPermission(context: Context) {

    init {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
