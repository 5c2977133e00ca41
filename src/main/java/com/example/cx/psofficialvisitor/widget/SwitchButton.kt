/*
 * Draws an on/off switch itself: a rounded track whose color shows the state, and a white,
 * bordered thumb at the track's right end when checked and left end when not. A click goes through
 * performClick to toggle, which flips isChecked and then calls the listener. The default size is
 * 51 by 31 dp plus padding.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 开关按钮：画出轨道和滑块，点击切换
 * 代码设置 isChecked 不回调监听，只有点击（toggle）才回调
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean)
    }

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    var isChecked: Boolean = false
        set(value) {
            // Assigning the same value skips invalidate, so repeated sets cause no redraw.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        isClickable = true
        isFocusable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /** 切换状态并回调监听 */
    fun toggle() {
        isChecked = !isChecked
        onCheckedChangeListener?.onCheckedChanged(this, isChecked)
    }

    /**
     * Toggling before super means click listeners and accessibility events already see the new
     * state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (DEFAULT_WIDTH_DP * density).toInt() + paddingLeft + paddingRight
        val h = (DEFAULT_HEIGHT_DP * density).toInt() + paddingTop + paddingBottom
        // resolveSize keeps the default size unless the parent demands an exact size or offers
        // less.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentW = (width - paddingLeft - paddingRight).toFloat()
        val contentH = (height - paddingTop - paddingBottom).toFloat()
        if (contentW <= 0f || contentH <= 0f) return
        // 轨道保持固定宽高比，靠右、垂直居中
        val trackH = minOf(contentH, contentW * DEFAULT_HEIGHT_DP / DEFAULT_WIDTH_DP)
        val trackW = trackH * DEFAULT_WIDTH_DP / DEFAULT_HEIGHT_DP
        val right = (width - paddingRight).toFloat()
        val top = paddingTop + (contentH - trackH) / 2f
        trackRect.set(right - trackW, top, right, top + trackH)
        val radius = trackH / 2f

        paint.style = Paint.Style.FILL
        paint.color = if (isChecked) CHECKED_COLOR else UNCHECKED_COLOR
        canvas.drawRoundRect(trackRect, radius, radius, paint)

        // The thumb centre sits one track radius in from the chosen end, so the thumb is
        // concentric with the track's rounded end and leaves THUMB_MARGIN_DP of track around it.
        val thumbRadius = radius - THUMB_MARGIN_DP * density
        val cx = if (isChecked) trackRect.right - radius else trackRect.left + radius
        val cy = trackRect.centerY()
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, thumbRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density * 0.5f
        paint.color = THUMB_BORDER_COLOR
        canvas.drawCircle(cx, cy, thumbRadius, paint)
    }

    companion object {
        private const val DEFAULT_WIDTH_DP = 51f
        private const val DEFAULT_HEIGHT_DP = 31f
        private const val THUMB_MARGIN_DP = 2f
        private const val CHECKED_COLOR = 0xFF51D367.toInt()
        private const val UNCHECKED_COLOR = 0xFFE5E5E5.toInt()
        private const val THUMB_BORDER_COLOR = 0xFFDDDDDD.toInt()
    }
}
