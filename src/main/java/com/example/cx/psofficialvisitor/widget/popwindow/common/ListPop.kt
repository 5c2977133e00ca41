/*
 * Shows a centered popup with a title, a list of ListPopBean rows and cancel/confirm buttons,
 * where the user marks rows in single- or multi-select mode. Each bean's isSelected flag holds the
 * selection: the adapter reads it to draw the icon, and the item-click handler sets it. On
 * confirm, getSelected collects the flagged beans with their indexes into mListSelected and passes
 * them to the registered listener. The popup then closes.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow
import com.example.cx.psofficialvisitor.widget.popwindow.bean.ListPopBean

class ListPop : View.OnClickListener {
    private var mList: MutableList<ListPopBean> = ArrayList()
    /**
     * When true, at most one row stays selected. When false, each tap toggles its own row.
     */
    private var single = true
    private lateinit var mView: View
    private lateinit var mCommonPopupWindow: CommonPopupWindow
    private lateinit var mParent: View
    private lateinit var mAdapter: CommonAdapter<ListPopBean>
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var onClickAffirmListener: OnClickAffirmListener
    private lateinit var mTvCancel: TextView
    private lateinit var mTvAffirm: TextView
    private lateinit var mTvTitle: TextView
    private var mListSelected: MutableList<ListPopBean> = ArrayList()//选中的列表


    constructor(context: Context, parent: View) {
        mParent = parent;
        init(context)
    }

    /**
     * The list is assigned before init, so setAdapter builds the adapter over it instead of over
     * the empty default.
     */
    constructor(context: Context, parent: View, list: MutableList<ListPopBean>) {
        mParent = parent;
        mList = list;
        init(context)
    }


    private fun init(context: Context) {
        mListSelected = ArrayList()
        val mInflater = LayoutInflater.from(context)
        mView = mInflater.inflate(R.layout.pop_list, null);
        mRecyclerView = mView.findViewById(R.id.recyclerView)
        mTvTitle = mView.findViewById(R.id.tv_pop_title)
        mTvCancel = mView.findViewById(R.id.tv_left)
        mTvAffirm = mView.findViewById(R.id.tv_right)
        val mBuilder: CommonPopupWindow.Builder = CommonPopupWindow.Builder(context)
        mCommonPopupWindow = mBuilder.setView(mView)
            .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .create()
        setAdapter(context)
        setListener()


    }

    private fun setAdapter(context: Context) {
        mAdapter = object : CommonAdapter<ListPopBean>(R.layout.item_pop_list, mList) {
            override fun mConvert(holder: BaseViewHolder, data: ListPopBean, position: Int) {
                holder.setText(R.id.tv_name,data.name)
                // The icon's selected state mirrors the bean flag, so redrawing a row is what
                // makes a toggle visible.
                val imageView =holder.getView<ImageView>(R.id.iv_icon)
                // 判断是否选中
                imageView.isSelected =data.isSelected
            }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.addItemDecoration(DividerItemDecoration(context, 0, R.color.black_ten))
        mRecyclerView.adapter = mAdapter
    }


    private fun setListener() {
        mTvCancel.setOnClickListener(this)
        mTvAffirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getSelected()
                if (mListSelected.size > 0) {
                    // onClickAffirmListener is lateinit, so it has to be set before confirming
                    // with any row selected. With nothing selected it is not called and the popup
                    // just closes.
                    onClickAffirmListener.onClickAffirm(mListSelected)
                }
                mCommonPopupWindow.dismiss()
            }

        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // mList is indexed directly with the adapter position, so it must be the list the
                // adapter shows. setNewData keeps the two in step.
                val data = mList[position]
                // With rows A, B, C and B selected, tapping C in single mode clears every flag,
                // then sets C, and redraws all rows because the old selection could be anywhere.
                // Multi mode flips only the tapped row and redraws just that position.
                if (single) {
                    cleanSelected()
                    data.isSelected = true
                    mAdapter.notifyDataSetChanged()
                } else {
                    data.isSelected = !data.isSelected
                    mAdapter.notifyItemChanged(position)
                }

            }
        })

    }

    private fun cleanSelected() {
        for (item in mList) {
            item.isSelected = false
        }
    }

    private fun getSelected() {
        // Cleared first so repeated confirms do not pile up earlier picks.
        if (mListSelected.size > 0) {
            mListSelected.clear()
        }
        var item: ListPopBean
        for (postion in mList.indices) {
            item = mList[postion]
            if (item.isSelected) {
                // With rows 1 and 3 flagged, the listener gets those two beans in list order,
                // carrying postion 1 and 3.
                item.postion = postion
                mListSelected.add(item)
            }
        }
    }

    override fun onClick(v: View) {
        mCommonPopupWindow.dismiss()
    }

    fun setOnClickAffirmListener(onClickAffirmListener: OnClickAffirmListener) {
        this.onClickAffirmListener = onClickAffirmListener
    }

    interface OnClickAffirmListener {
        fun onClickAffirm(list: List<ListPopBean>)
    }

    /**
     * 是否单选
     */
    fun setSingle(single:Boolean){
        // This only affects later taps. Flags already set stay as they are.
        this.single =single
    }
    /**
     * title
     */
    fun setTitle(title:String?){
        mTvTitle.text =title
    }
    fun setNewData(list: List<ListPopBean>) {
        // The list is copied into a new mutable list that becomes both mList and the adapter's
        // data. The beans are the caller's own objects, so their isSelected flags carry over.
        mList = list.toMutableList()
        mAdapter.setNewData(mList)
    }

    fun show() {
        mCommonPopupWindow.showAtLocation(mParent,Gravity.CENTER,0,0)
    }

}
