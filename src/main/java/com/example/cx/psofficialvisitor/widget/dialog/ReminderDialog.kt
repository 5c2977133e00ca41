/*
 * A modal reminder dialog that is set up through its nested Builder. build copies every Builder
 * value into the dialog's fields. onCreate inflates the layout and wires the buttons, and onStart
 * then writes the current field values into the views. Because initView runs on each onStart, the
 * chained setters change what is shown the next time the dialog starts, not while it is already on
 * screen.
 */
package com.example.cx.psofficialvisitor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.StringUtils

/**
 * The constructor is private, so instances come only from Builder.build, which passes the Builder
 * whose values are copied in init.
 */
class ReminderDialog private constructor(context: Context, builder: Builder) : Dialog(context, R.style.MyDialog) {
    private var title: CharSequence? = null
    private var reminder: CharSequence
    private var contentImage: Any? = null
    private var bottomNum: Int
    private var left: String? = null
    private var right: String? = null
    private var center: String? = null
    /**
     * These two flags are vals with no setters, so they stay as the Builder set them for the
     * dialog's whole life.
     */
    private val isFirstEmpty2: Boolean
    private val isContentClick: Boolean // 字体是否可点击

    private var tvTitle: TextView? = null
    private var tvReminder: TextView? = null
    private var ivContent: ImageView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var tvCenter: TextView? = null
    private var line: View? = null
    private var onReminderClickListener: OnReminderClickListener? = null

    init {
        this.title = builder.title
        this.reminder = builder.reminder
        this.contentImage = builder.contentImage
        this.bottomNum = builder.bottomNum
        this.left = builder.left
        this.right = builder.right
        this.center = builder.center
        this.isContentClick = builder.isContentClick
        this.isFirstEmpty2 = builder.isFirstEmpty2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This Int argument resolves to Dialog's own setContentView(int), not the Any? overload
        // below, which only stores an image.
        setContentView(R.layout.dialog_reminder)
        init()
    }

    override fun onStart() {
        super.onStart()
        initView()
    }

    /**
     * This must run after setContentView so the ids resolve inside dialog_reminder; initView later
     * dereferences these fields with !!.
     */
    private fun init() {
        tvTitle = findViewById(R.id.tv_title)
        tvReminder = findViewById(R.id.tv_reminder)
        ivContent = findViewById(R.id.contentView)
        tvLeft = findViewById(R.id.tv_left)
        tvRight = findViewById(R.id.tv_right)
        tvCenter = findViewById(R.id.tv_center)
        line = findViewById(R.id.line_two)
        setListener()
    }

    private fun setListener() {
        // Each button calls cancel before notifying the listener, so the dialog is already closing
        // when the callback runs. With no listener set, the buttons still close the dialog.
        tvLeft!!.setOnClickListener {
            cancel()
            onReminderClickListener?.onLeftClick()
        }
        tvRight!!.setOnClickListener {
            cancel()
            onReminderClickListener?.onRightClick()
        }
        tvCenter!!.setOnClickListener {
            cancel()
            onReminderClickListener?.onCenterClick()
        }
    }

