/*
 * Keeps one process-wide stack of live activities, newest on top. Adding an activity moves it to
 * the top. Lookups by simple class name scan from the top, and clearAllActivitys finishes every
 * activity still on the stack.
 */
package com.example.cx.psofficialvisitor.core

import android.app.Activity
import java.util.Stack

/**
 * Activity 栈管理：BaseActivity 创建时加入、销毁时移除
 */
class ActivityManager private constructor() {

    private val activityStack = Stack<Activity>()

    companion object {
        private val INSTANCE = ActivityManager()

        @JvmStatic
        fun getInstance(): ActivityManager = INSTANCE

        /**
         * 与 getInstance() 相同，供按属性读取的调用处使用
         */
        val instance: ActivityManager
            // This JVM name avoids a clash with the getInstance() function, which would otherwise
            // share the property getter's name.
            @JvmName("getInstanceField")
            get() = INSTANCE
    }

    fun addActivity(activity: Activity) {
        // Removing first keeps each activity on the stack at most once and moves a re-added one to
        // the top.
        activityStack.remove(activity)
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 按类名（simpleName）找到栈中最近加入的 Activity
     */
    fun getActivity(simpleName: String): Activity? {
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity.javaClass.simpleName == simpleName) {
                return activity
            }
        }
        return null
    }

    /**
     * 栈中是否存在该类名（simpleName）且未结束的 Activity
     */
    fun checkExist(simpleName: String): Boolean {
        val activity = getActivity(simpleName)
        return activity != null && !activity.isFinishing
    }

    /**
     * 结束所有 Activity
     */
    fun clearAllActivitys() {
        // Finishing works on a copy taken before clearing, so removeActivity calls made as
        // activities are destroyed never change the list being walked. The newest activities are
        // finished first.
        val all = ArrayList(activityStack)
        activityStack.clear()
        for (activity in all.reversed()) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
