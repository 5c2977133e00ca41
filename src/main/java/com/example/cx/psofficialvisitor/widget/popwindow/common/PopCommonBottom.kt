/*
 * Builds a full-width popup at the bottom of the screen that lists the given strings above a
 * cancel button. Tapping a row passes its position and view to the optional listener and then
 * closes the popup. Cancel just closes it. show anchors it at the bottom of the parent's window,
 * using the animation style set on the builder.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.databinding.PopCommonBottomBinding
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

class PopCommonBottom : View.OnClickListener {
    private var listData: MutableList<String> = ArrayList()
    var context: Context
    private lateinit var mCommonPopupWindow: CommonPopupWindow
    private val mParent: View
    private var onPopClickListener: OnPopClickListener? = null
    private lateinit var mView: View
    private lateinit var viewBinding: PopCommonBottomBinding
    private lateinit var adapter: CommonAdapter<String>


    /**
     * Each vararg string becomes one row, in the order given. With none, the list is empty and
     * only cancel can be used.
     */
    constructor(context: Context, mParent: View, vararg array: String) : super() {
        this.context = context
        this.mParent = mParent
        listData = array.toMutableList()
        init()
    }

    private fun init() {
        viewBinding= PopCommonBottomBinding.inflate(LayoutInflater.from(context))
        // the popup shows the bound layout so the adapter and listeners apply to what is visible
        mView = viewBinding.root
        val mBuilder = CommonPopupWindow.Builder(context)
        mCommonPopupWindow = mBuilder.setView(mView)
            .setWidthAndHeight(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            .setOutsideTouchable(true)
            .setAnimationStyle(R.style.pop_takephoto_bottombar)
            .create()
        setAdapter()
        setListener()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<String>(R.layout.item_pop_common_bottom, listData) {
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                holder.setText(R.id.tv_content,data)
            }
        }
        // Tells RecyclerView that adapter changes do not alter the view's own size, so it can skip
        // a full relayout on them.
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        viewBinding.tvCancel.setOnClickListener(this)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onPopClickListener?.onItemClick(i,view)
            mCommonPopupWindow.dismiss()
        }
    }

    override fun onClick(v: View) {
        // Dismisses only for the cancel id. Any other view passed here is ignored.
        if (v.id==R.id.tv_cancel){
            mCommonPopupWindow.dismiss()
        }
    }


    fun setOnPopClickListener(onPopClickListener: OnPopClickListener){
        this.onPopClickListener =onPopClickListener
    }
    fun show(){
        // Bottom gravity with zero offsets places the popup flush at the bottom of the window that
        // holds mParent.
        mCommonPopupWindow.showAtLocation(mParent, Gravity.BOTTOM,0,0);
    }

    interface OnPopClickListener{
        fun onItemClick(positon:Int,view:View)
    }

}
