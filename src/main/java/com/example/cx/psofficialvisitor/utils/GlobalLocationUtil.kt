/*
 * Requests one AMap location fix per init and passes a successful result to the caller's listener.
 * init destroys any client still waiting and starts a new one-shot client with address lookup.
 * That client destroys itself after its first callback, and failures are only logged.
 */
package com.example.cx.psofficialvisitor.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.example.cx.psofficialvisitor.core.LogUtil

/**
 * 高德定位：每次 init 定位一次，成功后回调
 */
object GlobalLocationUtil {

    interface GlobalLocationListener {
        fun onSuccess(aMapLocation: AMapLocation)
    }

    private var mLocationClient: AMapLocationClient? = null

    fun init(context: Context, listener: GlobalLocationListener) {
        mLocationClient?.onDestroy()
        // Using the application context keeps the client from holding on to an Activity.
        val client = AMapLocationClient(context.applicationContext ?: context)
        val option = AMapLocationClientOption()
        option.setOnceLocation(true)
        option.setNeedAddress(true)
        client.setLocationOption(option)
        client.setLocationListener(AMapLocationListener { aMapLocation ->
            if (aMapLocation != null && aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                listener.onSuccess(aMapLocation)
            } else {
                LogUtil.e("定位失败: " + aMapLocation?.errorCode + " " + aMapLocation?.errorInfo)
            }
            client.onDestroy()
            // The identity check stops this callback from clearing a newer client stored by a
            // later init.
            if (mLocationClient === client) mLocationClient = null
        })
        mLocationClient = client
        client.startLocation()
    }
}
