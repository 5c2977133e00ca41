/*
 * Reads connectivity through the application context, so AppContextUtil.init must have run first.
 */
package com.example.cx.psofficialvisitor.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络状态
 */
object NetUtil {

    /**
     * 当前是否有可用网络连接
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val manager = AppContextUtil.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork
        val capabilities = if (network != null) manager.getNetworkCapabilities(network) else null
        // First asks the active network for internet capability. If that check fails, the older
        // activeNetworkInfo check decides, and a missing ConnectivityManager gives false.
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return true
        }
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return info != null && info.isConnected
    }
}
