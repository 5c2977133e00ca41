/*
 * Forwards messages to android.util.Log at five levels, with or without an explicit tag, but only
 * when DEBUG is true; with DEBUG fixed at false every call returns without logging.
 */
package com.example.cx.psofficialvisitor.core

import android.util.Log

/**
 * 有关于Log日志的辅助类，用于开发期间。 DEBUG默认为false
 *
 */
object LogUtil {

    /**
     * TAG标签
     */
    var TAG = "PsOfficialVieitor"
    /**
     * A val, so logging can be turned on only by editing this line.
     */
    val DEBUG = false

    fun v(msg: String?) {
        // msg!! throws on a null message, but only while DEBUG is true.
        if (DEBUG) Log.v(TAG, msg!!)
    }

    fun d(msg: String?) {
        if (DEBUG) Log.d(TAG, msg!!)
    }

    fun i(msg: String?) {
        if (DEBUG) Log.i(TAG, msg!!)
    }

    fun w(msg: String?) {
        if (DEBUG) Log.w(TAG, msg!!)
    }

    fun e(msg: String?) {
        if (DEBUG) Log.e(TAG, msg!!)
    }

    fun v(tag: String?, msg: String?) {
        if (DEBUG) Log.v(tag, msg!!)
    }

    fun d(tag: String?, msg: String?) {
        if (DEBUG) Log.d(tag, msg!!)
    }

    fun i(tag: String?, msg: String?) {
        if (DEBUG) Log.i(tag, msg!!)
    }

    fun w(tag: String?, msg: String?) {
        if (DEBUG) Log.w(tag, msg!!)
    }

    fun e(tag: String?, msg: String?) {
        if (DEBUG) Log.e(tag, msg!!)
    }


    fun w(tag: String?, msg: String?, ex: Throwable?) {
        if (DEBUG) Log.w(tag, msg, ex)
    }

    fun e(tag: String?, msg: String?, ex: Throwable?) {
        if (DEBUG) Log.e(tag, msg, ex)
    }

}
