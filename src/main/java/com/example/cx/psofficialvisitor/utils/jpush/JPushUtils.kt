/*
 * Sets and clears the JPush alias and tags through the app-wide context. Each call passes a
 * sequence number that identifies the operation to JPush.
 */
package com.example.cx.psofficialvisitor.utils.jpush

import cn.jpush.android.api.JPushInterface
import com.example.cx.psofficialvisitor.core.AppContextUtil

/**
 * 极光推送 别名/标签 设置
 */
object JPushUtils {

    /** 删除别名、标签时用的序列号 */
    private const val SEQUENCE_DELETE = 3

    /**
     * 设置别名（用户id）
     */
    fun setAlias(alias: String, sequence: Int) {
        JPushInterface.setAlias(AppContextUtil.getInstance(), sequence, alias)
    }

    /**
     * 设置标签，多个标签以逗号分隔
     */
    fun setTags(tags: String, sequence: Int) {
        // Accepts ASCII and full-width commas and semicolons. Trimming, dropping blanks and the
        // set remove empties and duplicates, so "a, b；a,," becomes {a, b}.
        val tagSet = tags.split(',', '，', ';', '；')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
        JPushInterface.setTags(AppContextUtil.getInstance(), sequence, tagSet)
    }

    /**
     * 删除别名
     */
    fun deleteAlias() {
        JPushInterface.deleteAlias(AppContextUtil.getInstance(), SEQUENCE_DELETE)
    }

    /**
     * 删除所有标签
     */
    fun deleteTags() {
        JPushInterface.cleanTags(AppContextUtil.getInstance(), SEQUENCE_DELETE)
    }
}