    private fun initView() {
        tvTitle!!.text = title

        // A non-null image takes precedence: the text view is hidden, and the reminder,
        // isContentClick and isFirstEmpty2 settings have no effect.
        if (this.contentImage != null) {
            tvReminder!!.visibility = View.GONE
            ivContent!!.visibility = View.VISIBLE
            GlideUtils.normalWH(context, this.contentImage!!, ivContent!!)
        } else {
            // LinkMovementMethod lets clickable spans in the text react to taps, while
            // ScrollingMovementMethod lets long plain text scroll inside the view.
            if (isContentClick) {
                tvReminder!!.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tvReminder!!.movementMethod = ScrollingMovementMethod.getInstance()
            }

            // isFirstEmpty2 defaults to true, so text goes through StringUtils.retract unless
            // disabled. retract receives the plain String form of the CharSequence.
            if (isFirstEmpty2) {
                tvReminder!!.text = StringUtils.retract(reminder.toString())
            } else {
                tvReminder!!.text = reminder
            }
        }

        // Only the value 1 selects the single centre button, and 1 is the Builder default. Any
        // other value, for example 2, shows left "取消" and right "确定" with the divider. INVISIBLE
        // keeps the pair's space in the layout, whereas GONE removes the centre button entirely.
        if (ONE == bottomNum) {
            tvLeft!!.visibility = View.INVISIBLE
            tvRight!!.visibility = View.INVISIBLE
            line!!.visibility = View.INVISIBLE
            tvCenter!!.visibility = View.VISIBLE
            tvCenter!!.text = center
        } else {
            tvLeft!!.visibility = View.VISIBLE
            tvRight!!.visibility = View.VISIBLE
            line!!.visibility = View.VISIBLE
            tvCenter!!.visibility = View.GONE
            tvLeft!!.text = left
            tvRight!!.text = right
        }
    }


    fun setTitle(title: String): ReminderDialog {
        this.title = title
        return this
    }

    fun setReminder(reminder: CharSequence): ReminderDialog {
        this.reminder = reminder
        return this
    }

    /**
     * This stores an image source for GlideUtils and does not replace the layout.
     */
    fun setContentView(o: Any?): ReminderDialog {
        this.contentImage = o
        return this
    }

    fun setBottomNum(bottomNum: Int): ReminderDialog {
        this.bottomNum = bottomNum
        return this
    }

    fun setLeft(left: String): ReminderDialog {
        this.left = left
        return this
    }

    fun setRight(right: String): ReminderDialog {
        this.right = right
        return this
    }

    fun setCenter(center: String): ReminderDialog {
        this.center = center
        return this
    }

    /**
     * Passing null clears the listener; the buttons then only cancel.
     */
    fun setOnReminderClickListener(onReminderClickListener: OnReminderClickListener?) {
        this.onReminderClickListener = onReminderClickListener
    }

    interface OnReminderClickListener {
        fun onLeftClick()

        fun onRightClick()

        fun onCenterClick()
    }

    /**
     * The empty override drops the default behaviour, so the back key cannot dismiss the dialog
     * and a button must be used.
     */
    override fun onBackPressed() {}

    /**
     * Every field has a default, so build works with no calls. The defaults are a placeholder
     * title and content, one centre button, and non-clickable indented text.
     */
    class Builder {
        var title: CharSequence = "设置标题"
        var reminder: CharSequence = "设置内容"
        var contentImage: Any? = null
            /**
             * The setter is private, so the image can only be set through contentImage(o).
             */
            private set
        var bottomNum = 1
        var left: String = "取消"
        var right: String = "确定"
        var center: String = "确定"
        var isContentClick = false
        var isFirstEmpty2 = true

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun reminder(reminder: CharSequence): Builder {
            this.reminder = reminder
            return this
        }

        fun contentImage(o: Any?): Builder {
            this.contentImage = o
            return this
        }

        fun bottomNum(bottomNum: Int): Builder {
            this.bottomNum = bottomNum
            return this
        }

        fun left(left: String): Builder {
            this.left = left
            return this
        }

        fun right(right: String): Builder {
            this.right = right
            return this
        }

        fun center(center: String): Builder {
            this.center = center
            return this
        }

        fun isContentClick(isContentClick: Boolean): Builder {
            this.isContentClick = isContentClick
            return this
        }

        fun isFirstEmpty2(isFirstEmpty2: Boolean): Builder {
            this.isFirstEmpty2 = isFirstEmpty2
            return this
        }

        /**
         * build only creates the dialog; the caller still has to call show.
         */
        fun build(context: Context): ReminderDialog {
            return ReminderDialog(context, this)
        }
    }

    companion object {
        /**
         * ONE is the value that initView compares against bottomNum to choose the single-button
         * layout.
         */
        const val ONE = 1
        const val TWO = 2
    }
}
