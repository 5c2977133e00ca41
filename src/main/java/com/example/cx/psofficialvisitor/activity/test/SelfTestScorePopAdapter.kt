/*
 * Fills the score popup list. Each PopListBean row shows its name in the score text view, and the
 * adapter adds no click handling.
 */
package com.example.cx.psofficialvisitor.activity.test

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.bean.PopListBean
import com.example.cx.psofficialvisitor.core.CommonAdapter

class SelfTestScorePopAdapter(list: List<PopListBean>) :
        CommonAdapter<PopListBean>(R.layout.item_self_test_pop, list) {
    override fun mConvert(holder: BaseViewHolder, data: PopListBean, position: Int) {
        holder.setText(R.id.tv_pop_score, data.name)
    }
}
