/*
 * Seek bar that ignores touch input: onTouchEvent always returns false, so progress only changes
 * from code. Each constructor throws on a null context because of the non-null assertion.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class FSeekBar : AppCompatSeekBar {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
