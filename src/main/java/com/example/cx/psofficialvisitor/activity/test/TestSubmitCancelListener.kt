/*
 * Dismisses the dialog on click, whichever button index is passed in.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.content.DialogInterface

class TestSubmitCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
