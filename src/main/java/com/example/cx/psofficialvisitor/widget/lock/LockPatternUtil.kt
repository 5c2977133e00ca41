/*
 * Turns a gesture pattern into a SHA-1 digest of its cell indices in drawing order. It also
 * compares a drawn pattern with a stored digest, so only the digest has to be kept.
 */
package com.example.cx.psofficialvisitor.widget.lock

import java.security.MessageDigest

/**
 * 手势密码工具：图案转 SHA-1 摘要保存，校验时比对摘要
 */
object LockPatternUtil {

    /** 按顺序取各点的 index（0~8）作为字节，求 SHA-1 */
    @JvmStatic
    fun patternToHash(pattern: List<LockPatternView.Cell>): ByteArray {
        // Order matters: the same cells drawn in another order give different bytes and a
        // different digest.
        val bytes = ByteArray(pattern.size) { i -> pattern[i].index.toByte() }
        return MessageDigest.getInstance("SHA-1").digest(bytes)
    }

    /** 图案与保存的摘要一致时返回 true；没有保存过密码时返回 false */
    @JvmStatic
    fun checkPattern(pattern: List<LockPatternView.Cell>, password: ByteArray?): Boolean {
        if (password == null || pattern.isEmpty()) return false
        return MessageDigest.isEqual(patternToHash(pattern), password)
    }
}
