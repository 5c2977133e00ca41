/*
 * Builds a title-plus-list popup, shown in the middle of the parent's window, in which the user
 * picks one PopListBean. Each constructor inflates the layout, creates the CommonPopupWindow,
 * binds the adapter and then registers the item click handler, in that order. mList is the one
 * list that both the adapter and the click handler index, and setNewData swaps it for both. A tap
 * clears every selection, marks the tapped bean, refreshes the list, dismisses the popup and then
 * calls the listener.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.bean.PopListBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

/**
 * 普通PopItem单选列表 标题
 */
class PopListSingle {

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
     * 列表
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * 适配器
     */
    private lateinit var mAdapter: CommonAdapter<PopListBean>

    /**
     * 标题
     */
    private lateinit var mTvTitle: TextView

    /**
     * 列表数据
     */
    private var mList: List<PopListBean>? = null

    /**
     * Item的点击监听
     */
    private var onPopItemClickListener: OnPopItemClickListener? = null

    /**
     * Item点击事件的接口
     */
    interface OnPopItemClickListener {
        fun onPopItemClick(view: View, bean: PopListBean)
    }

    /**
     * The list is held by reference, so selection changes are written into the caller's own
     * PopListBean objects.
     */
    constructor(context: Context, parent: View, list: List<PopListBean>) {
        mParent = parent
        mList = list
        init(context)
    }

    /**
     * mList stays null here, so setNewData must supply a list before any item is tapped, because
     * the click handler dereferences mList with !!.
     */
    constructor(context: Context, parent: View) {
        mParent = parent
        init(context)
    }

    /**
     * The views must be looked up before setAdapter uses mRecyclerView, and mAdapter must exist
     * before setListener registers on it.
     */
    private fun init(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_list_single, null)
        mRecyclerView = mView.findViewById(R.id.recyclerView)
        mTvTitle = mView.findViewById(R.id.tv_pop_title)
        mCommonPopupWindow = CommonPopupWindow.Builder(context)
                .setView(mView)
                .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create()
        setAdapter(context)
        setListener()
    }

    private fun setAdapter(context: Context) {
        // mConvert copies isSelected onto both the name text and the icon, so the selected state
        // of each row's views follows its bean on every rebind.
        mAdapter = object : CommonAdapter<PopListBean>(R.layout.item_pop_list, mList) {
            override fun mConvert(holder: BaseViewHolder, data: PopListBean, position: Int) {
                holder.getView<TextView>(R.id.tv_name).let {
                    it.text = data.name
                    it.isSelected = data.isSelected
                }

                holder.getView<ImageView>(R.id.iv_icon).isSelected = data.isSelected
            }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.addItemDecoration(DividerItemDecoration(context, 0))
        mRecyclerView.adapter = mAdapter
        // This hands the adapter the same mList it was built with; when the list is null, the rows
        // stay empty until setNewData is called.
        mAdapter.setNewData(mList)
    }

    private fun setListener() {
        // The position indexes mList, which lines up with the adapter's rows because both always
        // receive the same list.
        mAdapter.setOnItemClickListener { _, view, position ->
            mList!![position].let {
                // Clearing first leaves exactly one bean selected. For example, if index 0 is
                // selected and index 2 is tapped, both are cleared, and then only index 2 is set.
                cleanSelected()
                it.isSelected = true
                it.position = position
                // A full refresh redraws both the row that lost the selection and the row that
                // gained it.
                mAdapter.notifyDataSetChanged()
                mCommonPopupWindow.dismiss()
                // The listener runs after dismiss and receives the bean with isSelected true and
                // its position already recorded.
                onPopItemClickListener?.onPopItemClick(view, mList!![position])
            }
        }
    }

    /**
     * 清除其他选择项
     */
    private fun cleanSelected() {
        mList!!.forEach {
            it.isSelected = false
        }
    }

    /**
     * 设置Item点击事件
     */
    fun setOnPopItemClickListener(onPopItemClickListener: OnPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener
    }

    fun setTitle(title: String) {
        mTvTitle.text = title
    }

    /**
     * Replacing both references keeps the click indexes and the displayed rows pointing at the
     * same list.
     */
    fun setNewData(list: List<PopListBean>) {
        mList = list
        mAdapter.setNewData(mList)
    }

    /**
     * The zero offsets with Gravity.CENTER place the popup in the centre of the window that
     * mParent is attached to.
     */
    fun show() {
        mCommonPopupWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0)
    }
}
