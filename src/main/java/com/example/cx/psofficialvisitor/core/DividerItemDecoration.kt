/*
 * Draws RecyclerView dividers: getItemOffsets reserves space beside each item and onDraw paints
 * into it through drawRect, which uses the resolved drawable when there is one and the solid paint
 * otherwise. The resource constructor relies on the top-level helpers, which turn a color resource
 * or ColorDrawable into the paint color with a 1px size and any other drawable into a size from
 * its intrinsic dimensions. Grid mode asks GridLayoutManager span lookups for columns when present
 * and uses position arithmetic otherwise.
 */
package com.example.cx.psofficialvisitor.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RecyclerView 分割线
 *
 * orientation：
 *  0 竖直列表，分割线画在每项下方（横线）
 *  1 水平列表，分割线画在每项右侧（竖线）
 *  2 网格，项与项之间横竖都画
 */
class DividerItemDecoration private constructor(
    private val orientation: Int,
    private val dividerSize: Int,
    color: Int,
    private val drawable: Drawable?
) : RecyclerView.ItemDecoration() {

    companion object {
        const val VERTICAL_LIST = 0
        const val HORIZONTAL_LIST = 1
        const val GRID = 2

        /**
         * The hex literal is beyond Int range so Kotlin reads it as a Long; toInt keeps its ARGB
         * bits, making the value negative.
         */
        private const val DEFAULT_COLOR = 0xFFE5E5E5.toInt()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /**
     * 默认分割线：1px 浅灰
     */
    constructor(context: Context?, orientation: Int) : this(orientation, 1, DEFAULT_COLOR, null)

    /**
     * 分割线取自资源：颜色资源画 1px 的该颜色线，图片资源按其固有尺寸画
     */
    constructor(context: Context, orientation: Int, drawableId: Int) :
            this(orientation, sizeOf(context, drawableId, orientation), colorOf(context, drawableId), drawableOf(context, drawableId))

    /**
     * 指定分割线粗细（px）和颜色
     */
    constructor(context: Context?, orientation: Int, dividerHeight: Int, dividerColor: Int) :
            this(orientation, dividerHeight, dividerColor, null)

    init {
        // init runs inside the primary constructor, so every secondary one also fails with
        // IllegalArgumentException on other values, after the resource constructor has already
        // resolved its drawable.
        require(orientation in VERTICAL_LIST..GRID) { "orientation must be 0 (vertical list), 1 (horizontal list) or 2 (grid)" }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position reserves no space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        when (orientation) {
            VERTICAL_LIST -> outRect.set(0, 0, 0, dividerSize)
            HORIZONTAL_LIST -> outRect.set(0, 0, dividerSize, 0)
            else -> {
                // 把列间距平均分到各列，使每列宽度相同
                val spanCount = spanCount(parent)
                val column = spanIndex(parent, position, spanCount)
                // Example with 3 columns and dividerSize 9: columns 0, 1, 2 get left 0, 3, 6 and
                // right 6, 3, 0, so each item gives up 6px and every pair of neighbours' right
                // plus left makes 9.
                val left = column * dividerSize / spanCount
                // Forcing 0 on the last column keeps an item that spans to the edge flush; with
                // the values above, an item at column 1 spanning 2 of 3 would otherwise get a
                // right gap of 3.
                val right = if (isLastColumn(parent, position, spanCount)) 0 else dividerSize - (column + 1) * dividerSize / spanCount
                outRect.set(left, 0, right, dividerSize)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerSize <= 0) return
        when (orientation) {
            VERTICAL_LIST -> drawHorizontalLines(c, parent, parent.paddingLeft, parent.width - parent.paddingRight)
            HORIZONTAL_LIST -> drawVerticalLines(c, parent, true)
            else -> {
                drawHorizontalLines(c, parent, null, null)
                drawVerticalLines(c, parent, false)
            }
        }
    }

    /** 每项下方的横线；left/right 为 null 时取该项自身宽度（网格） */
    private fun drawHorizontalLines(c: Canvas, parent: RecyclerView, left: Int?, right: Int?) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
            val bottom = top + dividerSize
            val l = left ?: (child.left - params.leftMargin)
            // In grid mode the line is widened by gridGap so it also covers the gap to the next
            // column and meets the vertical lines.
            val r = right ?: (child.right + params.rightMargin + gridGap(parent, child))
            drawRect(c, l, top, r, bottom)
        }
    }

    /** 每项右侧的竖线 */
    private fun drawVerticalLines(c: Canvas, parent: RecyclerView, fullHeight: Boolean) {
        val spanCount = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only grid mode skips last-column items; a horizontal list draws a full-height line
            // after every item, the last included.
            if (!fullHeight) {
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || isLastColumn(parent, position, spanCount)) continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin + Math.round(child.translationX)
            val right = left + dividerSize
            val top = if (fullHeight) parent.paddingTop else child.top - params.topMargin
            val bottom = if (fullHeight) parent.height - parent.paddingBottom else child.bottom + params.bottomMargin
            drawRect(c, left, top, right, bottom)
        }
    }

    /** 网格中该项右侧的间隔宽度（最后一列为 0） */
    private fun gridGap(parent: RecyclerView, child: View): Int {
        val position = parent.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return 0
        return if (isLastColumn(parent, position, spanCount(parent))) 0 else dividerSize
    }

    private fun drawRect(c: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(c)
        } else {
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }

    private fun spanCount(parent: RecyclerView): Int {
        // Any other layout manager counts as one column, so every position is both column 0 and
        // the last column and grid offsets lose their left and right parts.
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
    }

    private fun spanIndex(parent: RecyclerView, position: Int, spanCount: Int): Int {
        val lm = parent.layoutManager
        if (lm is GridLayoutManager) {
            return lm.spanSizeLookup.getSpanIndex(position, spanCount)
        }
        // Other managers, staggered grids included, take position modulo span count, e.g. position
        // 7 with 3 spans is column 1.
        return position % spanCount
    }

    private fun isLastColumn(parent: RecyclerView, position: Int, spanCount: Int): Boolean {
        val lm = parent.layoutManager
        if (lm is GridLayoutManager) {
            val lookup = lm.spanSizeLookup
            // Example: 4 spans, an item at span index 2 with span size 2 gives 2 + 2 >= 4, so it
            // is last.
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount
        }
        return (position + 1) % spanCount == 0
    }
}

