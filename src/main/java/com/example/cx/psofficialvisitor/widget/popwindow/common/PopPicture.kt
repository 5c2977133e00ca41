/*
 * Shows an image from a URL in a full-screen popup where it can be zoomed, and a tap on the image
 * closes it. The constructor builds the popup and the image view once. Each call to show loads a
 * new URL into that same view and displays the popup over the parent's window.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow
import me.panpf.sketch.SketchImageView

/**
 * 点击放大显示图片
 */
class PopPicture {

    /**
     * pop宣告的view
     */
    private lateinit var view: View
    /**
     * pop要依附的view的
     */
    private val parent: View

    /**
     * popWindow
     */
    private lateinit var mCommonPopupWindow: CommonPopupWindow

    constructor(context: Context, parent: View) {
        this.parent = parent
        initPop(context)
    }

    /**
     * 显示图片的控件
     */
    private lateinit var sketchImageView: SketchImageView

    private fun initPop(context: Context) {
        view = LayoutInflater.from(context).inflate(R.layout.pop_picture, null)
        mCommonPopupWindow = CommonPopupWindow.Builder(context)
                .setView(view)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .create()
        sketchImageView = view.findViewById(R.id.sketchImageView)
        // Zoom lets the enlarged picture be pinched and panned inside the full-screen popup.
        sketchImageView.isZoomEnabled = true
        // Because the image fills the popup, tapping the picture closes it.
        sketchImageView.setOnClickListener {
            mCommonPopupWindow.dismiss()
        }
    }

    fun show(url: String) {
        // The image load starts before the popup appears, so each call to show swaps the picture
        // shown in the same reused view.
        sketchImageView.displayImage(url)
        mCommonPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }
}
