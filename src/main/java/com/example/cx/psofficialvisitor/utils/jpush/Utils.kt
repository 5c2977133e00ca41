/*
 * Holds three message type code constants and two helpers: one returns the class name of the top
 * activity in the first running task via ActivityManager, the other renders every Bundle key and
 * value as a map string.
 */
package com.example.cx.psofficialvisitor.utils.jpush

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.example.cx.psofficialvisitor.core.AppContextUtil

object Utils {
    /**
     * 试卷
     */
    const val CODE_PAPER_TEST = "1"
    /**
     * 系统
     */
    const val CODE_SYSTEM = "2"
    /**
     * 订单
     */
    const val CODE_ORDER = "3"


    fun getRunningActivityName(): String {

        val activityManager = AppContextUtil.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningActivity: String

        try {
            runningActivity = activityManager.getRunningTasks(1).first().let {
                it.topActivity!!.className
            }

            return runningActivity
        } catch (e: Exception) {
            // Any exception, such as an empty task list or a null top activity, gives an empty
            // string instead of being thrown.
            return ""
        }
    }


    fun getBundleString(bundle: Bundle): String {
        val hashMap = HashMap<String, Any?>().apply {
            bundle.keySet().forEach {

                put(it, bundle.get(it))
            }
        }
        return hashMap.toString()

    }
}
