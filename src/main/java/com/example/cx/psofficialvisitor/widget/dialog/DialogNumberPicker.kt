/*
 * Shows a titled dialog with a NumberPicker whose twelve positions display 10 through 120 in steps
 * of 10, and reports cancel or confirm clicks to an optional listener. The title comes from the
 * Builder and is written to its view in init, which onCreate calls after setContentView.
 * returnNumber turns the picker's position back into the displayed number.
 */
package com.example.cx.psofficialvisitor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.NumberPicker
import android.widget.TextView
import com.example.cx.psofficialvisitor.R

/**
 * 自定义数字选择器
 */
class DialogNumberPicker: Dialog {
    private var onNumberpickerListener: OnNumberpickerListener? = null
    private var mNumberPicker: NumberPicker? = null
    private var numberpicker_title: TextView? = null
    private var numberpicker_cancel: TextView? = null
    private var numberpicker_ensure: TextView? = null
    /**
     * Indexed by picker value minus minValue: value 1 shows numbers[0] = "10" and value 12 shows
     * numbers[11] = "120". Its length must equal maxValue - minValue + 1.
     */
    private val numbers = arrayOf(
        "10", "20", "30", "40", "50", "60", "70", "80", "90", "100", "110", "120")

    private var title: String

    class Builder {
        var title = "设置标题"

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun build(context: Context): DialogNumberPicker {
            return DialogNumberPicker(context, this)
        }
    }

    /**
     * 自定义数字选择器
     * @param context 上下文
     * @param builder builder
     */
    private constructor(context: Context, builder: Builder) : super(context) {
        title = builder.title
        // The second setGravity call replaces the first, so the window ends up centred.
        window!!.setGravity(Gravity.TOP)
        window!!.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_timepicker)
        init()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 初始化
     */
    private fun init() {
        numberpicker_cancel = findViewById(R.id.numberpicker_cancel)
        numberpicker_ensure = findViewById(R.id.numberpicker_ensure)
        numberpicker_title = findViewById(R.id.numberpicker_title)
        mNumberPicker = findViewById(R.id.numberpicker)
        numberpicker_title!!.text = title
        mNumberPicker!!.minValue = 1
        mNumberPicker!!.maxValue = 12
        // Starts on the third entry, so the picker first shows 30, and returnNumber gives 30 if
        // the user does not change it.
        mNumberPicker!!.value = 3
        mNumberPicker!!.displayedValues = numbers
        //设置每次长按更新的时间间隔（毫秒）
        mNumberPicker!!.setOnLongPressUpdateInterval(10)
        setListener()
    }

    /**
     * 设置监听器
     */
    private fun setListener() {
        // Both buttons cancel the dialog before calling the listener. With a null listener, a
        // click just closes the dialog.
        numberpicker_cancel!!.setOnClickListener {
            cancel()
            if (onNumberpickerListener != null) {
                onNumberpickerListener!!.onLeftClick()
            }
        }
        numberpicker_ensure!!.setOnClickListener {
            cancel()
            if (onNumberpickerListener != null) {
                onNumberpickerListener!!.onRightClick()
            }
        }
    }

    /**
     * 监听器
     */
    interface OnNumberpickerListener {
        fun onLeftClick()
        fun onRightClick()
    }

    /**
     * 设置监听器
     * @param onNumberpickerListener 数字选择器监听器
     */
    fun setOnDialognumberpickerListener(onNumberpickerListener: OnNumberpickerListener?) {
        this.onNumberpickerListener = onNumberpickerListener
    }

    /**
     * 设置标题
     * @param title 标题
     * @return DialogNumberPicker
     */
    fun setTitle(title: String): DialogNumberPicker {
        // Only updates the field. The title view is set from this field in init, so a call after
        // onCreate does not change the text that is shown.
        this.title = title
        return this
    }

    /**
     * 返回numberpicker中的数字
     * @return 数值
     */
    fun returnNumber(): Int {
        // Works because each displayed label is ten times the picker value: value 7 shows
        // numbers[6] = "70" and returns 70.
        return mNumberPicker!!.value * 10
    }
}
