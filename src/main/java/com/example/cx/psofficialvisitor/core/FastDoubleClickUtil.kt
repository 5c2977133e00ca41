/*
 * Ignores clicks that come under 500 ms after the last accepted click, using one timestamp shared
 * by every caller.
 */
package com.example.cx.psofficialvisitor.core

import android.os.SystemClock

/**
 * 防止快速重复点击
 */
object FastDoubleClickUtil {

    private const val MIN_CLICK_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * 距上次有效点击不足 500ms 时返回 true（本次点击应忽略）
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        val interval = now - lastClickTime
        // Rejected clicks keep the old time. For example, a click accepted at 1000 makes a click
        // at 1300 rejected (300 ms) and a click at 1600 accepted (600 ms).
        if (lastClickTime != 0L && interval > 0 && interval < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
