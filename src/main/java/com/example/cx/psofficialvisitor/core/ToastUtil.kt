/*
 * Keeps one Toast, created from the application context, and reuses it in both overloads, so a new
 * message replaces the visible text instead of queueing a second toast.
 */
package com.example.cx.psofficialvisitor.core

import android.widget.Toast

object ToastUtil {

    private var toast: Toast? = null

    fun showToast(content: String?) {
        toast?.apply {
            setText(content)
        } ?: run {
            toast = Toast.makeText(AppContextUtil.getInstance(), content, Toast.LENGTH_SHORT)
        }
        toast?.show()
    }

    fun showToast(msgResId: Int) {
        toast?.apply {
            setText(msgResId)
        } ?: run {
            toast = Toast.makeText(AppContextUtil.getInstance(), msgResId, Toast.LENGTH_SHORT)
        }
        toast?.show()
    }
}
