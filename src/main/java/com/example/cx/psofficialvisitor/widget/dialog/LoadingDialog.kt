/*
 * Loading dialog in the MyDialog style: setText only stores the label, and each onStart copies it
 * into the view, so text set before show appears when the dialog opens.
 */
package com.example.cx.psofficialvisitor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.example.cx.psofficialvisitor.R

class LoadingDialog(context:Context)
    : Dialog(context, R.style.MyDialog) {

    private var tvText: TextView? = null
    private var text = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        tvText = findViewById(R.id.tv_text)
    }

    override fun onStart() {
        super.onStart()
        // tvText is assigned in onCreate, which Dialog runs before its first onStart, so the !!
        // holds once shown.
        tvText!!.text = text

    }

    fun setText(text:String){
        this.text = text
    }






}
