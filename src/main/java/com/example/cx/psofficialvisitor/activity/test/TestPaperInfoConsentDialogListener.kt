/*
 * Handles a reminder dialog's clicks: the right button saves false under the key "showtestconsent"
 * through SharedPreferUtil, while center and left do nothing.
 */
package com.example.cx.psofficialvisitor.activity.test

import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog

class TestPaperInfoConsentDialogListener internal constructor() : ReminderDialog.OnReminderClickListener {
    override fun onRightClick() {
        SharedPreferUtil.saveSharedValue("showtestconsent", false)
    }

    override fun onCenterClick() {
    }

    override fun onLeftClick() {
    }
}
