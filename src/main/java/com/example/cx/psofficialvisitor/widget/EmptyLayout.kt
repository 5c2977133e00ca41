/*
 * Wraps exactly one child declared in XML and switches between showing that child and a status
 * panel for loading, empty, error and network-error states. onFinishInflate checks the child
 * count, keeps the child as content and appends the inflated panel after it, so every show method
 * depends on it having run first. Each show method passes a state code and a message to
 * showCustom, which hides content and picks which panel parts are visible; showContent swaps back.
 * The panel's touch listener and the retry click listener sit on the same view, so retries only
 * reach the listener while the progress bar is gone.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.EmptylayoutBinding

class EmptyLayout : LinearLayout {
    private val TAG = javaClass.simpleName
    private val MSG_ONE_CHILD = "${TAG}有且仅有一个child"

    private val TEXT_EMPTY = "暂无数据，去看看其他的吧~"
    private val TEXT_LOADING = "数据加载中..."
    private val TEXT_ERROR = "加载失败，请稍后重试~"
    private val TEXT_NET_ERROR = "网络连接失败啦~"
    /**
     * Holds the single XML child; it stays null until onFinishInflate, and setViewVisibility
     * throws on it while it is null.
     */
    private var content: View? = null
    private lateinit var viewBind: EmptylayoutBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * 我们在这里初始化到，我们自己想要的添加的View
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Checked before the panel is inflated, because inflating with attachToRoot true adds a
        // second child; a layout with zero or two children fails here.
        if (childCount != 1) {
            throw IllegalStateException(MSG_ONE_CHILD)
        }
        orientation = VERTICAL
        content = getChildAt(0)
        viewBind = EmptylayoutBinding.inflate(LayoutInflater.from(context), this, true)

        //这里做了两件事情，一个添加了，界面
        //另一个就是，给界面添加的 所有的 控件添加监听
        setListener()
    }


    private fun setListener() {
        viewBind.btnClick.setOnClickListener { v: View? ->
            context.startActivity(Intent(Settings.ACTION_SETTINGS));
        }

        viewBind.llEmptylayout.setOnTouchListener(object : OnTouchListener {

            //加载框未隐藏时消费触摸事件
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Returning true while loading stops the event before the panel's own click
                // handling, so the retry listener cannot fire during state 1.
                return View.GONE != viewBind.pbLoading.visibility
            }
        })
    }

    private fun setViewVisibility(view: View?, visibility: Int) {
        // Skips the assignment when the visibility already matches.
        if (view!!.visibility != visibility) {
            view.visibility = visibility
        }
    }

    private fun showCustom(frameLayoutState: Int, text: String) {
        setViewVisibility(content, View.GONE)
        setViewVisibility(viewBind.llEmptylayout, View.VISIBLE)
        viewBind.tvMessage.text = text
        // Codes: 1 loading shows only the progress bar; 2 empty and 3 error show the image and the
        // retry hint; 4 network error also shows the settings button. Any other code updates the
        // text and the panel but leaves the parts as they were.
        when (frameLayoutState) {
            1 -> {
                viewBind.pbLoading.visibility = View.VISIBLE
                viewBind.ivPhoto.visibility = View.GONE
                viewBind.btnClick.visibility = View.GONE
                viewBind.tvRetryReminder.visibility = View.GONE
            }
            2 -> {
                viewBind.pbLoading.visibility = View.GONE
                viewBind.ivPhoto.visibility = View.VISIBLE
                viewBind.btnClick.visibility = View.GONE
                viewBind.tvRetryReminder.visibility = View.VISIBLE

                GlideUtils.normal(context, R.mipmap.img_emptyview_empty, viewBind.ivPhoto)
            }
            3 -> {
                viewBind.pbLoading.visibility = View.GONE
                viewBind.ivPhoto.visibility = View.VISIBLE
                viewBind.btnClick.visibility = View.GONE
                viewBind.tvRetryReminder.visibility = View.VISIBLE

                GlideUtils.normal(context, R.mipmap.img_emptyview_error, viewBind.ivPhoto)
            }
            4 -> {
                viewBind.pbLoading.visibility = View.GONE
                viewBind.ivPhoto.visibility = View.VISIBLE
                viewBind.btnClick.visibility = View.VISIBLE
                viewBind.tvRetryReminder.visibility = View.VISIBLE

                GlideUtils.normal(context, R.mipmap.img_emptyview_network_error, viewBind.ivPhoto)
            }
        }
    }

    /**
     * 展示加载的状态
     */
    fun showLoading() {
        showCustom(1, TEXT_LOADING)
    }

    fun showLoading(text: String) {
        showCustom(1, text)
    }

    /**
     * 展示数据为空的状态
     */
    fun showEmpty() {
        showCustom(2, TEXT_EMPTY)
    }

    fun showEmpty(text: String) {
        showCustom(2, text)
    }

    fun showError() {
        showCustom(3, TEXT_ERROR)
    }

    fun showError(text: String) {
        showCustom(3, text)
    }

    fun showNetError() {
        showCustom(4, TEXT_NET_ERROR)
    }

    fun showNetError(text: String) {
        showCustom(4, text)
    }

    /**
     * 展示内容
     */
    fun showContent() {
        setViewVisibility(content, View.VISIBLE)
        setViewVisibility(viewBind.llEmptylayout, View.GONE)
    }

    //===================上面是有关[状态的设置]，下面是有关[点击事件的监听]================================

    /**
     * 设置重试的点击事件
     *
     * @param onClickListener
     */
    fun setOnRetryClickListener(onClickListener: OnClickListener?) {
        // Attached to the whole panel rather than btnClick, and blocked by the touch listener
        // above while pbLoading is visible.
        viewBind.llEmptylayout.setOnClickListener(onClickListener)
    }

}