private fun isColorResource(context: Context, resId: Int): Boolean {
    return try {
        context.resources.getResourceTypeName(resId) == "color"
    } catch (e: Exception) {
        false
    }
}

private fun drawableOf(context: Context, resId: Int): Drawable? {
    if (isColorResource(context, resId)) return null
    // A ColorDrawable is dropped so that colorOf feeds its color to the paint and sizeOf falls
    // back to 1px.
    return ContextCompat.getDrawable(context, resId)?.takeIf { it !is ColorDrawable }
}

private fun colorOf(context: Context, resId: Int): Int {
    // Any other resource yields transparent; that paint shows only if drawableOf also returned
    // null, which leaves the line invisible.
    if (isColorResource(context, resId)) return ContextCompat.getColor(context, resId)
    val d = ContextCompat.getDrawable(context, resId)
    return if (d is ColorDrawable) d.color else Color.TRANSPARENT
}

private fun sizeOf(context: Context, resId: Int, orientation: Int): Int {
    val d = drawableOf(context, resId) ?: return 1
    // Grid takes the larger dimension for both line directions, e.g. a drawable 6 wide and 2 high
    // gives 6.
    return when (orientation) {
        // maxOf covers drawables that report -1 for having no intrinsic size, so such a drawable
        // draws 1px lines.
        DividerItemDecoration.VERTICAL_LIST -> maxOf(1, d.intrinsicHeight)
        DividerItemDecoration.HORIZONTAL_LIST -> maxOf(1, d.intrinsicWidth)
        else -> maxOf(1, maxOf(d.intrinsicHeight, d.intrinsicWidth))
    }
}
