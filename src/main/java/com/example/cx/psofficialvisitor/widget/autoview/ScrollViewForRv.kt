/*
 * Forwards every scroll-position change to at most one listener, which is set through
 * setScrollViewListener. The override lets ScrollView handle the change first and then passes the
 * new and old offsets on.
 */
package com.example.cx.psofficialvisitor.widget.autoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 可监听滚动位置的 ScrollView
 */
class ScrollViewForRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: ScrollViewForRv?, x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var scrollViewListener: ScrollViewListener? = null

    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    /**
     * l and t are the new horizontal and vertical offsets, and oldl and oldt are the previous
     * ones. With no listener set, only ScrollView's own handling runs.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
