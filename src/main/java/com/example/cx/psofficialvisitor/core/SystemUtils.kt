/*
 * Asks ActivityManager whether an app or process is alive. isAppRunning scans up to 100 running
 * tasks by base-activity package. getPackageUid turns a package name into a uid that
 * isProcessRunning then matches against up to 200 running services, so the last two are used
 * together.
 */
package com.example.cx.psofficialvisitor.core

import android.app.ActivityManager
import android.content.Context

object SystemUtils {
    /**
     * 判断app是否运行
     */
    fun isAppRunning(context: Context, packageName:String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取运行的任务栈，只取前100个
        val list = activityManager.getRunningTasks(100)
        if (list.size <= 0) {
            return false
        }
        for (info in list) {
            // The !! throws if a task has no base activity, which ends the scan with an exception.
            if (info.baseActivity!!.packageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 获取应用程序uid
     */
    fun getPackageUid(context: Context, packageName: String?): Int {
        // -1 is the not-found result, returned both for an unknown package and for a null
        // packageName, since the !! throw is caught as well.
        var uid = -1
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(packageName!!, 0)
            uid = applicationInfo.uid
        } catch (e: Exception) {
            uid = -1
        }
        return uid
    }

    /**
     * 根据uid来判断某个进程是否存在
     */
    fun isProcessRunning(context: Context, uid: Int):Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServiceInfoList = activityManager.getRunningServices(200)
        if (runningServiceInfoList.size > 0) {
            for (appProcess in runningServiceInfoList) {
                if (uid == appProcess.uid) {
                    return true
                }
            }
        }
        return false
    }
}
