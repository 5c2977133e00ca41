/*
 * Builds a full-screen popup from the pop_common layout, showing either one center button or a
 * left/right button pair. Each constructor stores the parent view, calls initPop to inflate, bind,
 * fill in texts and wire clicks, then registers dismiss forwarding. A button click dismisses the
 * window before calling its listener, and taps on the top or bottom views also dismiss it. Nothing
 * appears until show() is called.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.example.cx.psofficialvisitor.R

class CommonPop {
    private var mMessage: TextView? = null
    private var mCenter: TextView? = null
    private var mTypeTow: LinearLayout? = null
    private var mLeft: TextView? = null
    private var mRight: TextView? = null
    private var mTop: View? = null
    private var contentView: View? = null
    private var mPopupWindow: PopupWindow? = null
    private var mBottom: View? = null
    private var mTitle: TextView? = null
    private var mParent: View? = null
    private var onOneClickListener: OnOneClickListener?=null
    private var onTwoClickListener: OnTwoClickListener?=null
    private var onPopDismissListener: OnPopDismissListener?=null

    /**
     * One-button form: it passes a null leftText, which makes initPop take the single
     * center-button branch.
     */
    constructor(parent: View, context: Context, title: String?, message: String?, centerText: String?, onOneClickListener: OnOneClickListener?) {
        mParent = parent
        initPop(context, title, message, centerText, null, null, onOneClickListener, null)
        addOnDismissListener()
    }

    /**
     * Two-button form: if leftText is null, initPop still takes the center-button branch, and the
     * center view gets no click handler.
     */
    constructor(parent: View, context: Context, title: String?, message: String?, leftText: String?, rightText: String?, onTwoClickListener: OnTwoClickListener?) {
        mParent = parent
        initPop(context, title, message, null, leftText, rightText, null, onTwoClickListener)
        addOnDismissListener()
    }

    private fun initPop(context: Context, title: String?, message: String?, centerText: String?, leftText: String?, rightText: String?, onOneClickListener: OnOneClickListener?, onTwoClickListener: OnTwoClickListener?) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_common, null)
        // Both dimensions are MATCH_PARENT, so the window covers the screen and the top and bottom
        // views fill the space around the dialog body.
        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mPopupWindow!!.animationStyle = R.style.pop_pay
        initPopView()
        // A null or empty title hides the title view instead of showing blank text, and the
        // message is handled the same way.
        if (title == null || title.isEmpty()) {
            mTitle!!.visibility = View.GONE
        } else {
            mTitle!!.text = title
        }
        if (message == null || message.isEmpty()) {
            mMessage!!.visibility = View.GONE
        } else {
            mMessage!!.text = message
        }
        // A null leftText is the only switch between layouts: the pair row is hidden and the
        // center button is used. An empty centerText keeps the layout's default label.
        if (leftText == null) {
            mTypeTow!!.visibility = View.GONE
            if (centerText != null) {
                if (centerText.isNotEmpty()) {
                    mCenter!!.text = centerText
                }
            }
            if (onOneClickListener != null) {
                // The click handler dismisses the popup first, so it closes even if the callback
                // throws.
                mCenter!!.setOnClickListener{
                    mPopupWindow!!.dismiss()
                    onOneClickListener.onCenterClick(it)
                }
            }
        } else {
            // Pair mode hides the center button. An empty left or right text keeps that view's
            // default label from the layout.
            mCenter!!.visibility = View.GONE
            if (leftText.isNotEmpty()) {
                mLeft!!.text = leftText
            }
            if (rightText != null && rightText.isNotEmpty()) {
                mRight!!.text = rightText
            }
            if (onTwoClickListener != null) {
                mLeft!!.setOnClickListener {
                    mPopupWindow!!.dismiss()
                    onTwoClickListener.onLeftClick(it)
                }
                mRight!!.setOnClickListener {
                    mPopupWindow!!.dismiss()
                    onTwoClickListener.onRightClick(it)
                }
            }
        }
        bgDismiss()
    }

    private fun initPopView() {
        mTitle = contentView!!.findViewById(R.id.tv_pop_title)
        mMessage = contentView!!.findViewById(R.id.tv_pop_message)
        mCenter = contentView!!.findViewById(R.id.tv_type_one)
        mTypeTow = contentView!!.findViewById(R.id.ll_type_two)
        mLeft = contentView!!.findViewById(R.id.tv_left)
        mRight = contentView!!.findViewById(R.id.tv_right)
        mTop = contentView!!.findViewById(R.id.v_top)
        mBottom = contentView!!.findViewById(R.id.v_bottom)
    }


    /**
     * Tapping outside the dialog body closes the popup without calling any button listener.
     */
    private fun bgDismiss() {
        mTop!!.setOnClickListener{mPopupWindow!!.dismiss()}
        mBottom!!.setOnClickListener{mPopupWindow!!.dismiss()}
    }


    private fun addOnDismissListener() {
        // The field is read at dismiss time, so a listener set later through
        // setOnPopDismissListener still receives the event. If it is null, nothing happens.
        mPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                onPopDismissListener?.onPopDismiss()
            }
        })
    }

    fun setOnOneClickListener(onOneClickListener: OnOneClickListener?) {
        this.onOneClickListener = onOneClickListener
    }

    fun setOnTwoClickListener(onTwoClickListener: OnTwoClickListener?) {
        this.onTwoClickListener = onTwoClickListener
    }

    fun setOnPopDismissListener(onPopDismissListener: OnPopDismissListener?) {
        this.onPopDismissListener = onPopDismissListener
    }

    /**
     * A null message leaves the current text. A non-null one does not unhide a message view that
     * was hidden at construction.
     */
    fun setMessage(message: String?) {
        if (message != null) {
            mMessage!!.text = message
        }
    }

    fun show(){
        // The popup is placed at (0,0) in the parent's window. Because the window is MATCH_PARENT,
        // it covers that window.
        mPopupWindow!!.showAtLocation(mParent, Gravity.NO_GRAVITY, 0, 0)
    }

    interface OnOneClickListener{
        fun onCenterClick(v:View)
    }
    /**
     * Used only by the two-button constructor. Each method receives the tapped view.
     */
    interface OnTwoClickListener{
        fun onLeftClick(v: View)
        fun onRightClick(v: View)
    }

    interface OnPopDismissListener{
        fun onPopDismiss()
    }
}
