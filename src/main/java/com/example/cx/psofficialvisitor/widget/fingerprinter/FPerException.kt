/*
 * Carries an error code and a user-facing message for fingerprint failures. The one-argument
 * constructor takes its message from defaultMessage. That maps the three local codes to their own
 * texts and gives a generic text for any other code, such as a system error code.
 */
package com.example.cx.psofficialvisitor.widget.fingerprinter

/**
 * 指纹识别不可用或出错时 RxFingerPrinter 发出的异常
 * code：下面的常量，或系统 FingerprintManager 的错误码
 */
class FPerException(val code: Int, val displayMessage: String) : Exception(displayMessage) {

    constructor(code: Int) : this(code, defaultMessage(code))

    companion object {
        /** 系统版本低于 6.0，没有指纹接口 */
        const val SYSTEM_API_ERROR = 10001

        /** 设备没有指纹硬件 */
        const val HARDWARE_MISSING = 10002

        /** 没有录入指纹 */
        const val NO_FINGERPRINTERS = 10003

        private fun defaultMessage(code: Int): String = when (code) {
            SYSTEM_API_ERROR -> "系统版本过低，不支持指纹识别"
            HARDWARE_MISSING -> "当前设备不支持指纹识别"
            NO_FINGERPRINTERS -> "当前设备未录入指纹"
            else -> "指纹识别出错"
        }
    }
}
