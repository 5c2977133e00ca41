/*
 * Shows a full-screen popup that lists scheduling slots and lets the user pick one bookable slot,
 * then passes that slot's ID, date, time and money to a listener. Construction inflates the
 * layout, builds the popup, attaches the header and adapter, and wires the clicks, in that order,
 * because setListener needs the adapter and header views to exist. Callers load rows through
 * setNewData, open the popup with show, and must register the listener before the next button is
 * tapped. Each bean's selected flag holds the selection state, which the row rendering, the item
 * click handler and the next-button handler all share.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.order

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostScheduleListResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

class OrderTimeSelectorPop(context: Context) : View.OnClickListener {

    private lateinit var commonPopupWindow: CommonPopupWindow
    private lateinit var mView: View
    private lateinit var orderTimeSelectorPopListener: OrderTimeSelectorPopListener
    private lateinit var recyclerView: RecyclerView
    private lateinit var header: View
    private var footer: View? = null
    private lateinit var tvNext: TextView
    private lateinit var vDismiss: View
    private lateinit var tv_close_header: TextView
    private lateinit var tv_date_header: TextView
    private lateinit var adapter: CommonAdapter<PostScheduleListResponse.DataBean>
    /**
     * After setNewData, this is the same list instance the adapter displays, so the click handlers
     * index and scan exactly the rows on screen.
     */
    private var listData = mutableListOf<PostScheduleListResponse.DataBean>()

    init {
        initPop(context)
    }

    private fun initPop(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_order_time_selector, null)
        commonPopupWindow = CommonPopupWindow.Builder(context)
                .setView(mView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .create()
        recyclerView = mView.findViewById(R.id.recyclerView)
        tvNext = mView.findViewById(R.id.tv_next)
        // R.id.view is the backdrop area, and tapping it closes the popup through onClick.
        vDismiss = mView.findViewById(R.id.view)
        setAdapter(context)
        setListener()
    }

    private fun setAdapter(context: Context) {
        // The header holds the date label and the close button, and it is added to the adapter so
        // it scrolls with the rows.
        header = LayoutInflater.from(context).inflate(R.layout.header_pop_order_time_selector, null)
        tv_date_header = header.findViewById(R.id.tv_date)
        tv_close_header = header.findViewById(R.id.tv_close)
        adapter = object : CommonAdapter<PostScheduleListResponse.DataBean>(R.layout.item_pop_order_time, listData) {
            override fun mConvert(helper: BaseViewHolder, item: PostScheduleListResponse.DataBean, position: Int) {
                helper.setText(R.id.tv_time, item.schedulingTime)

                var iv: ImageView = helper.getView(R.id.iv_image)
                iv.isSelected = item.selected

                var rl_bg: RelativeLayout = helper.getView(R.id.rl_bg)

                var tv_money: TextView = helper.getView(R.id.tv_money)

                // The label is checked in priority order. For example, isCanAppoint "0" with myNum
                // "1" shows 已预约 whatever remainNum is, while myNum "0" with remainNum "0" shows
                // 已满员.
                if (item.isCanAppoint.equals("0")) {//0不可约，1可约

                    if (!item.myNum.equals("0")) {
                        tv_money.text = "已预约"

                    } else if (item.remainNum.equals("0")) {
                        tv_money.text = "已满员"

                    } else {
                        tv_money.text = "不可预约"
                    }

                    // Both branches set the background, so a recycled row view never keeps the
                    // grey of an earlier unbookable row.
                    rl_bg.setBackgroundResource(R.color.white_pressed)


                } else {
                    tv_money.text = "可预约"
                    rl_bg.setBackgroundResource(R.color.white)
                }
            }

        }
        adapter.addHeaderView(header)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        vDismiss.setOnClickListener(this)
        tvNext.setOnClickListener(this)
        tv_close_header.setOnClickListener(this)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, position ->
            val bean = listData[position]
            // Unbookable rows use the same priority order as the labels, so the toast always
            // matches the text the row shows.
            if (bean.isCanAppoint.equals("0")) {
                if (!bean.myNum.equals("0")) {
                    ToastUtil.showToast("您已预约过当前排班")

                } else if (bean.remainNum.equals("0")) {
                    ToastUtil.showToast("当前排班已约满")

                } else {
                    ToastUtil.showToast("当前排班不可预约")
                }

            } else {
                // Every flag is cleared before the tapped row is set, which keeps at most one row
                // selected.
                for (item in listData) {
                    item.selected = false
                }
                bean.selected = true
                // A full refresh redraws iv_image for both the old and the new selection.
                adapter.notifyDataSetChanged()

            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view, R.id.tv_close -> commonPopupWindow.dismiss()
            R.id.tv_next -> {
                // The listener must be set before this button is tapped, because reading an
                // uninitialized lateinit property throws.
                if (orderTimeSelectorPopListener != null) {
                    var selectdata = mutableListOf<PostScheduleListResponse.DataBean>()
                    for (item in listData) {
                        if (item.selected) {
                            selectdata.add(item)

                        }
                    }
                    // With no selection the popup stays open and only a toast appears.
                    if (selectdata.size == 0) {
                        ToastUtil.showToast("请选择预约排班")
                        return
                    }
                    commonPopupWindow.dismiss()
                    // The item click handler allows only one selected row, so the first match is
                    // the user's choice.
                    var it = selectdata[0]
                    orderTimeSelectorPopListener.onClickNext(v, it.schedulingID, it.schedulingDate, it.schedulingTime, it.money)
                }
            }
            else -> {
            }
        }
    }

    fun setOrderTimeSelectorPopListener(orderTimeSelectorPopListener: OrderTimeSelectorPopListener) {
        this.orderTimeSelectorPopListener = orderTimeSelectorPopListener

    }

    fun show(parent: View?) {
        // The window is MATCH_PARENT in both directions, so placing it at offset 0,0 covers the
        // whole screen, and parent only supplies the window to attach to.
        commonPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }


    fun interface OrderTimeSelectorPopListener {
        fun onClickNext(view: View?, schedulingID: String, date: String, time: String, money: String)
    }

    fun setNewData(list: MutableList<PostScheduleListResponse.DataBean>) {

        // The field is replaced and not copied into, so later changes the caller makes to the list
        // also affect what the handlers read.
        listData = list
        adapter.setNewData(listData)
        // The header shows the first row's date; an empty list gives null, which leaves the label
        // blank.
        tv_date_header.text=listData.firstOrNull()?.schedulingDate
    }
}
