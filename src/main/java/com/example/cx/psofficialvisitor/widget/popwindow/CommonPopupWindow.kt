/*
 * Builds a PopupWindow from a view or a layout and, while it is shown, can dim the hosting
 * Activity's window. Builder collects the settings, and create applies them and hands the content
 * view to the ViewInterface so callers can wire up child views. The two show overrides dim the
 * Activity after the window appears, and dismiss restores full opacity. The dimmed flag makes that
 * restore happen only after a dim, and only once.
 */
package com.example.cx.psofficialvisitor.widget.popwindow

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * 通用 PopupWindow，用 Builder 创建
 * setBackGroundLevel 在显示时把 Activity 窗口调暗，dismiss 时恢复
 */
class CommonPopupWindow private constructor(context: Context) : PopupWindow(context) {

    interface ViewInterface {
        fun getChildView(view: View?, layoutResId: Int)
    }

    /**
     * Walks the ContextWrapper layers until it reaches an Activity. If the chain holds none, the
     * popup still shows but never dims.
     */
    private val activity: Activity? = findActivity(context)
    /**
     * The window alpha used while the popup is shown. create clamps it to 0..1, and 1 means no
     * dimming.
     */
    private var backGroundLevel = 1f
    private var dimmed = false

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // The dim runs after super, so isShowing already reflects whether the window actually
        // appeared.
        super.showAtLocation(parent, gravity, x, y)
        dimBackground()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        dimBackground()
    }

    override fun dismiss() {
        super.dismiss()
        restoreBackground()
    }

    private fun dimBackground() {
        // Does nothing when no dimming was asked for or the show did not take effect. For example,
        // a level of 0.5 sets the Activity window alpha to half.
        if (backGroundLevel >= 1f || !isShowing) return
        val window = activity?.window ?: return
        val params = window.attributes
        params.alpha = backGroundLevel
        window.attributes = params
        dimmed = true
    }

    private fun restoreBackground() {
        // Keeps dismiss from touching the window alpha when this popup never dimmed it, and keeps
        // a second dismiss from resetting it again.
        if (!dimmed) return
        dimmed = false
        val window = activity?.window ?: return
        val params = window.attributes
        params.alpha = 1f
        window.attributes = params
    }

    class Builder(private val context: Context) {
        private var view: View? = null
        /**
         * 0 means no layout. The two setView overloads each clear the other's value, so the last
         * call wins.
         */
        private var layoutResId = 0
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var outsideTouchable = true
        /**
         * -1 leaves the framework's default animation in place.
         */
        private var animationStyle = -1
        private var backGroundLevel = 1f
        private var viewInterface: ViewInterface? = null

        fun setView(view: View): Builder {
            this.view = view
            this.layoutResId = 0
            return this
        }

        fun setView(@LayoutRes layoutResId: Int): Builder {
            this.view = null
            this.layoutResId = layoutResId
            return this
        }

        fun setWidthAndHeight(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        /** 点击外部是否关闭；false 时弹窗不抢焦点，外部触摸交给下层窗口 */
        fun setOutsideTouchable(touchable: Boolean): Builder {
            this.outsideTouchable = touchable
            return this
        }

        fun setAnimationStyle(animationStyle: Int): Builder {
            this.animationStyle = animationStyle
            return this
        }

        /** 显示时背景透明度（0~1，1 为不变暗） */
        fun setBackGroundLevel(level: Float): Builder {
            this.backGroundLevel = level
            return this
        }

        fun setViewOnclickListener(listener: ViewInterface): Builder {
            this.viewInterface = listener
            return this
        }

        fun create(): CommonPopupWindow {
            val popupWindow = CommonPopupWindow(context)
            // A given view takes precedence. Otherwise the layout is inflated with no parent, so
            // its root layout params are not resolved against any container.
            val contentView = view ?: LayoutInflater.from(context).inflate(layoutResId, null)
            popupWindow.contentView = contentView
            popupWindow.width = width
            popupWindow.height = height
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = outsideTouchable
            // One flag drives both settings. When outside touches close the popup, it also takes
            // focus, and with it the back key; otherwise touches outside go to the window below.
            popupWindow.isFocusable = outsideTouchable
            if (animationStyle != -1) {
                popupWindow.animationStyle = animationStyle
            }
            popupWindow.backGroundLevel = backGroundLevel.coerceIn(0f, 1f)
            // Called last, once the window is configured. layoutResId is 0 when a View was given.
            viewInterface?.getChildView(contentView, layoutResId)
            return popupWindow
        }
    }

    companion object {
        private fun findActivity(context: Context): Activity? {
            var ctx: Context? = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }
    }
}
