/*
 * Lists bookable dates. Each raw date string is formatted into a display date and a weekday
 * through DateUtils. The order button is registered so that taps on it reach the adapter's
 * item-child click listener.
 */
package com.example.cx.psofficialvisitor.activity.order

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.utils.DateUtils

/**
 * 可预约时间的适配器
 */
class CounselorTimeDateAdapter internal constructor(list: List<String>) : CommonAdapter<String>(R.layout.item_counselor_time, list) {
    override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
        holder.setText(R.id.tv_date, DateUtils.getShowDate(data))
                .setText(R.id.tv_week, DateUtils.getWeek(data))
        holder.addOnClickListener(R.id.btn_order)
    }
}
