/*
 * Shows a full-width bottom popup with three text buttons: take, select and cancel. The class is
 * itself the click listener for all three buttons and dispatches by view id in onClick. Take and
 * select forward the tapped view to the registered OnPopClickListener and then dismiss the popup,
 * while cancel only dismisses it. The labels of the first two buttons can be replaced after
 * construction through setTextOne and setTextTwo.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

/**
 * 拍照的pop
 */
class PopTakePhoto : View.OnClickListener {

    /**
     * pop宣告的view
     */
    private lateinit var mView: View

    /**
     * pop要依附的view的
     */
    private val mParent: View

    /**
     * popWindow
     */
    private lateinit var mCommonPopupWindow: CommonPopupWindow

    /**
     * 第一个拍照
     */
    private lateinit var tvTake: TextView

    /**
     * 第二个选择照片
     */
    private lateinit var tvSelect: TextView

    /**
     * 取消
     */
    private lateinit var tvCancel: TextView

    private var onPopClickListener: OnPopClickListener? = null

    /** 点击事件的接口 */
    interface OnPopClickListener {
        fun onClikcTake(view: View)

        fun onClickSelect(view: View)
    }


    /**
     * Everything is built in init, so the text setters and show can be called right after
     * construction.
     */
    constructor(context: Context, parent: View) {
        mParent = parent
        init(context)
    }

    private fun init(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_takephoto, null)
        tvTake = mView.findViewById(R.id.tv_take)
        tvSelect = mView.findViewById(R.id.tv_select)
        tvCancel = mView.findViewById(R.id.tv_cancel)
        mCommonPopupWindow = CommonPopupWindow.Builder(context)
                .setView(mView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.pop_takephoto_bottombar)
                .create()

        // The listeners are attached after the three TextViews are looked up, since setListener
        // dereferences them.
        setListener()
    }

    private fun setListener() {
        tvTake.setOnClickListener(this)
        tvSelect.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    /**
     * Only the three registered ids reach this method, and any other id falls through without
     * effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_take -> {
                // Inside run the listener is the receiver, so onClikcTake resolves to it. With no
                // listener set, this block is skipped and the popup stays open.
                onPopClickListener?.run {
                    onClikcTake(v)
                    mCommonPopupWindow.dismiss()
                }
            }
            R.id.tv_select -> {
                onPopClickListener?.run {
                    onClickSelect(v)
                    mCommonPopupWindow.dismiss()
                }
            }
            R.id.tv_cancel -> {
                // Cancel closes the popup without calling the listener.
                mCommonPopupWindow.dismiss()
            }
        }
    }

    /**
     * A null argument leaves the TextView with no text.
     */
    fun setTextOne(textOne: String?) {
        tvTake.text = textOne
    }

    fun setTextTwo(textTwo: String?) {
        tvSelect.text = textTwo
    }

    /**
     * Passing null removes the listener, after which the take and select buttons no longer close
     * the popup.
     */
    fun setOnPopClickListener(onPopClickListener: OnPopClickListener?) {
        this.onPopClickListener = onPopClickListener
    }

    fun show() {
        // The popup sits along the bottom of the window that mParent belongs to, with no offset.
        mCommonPopupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0)
    }
}
