/*
 * Converts between GCJ-02 and WGS-84 coordinates; only the GCJ-02 to WGS-84 direction is public.
 * That direction runs the forward shift and subtracts it, so its result is an approximation.
 * Points outside a fixed rectangle around China get no shift in either direction, so they come
 * back unchanged.
 */
package com.example.cx.psofficialvisitor.utils

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标转换：GCJ-02（火星坐标，高德/腾讯）与 WGS-84（GPS）
 */
object GPSUtil {
    private const val PI = 3.1415926535897932384626
    /** 克拉索夫斯基椭球长半轴 */
    private const val A = 6378245.0
    /** 椭球第一偏心率的平方 */
    private const val EE = 0.00669342162296594323

    /**
     * GCJ-02 转 WGS-84，返回 [纬度, 经度]
     */
    @JvmStatic
    fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        val gps = gps84_To_Gcj02(lat, lon)
        // The shift d = gcj(p) - p is measured at the GCJ point instead of the unknown WGS point,
        // and the result p - d is written here as 2p - gcj(p).
        return doubleArrayOf(lat * 2 - gps[0], lon * 2 - gps[1])
    }

    /**
     * WGS-84 转 GCJ-02，返回 [纬度, 经度]
     */
    private fun gps84_To_Gcj02(lat: Double, lon: Double): DoubleArray {
        if (outOfChina(lat, lon)) {
            return doubleArrayOf(lat, lon)
        }
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // These convert the length offsets from the transform polynomials into degrees. They use
        // the ellipsoid's meridian radius of curvature for latitude and the parallel-circle radius
        // for longitude, both at this latitude.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(lat + dLat, lon + dLon)
    }

    private fun outOfChina(lat: Double, lon: Double): Boolean =
        lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
