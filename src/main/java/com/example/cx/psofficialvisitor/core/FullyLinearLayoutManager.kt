/*
 * Measures a linear list by measuring every item, so a RecyclerView with wrap_content can report
 * the full size of its content. Along the scroll axis, items get an UNSPECIFIED spec and their
 * sizes are summed. Across it, items get the parent's spec and the largest size is kept. Padding
 * is then added, and the result is clipped to the parent's constraint.
 */
package com.example.cx.psofficialvisitor.core

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于嵌套在 ScrollView 中的 RecyclerView：测量全部子项，使 wrap_content 得到完整高度（宽度）
 */
class FullyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Returning false makes RecyclerView call this onMeasure instead of running its own
     * auto-measure pass.
     */
    override fun isAutoMeasureEnabled(): Boolean = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        val vertical = orientation == VERTICAL

        var width = 0
        var height = 0
        val count = state.itemCount
        for (position in 0 until count) {
            // 已显示的行直接测量，不再重新创建
            val child = findViewByPosition(position) ?: try {
                recycler.getViewForPosition(position)
            } catch (e: IndexOutOfBoundsException) {
                break
            }
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val decorated = Rect()
            calculateItemDecorationsForChild(child, decorated)
            // getChildMeasureSpec subtracts these amounts from the available size, so a child
            // never gets room taken by parent padding, margins or decorations.
            val horizontalPadding = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + decorated.left + decorated.right
            val verticalPadding = paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + decorated.top + decorated.bottom
            val childWidthSpec: Int
            val childHeightSpec: Int
            if (vertical) {
                childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                    widthSize, widthMode, horizontalPadding, lp.width, false
                )
                // Size 0 with UNSPECIFIED lets an item take its full natural length along the
                // list's axis.
                childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED, verticalPadding, lp.height, true
                )
            } else {
                childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED, horizontalPadding, lp.width, true
                )
                childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                    heightSize, heightMode, verticalPadding, lp.height, false
                )
            }
            child.measure(childWidthSpec, childHeightSpec)
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin + decorated.left + decorated.right
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin + decorated.top + decorated.bottom
            if (vertical) {
                height += childHeight
                width = maxOf(width, childWidth)
            } else {
                width += childWidth
                height = maxOf(height, childHeight)
            }
            // Only views fetched from the Recycler have no parent. They go back to it, while
            // on-screen views stay attached.
            if (child.parent == null) {
                recycler.recycleView(child)
            }
        }
        width += paddingLeft + paddingRight
        height += paddingTop + paddingBottom

        // Example, vertical: three items 40 px tall with 4 px top and bottom margins sum to 144,
        // and 10 px top and bottom padding makes 164. Under AT_MOST 150 the height is 150; under
        // EXACTLY the spec size wins.
        val measuredWidth = when (widthMode) {
            View.MeasureSpec.EXACTLY -> widthSize
            View.MeasureSpec.AT_MOST -> minOf(width, widthSize)
            else -> width
        }
        val measuredHeight = when (heightMode) {
            View.MeasureSpec.EXACTLY -> heightSize
            View.MeasureSpec.AT_MOST -> minOf(height, heightSize)
            else -> height
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
