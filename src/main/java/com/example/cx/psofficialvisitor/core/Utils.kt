/*
 * Stateless helpers for Android UI and input handling, kept in one object so callers need no
 * instance. They cover formatting prices, filtering and checking strings, reading screen size and
 * app version, and building rounded or oval background drawables. The drawable builders chain
 * together: the selector builder makes a translucent and an opaque rounded shape and hands both to
 * the state-list builder. The screen properties read the context from AppContextUtil, so it must
 * be ready before they are used.
 */
package com.example.cx.psofficialvisitor.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.WindowManager
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 一些工具
 */

object Utils {

    fun getColor(context: Context, res: Int): Int {
        return context.resources.getColor(res)
    }

    /**
     * 是不是数字
     */
    fun isNumeric(str: String?): Boolean {
        // The star allows zero digits, so an empty string counts as numeric.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str)
        return isNum.matches()
    }

    /**
     * The price is read as a number of cents. For example, "1250" becomes "¥12.50". Zero, negative
     * or unparseable input keeps the "免费" default.
     */
    fun getPriceStr(price: String?): String {
        var priceStr = "免费"
        try {
            val p = java.lang.Double.valueOf(price)
            if (p > 0) {
                priceStr = "¥" + DecimalFormat("0.00").format(p / 100)
            }
        } catch (e: Exception) {
            Log.e("price exception", e.message ?: "")
        }

        return priceStr
    }

    /**
     * 过滤掉是数字以外的字符
     */
    fun filterNumber(number: String): String {
        // Because the brackets and parentheses are inside the character class, '(' and ')' survive
        // along with the digits.
        val regEx = "[^(0-9)]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(number)
        return m.replaceAll("")
    }

    fun filter(character: String): String {
        val regex = "[^(a-zA-Z0-9.,_+=/!@#$%^&8=*~`)]"
        val p = Pattern.compile(regex)
        val m = p.matcher(character)
        return m.replaceAll("")
    }

    fun getScreenWidth(context: Context): Float {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.width.toFloat()
    }

    val heightPixels: Float
        get() = AppContextUtil.getInstance().resources.displayMetrics.heightPixels.toFloat()

    val widthPixels: Float
        get() = AppContextUtil.getInstance().resources.displayMetrics.widthPixels.toFloat()

    /**
     * Height divided by width, for example 1920 / 1080 gives about 1.78.
     */
    val screenRadio: Float
        get() = heightPixels / widthPixels

    /**
     * 获取真实的屏幕高度
     * @return 像素高度
     */
    val screenHeight: Float
        get() {
            val point = Point()
            val w = AppContextUtil.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // getRealSize includes the system bars, unlike heightPixels above.
            w.defaultDisplay.getRealSize(point)
            return point.y.toFloat()
        }

    /**
     * Converts dp to px using the system density, adding 0.5 to round. For example, 10 dp at
     * density 3 gives 30.5, which truncates to 30.
     */
    fun px(dipValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 获取VersionName
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            // ---get the package info---
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }


    /**
     * 获取版本号
     */
    fun getVersion(context: Context): Int {
        var versionCode = -1
        try {
            // ---get the package info---
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionCode
    }


    /**
     * The pressed and selected states get a copy of the colour with the given alpha, while the
     * normal state gets it opaque. The radius is in dp.
     */
    fun getRoundSelectorDrawable(alpha: Int, color: Int, radir: Int): StateListDrawable {
        return getStateListDrawable(getRoundDrawalbe(alpha, color, radir), getRoundDrawalbe(color, radir))
    }

    fun getRoundDrawalbe(alpha: Int, color: Int, radir: Int): Drawable {
        // Keeps the RGB channels of color and replaces its alpha with the alpha argument.
        val transaents = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        return getRoundDrawalbe(transaents, radir)
    }

    fun getRoundDrawalbe(color: Int, radir: Int): Drawable {
        val px = px(radir.toFloat())
        val colors = intArrayOf(color, color)
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.cornerRadius = px.toFloat()
        return drawable
    }

    fun getStateListDrawable(pressDrawable: Drawable, normalDrawable: Drawable): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_selected), pressDrawable)
        // StateListDrawable uses the first state that matches. The empty set matches everything,
        // so it has to be added last or it would hide the pressed and selected states.
        drawable.addState(IntArray(0), normalDrawable)
        return drawable
    }

    /**
     * 获取circle type的选中xml
     */
    fun getSelectDrawable(color: Int): StateListDrawable {
        val drawable = StateListDrawable()
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.OVAL
        shapeDrawable.setColor(color)
        drawable.addState(intArrayOf(android.R.attr.state_selected), shapeDrawable)
        // With no drawable for the default state, the oval shows only while selected.
        drawable.addState(IntArray(0), null)
        return drawable
    }

    /**
     * 转换为半角
     */
    fun toDBC(str: String): String {
        val c = str.toCharArray()
        var i = 0
        val j = c.size
        while (i < j) {
            // 12288 is the full-width space, U+3000.
            if (c[i].toInt() == 12288) {
                c[i] = ' '
            } else if (c[i].toInt() > 65280 && c[i].toInt() < 65375) {
                // Full-width characters U+FF01 to U+FF5E sit 65248 above their ASCII forms. For
                // example, 'Ａ' (65313) becomes 'A' (65).
                c[i] = (c[i] - 65248).toChar()
            }
            i++
        }
        return String(c)
    }

    /**
     * 检查登陆帐号
     */
    fun checkAccount(account: String): Boolean {
        val length = account.length
        // Accepts lengths from 6 to 20 inclusive.
        if (length > 20 || account.length < 6) {
            return false
        }
        return true
    }

    /**
     * 检查密码
     */
    fun checkPWD(pwd: String): Boolean {
        // Only a minimum length is checked, with no upper limit and no rule on which characters
        // are used.
        return pwd.length >= 6
    }


}
