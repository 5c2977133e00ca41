/*
 * A vertical linear layout manager that refuses vertical scrolling, so the user cannot drag the
 * list.
 */
package com.example.cx.psofficialvisitor.activity.test

import androidx.recyclerview.widget.LinearLayoutManager

class SelfTestNoScrollLayoutManager(private val activity: SelfTestActivity) : LinearLayoutManager(activity) {

    override fun canScrollVertically(): Boolean {
        //不允许滑行
        return false
    }
}
