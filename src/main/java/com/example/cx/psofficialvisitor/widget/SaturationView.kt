/*
 * Draws itself and its children in grayscale: each draw pass renders into an offscreen layer whose
 * paint has a zero-saturation color filter, and restore composites that layer back through the
 * filter.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 灰色View
 */
class SaturationView : FrameLayout {

    private val mPaint = Paint()

    init {
        val cm = ColorMatrix()
        cm.setSaturation(0f) //设置饱和度
        mPaint.colorFilter = ColorMatrixColorFilter(cm)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)

        super.dispatchDraw(canvas)

        canvas.restore()
    }

    /**
     * Wrapping draw as well as dispatchDraw brings the view's own background into the gray layer,
     * not only its children.
     */
    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)

        super.draw(canvas)

        canvas.restore()
    }
}
