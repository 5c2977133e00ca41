/*
 * Shows a single-line text whose marquee keeps scrolling without end. TextView only runs a marquee
 * while the view is focused or selected, and isFocused here always reports true.
 */
package com.example.cx.psofficialvisitor.widget.autoview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 始终处于焦点状态的 TextView，单行跑马灯一直滚动
 */
class FocusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
    }

    override fun isFocused(): Boolean = true
}
