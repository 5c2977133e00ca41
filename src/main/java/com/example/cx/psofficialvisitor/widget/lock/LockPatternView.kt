/*
 * A 3x3 gesture-lock grid. Touches are turned into an ordered list of cells, which is drawn as
 * joined circles, and listeners are told when a gesture starts and ends. onTouchEvent feeds every
 * touch point through handleHit, which fills both pattern (the order) and selected (fast lookup by
 * row and column); resetPattern clears both together. onDraw lays out circle centres from the
 * measured size minus padding. The caller marks a wrong pattern with setPattern(ERROR) and can
 * clear it later with postClearPatternRunnable.
 */
package com.example.cx.psofficialvisitor.widget.lock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

/**
 * 九宫格手势密码视图
 * 手指划过的点按顺序组成 List<Cell>，按下碰到第一个点时回调 onPatternStart，抬起时回调 onPatternComplete
 * 点的位置按视图测量后的大小均分为 3x3 计算
 */
class LockPatternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 九宫格中的一个点，index = row * 3 + column（0~8） */
    data class Cell(val row: Int, val column: Int) {
        /**
         * A row or column outside 0..2 throws IllegalArgumentException, so every Cell can index
         * selected directly.
         */
        init {
            require(row in 0 until SIZE && column in 0 until SIZE) { "row and column must be in 0..2" }
        }

        val index: Int
            get() = row * SIZE + column
    }

    enum class DisplayMode {
        /** 正常 */
        DEFAULT,

        /** 错误（红色） */
        ERROR
    }

    interface OnPatternListener {
        fun onPatternStart()

        fun onPatternComplete(cells: List<Cell>)
    }

    private val density = resources.displayMetrics.density
    /**
     * Written only through addCell and cleared only in resetPattern, so it always holds exactly
     * the cells marked true in selected, in the order they were hit.
     */
    private val pattern = ArrayList<Cell>()
    private val selected = Array(SIZE) { BooleanArray(SIZE) }
    private var displayMode = DisplayMode.DEFAULT
    /**
     * True from the first cell hit until ACTION_UP or ACTION_CANCEL. While it is true, onDraw
     * extends the line to the finger.
     */
    private var patternInProgress = false
    /**
     * The last touch position, where onDraw ends the trailing line segment.
     */
    private var touchX = 0f
    private var touchY = 0f
    private var onPatternListener: OnPatternListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val linePath = Path()

    /**
     * One shared instance, so removeCallbacks can cancel a clear that is already posted.
     */
    private val clearPatternRunnable = Runnable { clearPattern() }

    fun setOnPatternListener(listener: OnPatternListener?) {
        onPatternListener = listener
    }

    /** 设置当前图案的显示状态（不改变已划的点） */
    fun setPattern(mode: DisplayMode) {
        displayMode = mode
        invalidate()
    }

    /** 清空已划的图案，恢复默认显示 */
    fun clearPattern() {
        resetPattern()
        invalidate()
    }

    /** delay 毫秒后清空图案 */
    fun postClearPatternRunnable(delay: Long) {
        // Removing first means repeated calls leave only the most recent clear pending.
        removeCallbacks(clearPatternRunnable)
        postDelayed(clearPatternRunnable, delay)
    }

    fun removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable)
    }

    private fun resetPattern() {
        pattern.clear()
        for (row in selected) row.fill(false)
        // Any wrong-pattern display also ends when the pattern is cleared.
        displayMode = DisplayMode.DEFAULT
        patternInProgress = false
    }

    // ---------- 尺寸与命中 ----------

    private fun cellWidth(): Float = (measuredWidth - paddingLeft - paddingRight) / SIZE.toFloat()

    private fun cellHeight(): Float = (measuredHeight - paddingTop - paddingBottom) / SIZE.toFloat()

    private fun centerX(column: Int): Float = paddingLeft + cellWidth() * (column + 0.5f)

    private fun centerY(row: Int): Float = paddingTop + cellHeight() * (row + 0.5f)

    /**
     * With 100px cells, circles have a radius of 30px, while touches count within 35px
     * (HIT_FACTOR). A finger can hit slightly outside the drawn ring.
     */
    private fun circleRadius(): Float = min(cellWidth(), cellHeight()) * CIRCLE_FACTOR

    /** (x, y) 落在某个点的命中圆内时返回该点 */
    private fun cellAt(x: Float, y: Float): Cell? {
        val cw = cellWidth()
        val ch = cellHeight()
        if (cw <= 0f || ch <= 0f) return null
        // floor rather than toInt, so a touch just left of or above the padding gives -1 and is
        // rejected. Truncation would turn -0.5 into 0.
        val column = floor((x - paddingLeft) / cw).toInt()
        val row = floor((y - paddingTop) / ch).toInt()
        if (row !in 0 until SIZE || column !in 0 until SIZE) return null
        val hitRadius = min(cw, ch) * HIT_FACTOR
        val dx = x - centerX(column)
        val dy = y - centerY(row)
        if (dx * dx + dy * dy > hitRadius * hitRadius) return null
        return Cell(row, column)
    }

    /** 命中未选中的点则加入图案（跳过的中间点一并加入），返回是否有新点 */
    private fun detectAndAddHit(x: Float, y: Float): Boolean {
        val cell = cellAt(x, y) ?: return false
        if (selected[cell.row][cell.column]) return false
        if (pattern.isNotEmpty()) {
            val last = pattern[pattern.size - 1]
            val dRow = cell.row - last.row
            val dColumn = cell.column - last.column
            // This catches straight or diagonal jumps of two over a skipped cell. From (0,0) to
            // (2,2), the middle is (1,1); from (0,0) to (0,2), it is (0,1). From (0,0) to (2,1)
            // the column step is odd, so nothing is added.
            if (dRow % 2 == 0 && dColumn % 2 == 0 && (abs(dRow) == 2 || abs(dColumn) == 2)) {
                val middle = Cell(last.row + dRow / 2, last.column + dColumn / 2)
                // A middle cell already in the pattern is not repeated.
                if (!selected[middle.row][middle.column]) addCell(middle)
            }
        }
        addCell(cell)
        return true
    }

    private fun addCell(cell: Cell) {
        selected[cell.row][cell.column] = true
        pattern.add(cell)
    }

    private fun handleHit(x: Float, y: Float) {
        // onPatternStart fires only for the first new cell of a gesture, not for each later one.
        if (detectAndAddHit(x, y) && !patternInProgress) {
            patternInProgress = true
            displayMode = DisplayMode.DEFAULT
            // Keeps a scrolling parent from taking the drag while a pattern is being drawn.
            parent?.requestDisallowInterceptTouchEvent(true)
            onPatternListener?.onPatternStart()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new press cancels any pending delayed clear and starts from an empty pattern.
                removeCallbacks(clearPatternRunnable)
                resetPattern()
                handleHit(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Batched intermediate points are checked too, so a fast swipe does not skip cells
                // between events.
                for (i in 0 until event.historySize) {
                    handleHit(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                handleHit(event.x, event.y)
                // A gesture that never hit a cell ends without calling onPatternComplete.
                if (event.actionMasked == MotionEvent.ACTION_UP && patternInProgress) {
                    patternInProgress = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // A copy, so the listener's list is not emptied by a later reset.
                    onPatternListener?.onPatternComplete(ArrayList(pattern))
                }
            }
            // A cancelled gesture is dropped without telling the listener.
            MotionEvent.ACTION_CANCEL -> {
                if (patternInProgress) {
                    resetPattern()
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> return false
        }
        touchX = event.x
        touchY = event.y
        invalidate()
        return true
    }

    // ---------- 测量与绘制 ----------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // With no size limit on a side, the grid uses 300dp plus padding.
        val defaultSide = (DEFAULT_SIDE_DP * density).toInt()
        val availableWidth = if (widthMode == MeasureSpec.UNSPECIFIED) defaultSide + paddingLeft + paddingRight
        else MeasureSpec.getSize(widthMeasureSpec)
        val availableHeight = if (heightMode == MeasureSpec.UNSPECIFIED) defaultSide + paddingTop + paddingBottom
        else MeasureSpec.getSize(heightMeasureSpec)
        // 非 EXACTLY 的一边取正方形
        val side = min(availableWidth - paddingLeft - paddingRight, availableHeight - paddingTop - paddingBottom)
            .coerceAtLeast(0)
        // A side that is not EXACTLY becomes square to the smaller room. For example, width
        // EXACTLY 1080 and height AT_MOST 1500 with no padding gives side 1080, so the view is
        // 1080x1080.
        val width = if (widthMode == MeasureSpec.EXACTLY) availableWidth else side + paddingLeft + paddingRight
        val height = if (heightMode == MeasureSpec.EXACTLY) availableHeight else side + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = circleRadius()
        // Before layout, the cells have no size and nothing is drawn.
        if (radius <= 0f) return
        val color = if (displayMode == DisplayMode.ERROR) ERROR_COLOR else SELECTED_COLOR

        // 连线
        if (pattern.isNotEmpty()) {
            linePath.reset()
            pattern.forEachIndexed { i, cell ->
                if (i == 0) linePath.moveTo(centerX(cell.column), centerY(cell.row))
                else linePath.lineTo(centerX(cell.column), centerY(cell.row))
            }
            if (patternInProgress) linePath.lineTo(touchX, touchY)
            linePaint.color = color
            // Must follow the colour assignment, because setting color also replaces the alpha.
            linePaint.alpha = 0x99
            linePaint.strokeWidth = radius * 0.15f
            canvas.drawPath(linePath, linePaint)
        }

        // 圆点
        paint.strokeWidth = 1.5f * density
        for (row in 0 until SIZE) {
            for (column in 0 until SIZE) {
                val cx = centerX(column)
                val cy = centerY(row)
                if (selected[row][column]) {
                    paint.style = Paint.Style.STROKE
                    paint.color = color
                    canvas.drawCircle(cx, cy, radius, paint)
                    paint.style = Paint.Style.FILL
                    // Selected cells get a ring plus a filled dot a third of the ring's radius,
                    // both in the mode's colour.
                    canvas.drawCircle(cx, cy, radius / 3f, paint)
                } else {
                    paint.style = Paint.Style.STROKE
                    paint.color = NORMAL_COLOR
                    canvas.drawCircle(cx, cy, radius, paint)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops a posted clear from running after the view has left its window.
        removeCallbacks(clearPatternRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SIZE = 3
        private const val DEFAULT_SIDE_DP = 300

        /** 圆圈半径占格子边长的比例 */
        private const val CIRCLE_FACTOR = 0.3f

        /** 命中半径占格子边长的比例 */
        private const val HIT_FACTOR = 0.35f

        private const val NORMAL_COLOR = 0xFFC8C8C8.toInt()
        private const val SELECTED_COLOR = 0xFF3F8CFF.toInt()
        private const val ERROR_COLOR = 0xFFF4333C.toInt()
    }
}
