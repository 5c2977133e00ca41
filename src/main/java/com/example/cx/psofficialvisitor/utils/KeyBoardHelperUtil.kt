/*
 * Reports soft keyboard changes for one Activity through two callbacks. keyboardHeight remembers
 * the last reported height: a pop fires whenever the hidden height changes while above the
 * threshold, and a close fires once, with the last height, when it drops back.
 */
package com.example.cx.psofficialvisitor.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 软键盘弹出/收起监听：在 DecorView 上监听全局布局变化，比较可见区域高度
 * onCreate() 开始监听，onDestory() 停止监听
 */
class KeyBoardHelperUtil(private val activity: Activity) {

    interface OnKeyBoardStatusChangeListener {
        fun OnKeyBoardPop(keyBoardheight: Int)

        fun OnKeyBoardClose(oldKeyBoardheight: Int)
    }

    private var listener: OnKeyBoardStatusChangeListener? = null

    /** 可见区域高度比屏幕高度少超过这个比例时，认为键盘已弹出 */
    private val minKeyboardRatio = 0.15f

    private var screenHeight = 0
    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val decorView = activity.window.decorView
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        // The screen height recorded in onCreate stands in while the root has no height yet.
        val rootHeight = decorView.rootView.height.takeIf { it > 0 } ?: screenHeight
        if (rootHeight <= 0) return@OnGlobalLayoutListener
        val hiddenHeight = rootHeight - visible.bottom
        // Example: a root of 2000 px gives a threshold of 300. A visible bottom of 1200 hides 800
        // and reports a pop of 800. A later bottom at or above 1700 reports a close with 800.
        if (hiddenHeight > rootHeight * minKeyboardRatio) {
            if (keyboardHeight != hiddenHeight) {
                keyboardHeight = hiddenHeight
                listener?.OnKeyBoardPop(hiddenHeight)
            }
        } else if (keyboardHeight != 0) {
            val old = keyboardHeight
            keyboardHeight = 0
            listener?.OnKeyBoardClose(old)
        }
    }

    fun onCreate() {
        screenHeight = activity.resources.displayMetrics.heightPixels
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun onDestory() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }

    fun setOnKeyBoardStatusChangeListener(listener: OnKeyBoardStatusChangeListener) {
        this.listener = listener
    }
}
