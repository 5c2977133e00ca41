/*
 * Shows a list of strings in a full-width popup that slides in at the bottom of the parent's
 * window, and reports which string is tapped. The init block inflates the view, binds the adapter
 * to listData, registers the click handler and then builds the window, so the adapter exists
 * before the listener is attached. Tapping an item only calls the listener and leaves the popup
 * open.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

/**
 * 简单列表pop
 */
class PopSimpleList constructor(var context: Context, var parent: View, var listData: List<String>) {

    /**
     * pop宣告的view
     */
    private val mView: View

    /**
     * popWindow
     */
    private val mCommonPopupWindow: CommonPopupWindow

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CommonAdapter<String>

    /**
     * Item的点击监听
     */
    private var onPopClickListener: PopSimpleList.OnPopClickListener? = null


    /**
     * mView and mCommonPopupWindow are vals, so they must be assigned exactly once here, and
     * setListener must follow setAdapter because it registers on adapter.
     */
    init {
        mView = LayoutInflater.from(context).inflate(R.layout.popup_simple_list, null)

        recyclerView = mView.findViewById(R.id.recyclerView)

        setAdapter()
        setListener()

        mCommonPopupWindow = CommonPopupWindow.Builder(context)
                .setView(mView)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_takephoto_bottombar)
                .create()
    }

    private fun setAdapter() {
        // Each row shows its string as it is, using the list passed to the constructor.
        adapter = object : CommonAdapter<String>(R.layout.item_pop_simple_list, listData) {
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                holder.setText(R.id.nameText, data)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // This tells the RecyclerView that changes to the adapter's content do not alter its own
        // size, so it can skip relayout on updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        // listData is read at click time by position, and the tapped string goes to onClikcDelete
        // without dismissing the popup.
        adapter.setOnItemClickListener { _, view, position ->
            onPopClickListener?.onClikcDelete(view, listData[position])
        }
    }



    fun setOnPopClickListener(onPopClickListener: PopSimpleList.OnPopClickListener) {
        this.onPopClickListener = onPopClickListener
    }


    /**
     * Item点击事件的接口
     */
    interface OnPopClickListener {
        fun onClikcDelete(view: View, itemData: String)
    }

    fun show() {
        // Gravity.BOTTOM with zero offsets places the full-width popup along the bottom of the
        // window that parent belongs to.
        mCommonPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }
}
