/*
 * Draws a 3x3 grid of small circles: filled where a pattern passed and outlined elsewhere.
 * setIndicator and setDefaultIndicator rewrite the shared selected grid and invalidate. onDraw
 * reads that grid to pick each circle's style, centring the grid inside the padding at no more
 * than 40dp per side.
 */
package com.example.cx.psofficialvisitor.widget.lock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 手势密码的 3x3 小指示器：显示第一次画出的图案经过了哪些点
 */
class LockPatternIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Indexed as selected[row][column]. setIndicator throws if any cell's row or column falls
     * outside 0..2.
     */
    private val selected = Array(SIZE) { BooleanArray(SIZE) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 全部恢复为未选中 */
    fun setDefaultIndicator() {
        for (row in selected) row.fill(false)
        invalidate()
    }

    /** 只选中图案经过的点 */
    fun setIndicator(pattern: List<LockPatternView.Cell>) {
        for (row in selected) row.fill(false)
        // Duplicate cells set the same flag again, and the order of cells in the pattern has no
        // effect on what is shown.
        for (cell in pattern) selected[cell.row][cell.column] = true
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 40dp of content plus padding, and resolveSize fits it to the parent's measure
        // spec. For example, at density 3 a wrap_content view asks for 120px plus padding.
        val side = (DEFAULT_SIDE_DP * density).toInt()
        setMeasuredDimension(
            resolveSize(side + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(side + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentW = (width - paddingLeft - paddingRight).toFloat()
        val contentH = (height - paddingTop - paddingBottom).toFloat()
        // The grid is a square with the smaller content side, capped at 40dp, so a larger view
        // does not enlarge the circles. With zero or negative room, nothing is drawn.
        val side = min(min(contentW, contentH), DEFAULT_SIDE_DP * density)
        if (side <= 0f) return
        // 在可用区域中居中画 3x3 小圆
        val left = paddingLeft + (contentW - side) / 2f
        val top = paddingTop + (contentH - side) / 2f
        val cell = side / SIZE
        // Each cell is a third of the side, and the radius is 30% of a cell. For example, a 120px
        // side gives 40px cells and 12px circles, centred 20, 60 and 100px from the grid's left or
        // top edge.
        val radius = cell * 0.3f
        // The 1dp stroke only shows on the outlined, unselected circles.
        paint.strokeWidth = density
        for (row in 0 until SIZE) {
            for (column in 0 until SIZE) {
                val cx = left + cell * (column + 0.5f)
                val cy = top + cell * (row + 0.5f)
                if (selected[row][column]) {
                    paint.style = Paint.Style.FILL
                    paint.color = SELECTED_COLOR
                } else {
                    paint.style = Paint.Style.STROKE
                    paint.color = NORMAL_COLOR
                }
                canvas.drawCircle(cx, cy, radius, paint)
            }
        }
    }

    companion object {
        private const val SIZE = 3
        private const val DEFAULT_SIDE_DP = 40
        private const val NORMAL_COLOR = 0xFFC8C8C8.toInt()
        private const val SELECTED_COLOR = 0xFF3F8CFF.toInt()
    }
}
