/*
 * Pairs a nullable num string with a nullable TextView; the no-argument constructor leaves both
 * null.
 */
package com.example.cx.psofficialvisitor.bean

import android.widget.TextView

class CodeBean {
    var num: String? = null
    var textView: TextView? = null

    constructor(){

    }

    constructor(num: String?, textView: TextView?) {
        this.num = num
        this.textView = textView
    }
}
