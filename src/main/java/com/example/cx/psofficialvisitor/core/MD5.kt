/*
 * Turns strings into lowercase hex MD5 digests and applies a per-character XOR with a single key
 * character, both exposed through the companion object.
 */
package com.example.cx.psofficialvisitor.core

import java.security.MessageDigest

class MD5 {

    companion object {
        fun encryptMD5(input: String): String {
            // Returned unchanged when getInstance or digest throws.
            var result = ""
            try {
                val instance = MessageDigest.getInstance("MD5")
                val digest = instance.digest(input.toByteArray())
                val sb = StringBuilder()
                for (b in digest) {
                    val i = b.toInt() and 0xff//获取低八位有效值
                    var hexString = Integer.toHexString(i)//将整数转化为16进制
                    // Pads single-digit values so each byte gives two hex chars, e.g. 0x0a becomes
                    // "0a" not "a", keeping the result 32 chars long.
                    if (hexString.length == 1) {
                        //如果是1位的话，补0
                        hexString = "0$hexString"
                    }
                    sb.append(hexString)
                }
                result = sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * 异或加解密
         */
        fun xorEncrypt(input: String, key: Char = 'l') = input.mapIndexed { index, c ->
            (c.code xor key.code).toChar()
        }.joinToString("")
    }


}
