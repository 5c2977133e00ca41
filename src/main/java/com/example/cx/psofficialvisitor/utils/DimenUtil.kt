/*
 * Converts dp to whole pixels using the app context's screen density, rounding by adding 0.5
 * before truncating. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
 */
package com.example.cx.psofficialvisitor.utils

import com.example.cx.psofficialvisitor.core.AppContextUtil

/**
 * 尺寸换算
 */
object DimenUtil {

    /**
     * dp 转 px
     */
    @JvmStatic
    fun dip2px(dpValue: Float): Int {
        val density = AppContextUtil.getInstance().resources.displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
