/*
 * Encrypts and decrypts text with AES in CBC mode, using one fixed key and IV. encrypt turns UTF-8
 * bytes into Base64 ciphertext, and decrypt reverses it.
 */
package com.example.cx.psofficialvisitor.core

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 与服务端约定的 AES 加解密（AES/CBC/PKCS5Padding，Base64 文本）
 * 用于登录密码、登录返回的 Data 以及请求头
 */
object AESCrypt {
    private const val KEY = "YOUR_AES_KEY_16B"
    private const val IV = "YOUR_AES_IV_16_B"

    /**
     * A new Cipher is built on each call, so no cipher state is shared between calls or threads.
     */
    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        return cipher
    }

    @JvmStatic
    fun encrypt(text: String): String {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))
    }

    /**
     * 解密失败（空串或非密文）时返回空串
     */
    @JvmStatic
    fun decrypt(text: String): String {
        return try {
            // Surrounding whitespace is trimmed before Base64 decoding. Bad Base64, wrong padding
            // and a wrong key all end in the catch.
            String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())))
        } catch (e: Exception) {
            ""
        }
    }
}
