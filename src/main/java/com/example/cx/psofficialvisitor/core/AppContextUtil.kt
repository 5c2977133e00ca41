/*
 * Holds the Application context for code that has no Context of its own; getInstance throws
 * IllegalStateException until init has run.
 */
package com.example.cx.psofficialvisitor.core

import android.app.Application
import android.content.Context

/**
 * 全局 Application Context，App.onCreate 中调用 init 后可用
 */
object AppContextUtil {

    private var context: Context? = null

    @JvmStatic
    fun init(application: Application) {
        // Falls back to the Application itself when applicationContext is still null.
        context = application.applicationContext ?: application
    }

    @JvmStatic
    fun getInstance(): Context {
        return context ?: throw IllegalStateException("AppContextUtil.init(Application) has not been called")
    }

    /**
     * 与 getInstance() 相同，供按属性读取的调用处使用
     */
    val instance: Context
        @JvmName("getInstanceContext")
        get() = getInstance()
}
