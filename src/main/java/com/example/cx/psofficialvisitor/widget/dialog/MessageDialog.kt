/*
 * Centered message dialog: show(message) stores the text, and onStart writes it into the layout's
 * TextView as the dialog appears, so each show call can display different text.
 */
package com.example.cx.psofficialvisitor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.example.cx.psofficialvisitor.R

class MessageDialog(context: Context)
    : Dialog(context, R.style.MyDialog) {

    private var mMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)

        window?.setGravity(Gravity.CENTER)//设置对话框在屏幕中显示位置
    }

    override fun onStart() {
        super.onStart()

        // Looked up on every start rather than kept in a field, and only after onCreate has set
        // the content view.
        val tvMessage = findViewById<TextView>(R.id.tv_message)

        tvMessage.text = mMessage

    }

    fun show(message: String) {
        // Stored before super.show() because showing triggers onStart, which reads mMessage.
        mMessage = message
        super.show()
    }
}
