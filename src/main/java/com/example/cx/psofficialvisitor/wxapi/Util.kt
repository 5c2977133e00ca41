/*
 * Encodes a bitmap as PNG bytes for a WeChat share thumbnail. It can optionally recycle the bitmap
 * once the bytes are written.
 */
package com.example.cx.psofficialvisitor.wxapi

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 微信分享的缩略图工具
 */
object Util {
    /**
     * 位图压缩为 PNG 字节数组（微信缩略图）
     */
    @JvmStatic
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // Recycling happens after compress, so the caller must not use the bitmap again when
            // needRecycle is true.
            bmp.recycle()
        }
        return output.toByteArray()
    }
}
