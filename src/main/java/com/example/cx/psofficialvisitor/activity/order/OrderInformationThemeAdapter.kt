/*
 * Binds the consulting theme entries of a dictionary response to text rows in a popup list. Each
 * row shows dicValue and copies the entry's isSelected flag onto the view.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter

class OrderInformationThemeAdapter(list: List<PostDictionaryClassResponse.DataBean>) :
    CommonAdapter<PostDictionaryClassResponse.DataBean>(R.layout.item_pop_tv, list) {
    override fun mConvert(
        holder: BaseViewHolder,
        data: PostDictionaryClassResponse.DataBean,
        position: Int
    ) {
        holder.getView<TextView>(R.id.tv_item).run {
            text = data.dicValue
            // The selected state is set on every bind, including false, so a recycled row never
            // keeps an earlier row's highlight.
            isSelected = data.isSelected
        }
    }
}
