/*
 * ViewPager whose paging by touch can be switched off with setScollEnable; while it is false, both
 * touch methods return false without calling the base class, so swipes neither intercept
 * children's events nor move pages.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FreeViewPager : ViewPager {

    private var scollEnable = true

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    fun setScollEnable(scollEnable: Boolean) {
        this.scollEnable = scollEnable
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scollEnable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scollEnable && super.onInterceptTouchEvent(ev)
    }
}
