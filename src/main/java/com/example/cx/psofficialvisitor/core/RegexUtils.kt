/*
 * Checks mobile numbers against one whole-string pattern. null gives false, 13000000000 passes,
 * and 12000000000 fails at the second digit.
 */
package com.example.cx.psofficialvisitor.core

import java.util.regex.Pattern

/**
 * 正则校验
 */
object RegexUtils {

    /** 中国大陆手机号：11 位，1 开头，第二位 3-9 */
    private val MOBILE = Pattern.compile("^1[3-9]\\d{9}$")

    @JvmStatic
    fun checkMobile(mobile: String?): Boolean {
        return mobile != null && MOBILE.matcher(mobile).matches()
    }
}
