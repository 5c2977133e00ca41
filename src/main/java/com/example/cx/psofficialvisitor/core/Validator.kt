/*
 * isMobile only delegates to RegexUtils.checkMobile, so the two always agree.
 */
package com.example.cx.psofficialvisitor.core

/**
 * 输入校验
 */
object Validator {

    /**
     * 是否为中国大陆手机号（11 位，1 开头，第二位 3-9）
     */
    @JvmStatic
    fun isMobile(mobile: String?): Boolean {
        return RegexUtils.checkMobile(mobile)
    }
}
