/*
 * Shows a small popup list of strings next to an anchor view, sized to its content and placed on
 * whichever side of the screen has more room. Callers configure the anchor, items, listener,
 * animation and modality through setters, then call show(), which builds a fresh ListView and
 * PopupWindow each time. Screen size is read once in the constructor and used for the height cap
 * and placement. Dismissal calls restoreState(), which subclasses may override.
 */
package com.example.cx.psofficialvisitor.widget.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

/**
 * Construction fails with IllegalArgumentException when the context is null, so every later use of
 * mContext can assume it is present.
 */
open class ChatMsgPopupList(private val mContext: Context?) {
    private var mPopAnimStyle = 0//动画效果
    private var mPopupWindow: PopupWindow?= null
    private var mPopView: ListView?= null
    private var mAnchorView: View?= null
    private var mDeviceWidth = 0//屏幕宽度
    private var mDeviceHeight = 0//屏幕高度
    private var mWidthPart = 3 //控件宽度的比例
    /**
     * show() overwrites this with the measured list width on every call.
     */
    private var mPopupWindowWidth = 0//PopupWindow宽度
    /**
     * show() overwrites this with the row count times the measured height, capped at half the
     * screen height.
     */
    private var mPopupWindowHeight = 0//PopupWindow高度
    private var mItemClickListener: AdapterView.OnItemClickListener ?= null
    private var mModal = false//PopupWindow获取焦点（模式对话框）
    private var mItemData: List<String>? = null

    var msgPosition = 0

    init {
        if (mContext == null) {
            throw IllegalArgumentException("context can not be null")
        }
        // Must run after the null check, because it dereferences mContext.
        setHeightWidth()
    }

    /**
     * 判断PopupWindow是否正在展示
     * @return true:正在展示，false:未展示
     */
    private val isShowing: Boolean
        get() = mPopupWindow?.isShowing ?: false

    fun setAnchorView(anchor: View){
        mAnchorView = anchor
    }


    /**
     * 设置控件宽度的比例
     */
    public fun setWidthPart(widthPart:Int){
        mWidthPart = widthPart
    }

    fun setItemData(mItemData: List<String>) {
        this.mItemData = mItemData
    }

    fun getItemData(): List<String>? {
        return mItemData
    }

    /**
     * 设置popupWindow显示或消失时的动画效果
     * @param style 动画id
     */
    public fun setPopAnimStyle(style:Int){
        mPopAnimStyle = style
    }

    /**
     * 设置PopupWindow的宽
     * @param width 窗口宽
     */
    fun setPopupWindowWidth(width: Int){
        mPopupWindowWidth = width
    }

    /**
     * 设置PopupWindow的高
     * @param height 窗口高
     */
    fun setPopupWindowHeight(height: Int){
        mPopupWindowHeight = height
    }

    /**
     * 设置PopupWindow是否模态框
     * 若设为模态框则PopupWindow获取焦点
     * @param modal true表示PopupWindow获取焦点
     */
    public fun setModal(modal:Boolean){
        mModal = modal
    }

    /**
     * PopupWindow消失
     */
    public fun hide(){
        // isShowing is false before the first show(), so calling hide() early does nothing.
        if (isShowing){
            mPopupWindow!!.dismiss()
        }
    }


    /**
     * 设置PopupWindow子项的监听
     * @param clickListener AdapterView#OnItemClickListener
     */
    public fun setOnItemClickListener(clickListener: AdapterView.OnItemClickListener) {
        mItemClickListener = clickListener
        // If show() has already built the list, the new listener takes effect at once; otherwise
        // show() applies it when it builds the list.
        if (mPopView != null) {
            mPopView!!.onItemClickListener = mItemClickListener
        }
    }

    /**
     * 绘制并展示PopupWindow
     */
    public fun show(){
        if (mAnchorView == null){return}
        if (mItemData == null) {return}
        // Each call replaces mPopView and mPopupWindow; an earlier window is not dismissed here.
        mPopView = ListView(mContext)
        mPopView!!.setBackgroundColor(ContextCompat.getColor(mContext!!,android.R.color.white))
        mPopView!!.isVerticalScrollBarEnabled = false
        mPopView!!.divider = null
        val adapter:ListAdapter = ArrayAdapter(mContext,android.R.layout.simple_list_item_1,mItemData!!)
        mPopView!!.adapter = adapter
        if (mItemClickListener != null){
            mPopView!!.onItemClickListener = mItemClickListener
        }

        //测量ListView的宽度
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Unconstrained specs let the list report its natural size, which becomes the popup width
        // and the per-row height.
        mPopView!!.measure(widthMeasureSpec, heightMeasureSpec)

        //PopupWindow的宽自适应
        this.mPopupWindowWidth = mPopView!!.measuredWidth

        //预设PopupWindow高度
        this.mPopupWindowHeight = mItemData!!.size * mPopView!!.measuredHeight
        //若大于屏幕高度的一半，则将它的高设为屏幕高的一半
        if (mPopupWindowHeight > (mDeviceHeight/2)){
            this.mPopupWindowHeight = mDeviceHeight/2
        }

        mPopupWindow = PopupWindow(mPopView,mPopupWindowWidth,mPopupWindowHeight)
        //设置动画效果
        if (mPopAnimStyle != 0){
            mPopupWindow!!.animationStyle=mPopAnimStyle
        }
        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isFocusable = mModal
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        //设置弹出的阴影大小
        if (Build.VERSION.SDK_INT >= 21){
            mPopupWindow!!.elevation = 10.0f
        }

        //获取控件的坐标
        val rect = locateView(mAnchorView)
        var xPos = 0
        var yPos = 0
        // If the anchor's screen position cannot be found, the window is built but never shown.
        if (rect!=null){
            // Example: anchor left 700 and width 200 give x 800; on a 1080px screen that is past
            // 540, so the popup shifts left by its own width to end at the anchor's centre.
            xPos = rect.left + mAnchorView!!.width/2
            //如果弹出框位置超过屏幕的一半，则显示在左侧显示
            if (xPos  > mDeviceWidth/2){
                xPos -= mPopupWindowWidth
            }
            //如果底部位置超过屏幕一半，则显示在上面
            yPos = if (rect.top > mDeviceHeight/2){
                rect.top - mPopupWindowHeight + 10
            }else{
                rect.top + mAnchorView!!.height - 10
            }
            mPopupWindow!!.showAtLocation(mAnchorView,Gravity.NO_GRAVITY,xPos,yPos)
        }

        // Registered after showing, and it fires on any dismissal, whether from hide() or an
        // outside touch.
        mPopupWindow?.setOnDismissListener {
            restoreState()
        }
    }

    /**
     * 获取的控件坐标
     * @param view 控件
     * @return 矩形
     */
    private fun locateView(view: View?):Rect?{
        if (view == null) return null
        var loc:IntArray
        var rect:Rect? = null
        loc = IntArray(2)
        try {
            view.getLocationOnScreen(loc)
        }catch (e:NullPointerException){
            // A null rect tells show() to skip displaying.
            return null
        }
        rect = Rect()
        rect.left = loc[0]
        rect.top = loc[1]
        rect.right = rect.left + view.width
        rect.bottom = rect.top + view.height
        return rect
    }

    /**
     * 重置位置状态 特殊数据
     */
    open fun restoreState() {}

    private fun setHeightWidth() {
        val wm = mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        // A zero dimension leaves the field at 0, so the half-screen checks in show() then compare
        // against 0.
        if (size.x != 0) mDeviceWidth = size.x
        if (size.y != 0) mDeviceHeight = size.y
    }
}
