/*
 * An image view that writes its contentDescription over its picture. The text is centred and
 * starts at 12sp, and it is scaled down when it would not fit. Nothing is written when there is no
 * drawable or the description is empty.
 */
package com.example.cx.psofficialvisitor.widget.autoview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * 只靠图片表意的按钮：在图片上写出它的 contentDescription（图片只是纯色占位形状时，也能看出按钮是什么）
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString()
        if (drawable == null || word.isNullOrEmpty()) return
        paint.textSize = maxTextSize
        val room = width * 0.9f
        val wide = paint.measureText(word)
        // The text is kept within 90% of the width. In a 100px-wide view, text 120px wide at 12sp
        // is redrawn at 12sp × 90 / 120, which is 0.75 of the largest size.
        if (wide > room) paint.textSize = maxTextSize * room / wide
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline until the middle of the glyphs sits on the view's vertical centre.
        canvas.drawText(word, width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
