/*
 * Dismisses the dialog on any button click, ignoring which button it was.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.content.DialogInterface

class TestSaveCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
