/*
 * Indents text by prepending two characters and painting them with color 0, fully transparent, so
 * they take up width without showing; the span covers exactly indices 0–2.
 */
package com.example.cx.psofficialvisitor.core

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object StringUtils {

    fun retract(s: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder("缩进"+s)
        //文字颜色 透明
        spannable.setSpan(ForegroundColorSpan(0), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
