/*
 * Adapter for item_my_order rows built from consult-order DataBean items. mConvert fills the text
 * fields, registers clicks on the order action views and loads the head photo. It then passes the
 * holder and item to the owning fragment's setItemView.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderResponseForBCDoctor
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.Utils

import java.util.ArrayList

class MyOrderAdapter(private val fragment: BaseMyOrderFragment, list: ArrayList<PostMyConsultOrderResponseForBCDoctor.DataBean>) :
        CommonAdapter<PostMyConsultOrderResponseForBCDoctor.DataBean>(R.layout.item_my_order, list) {

    override fun mConvert(holder: BaseViewHolder, data: PostMyConsultOrderResponseForBCDoctor.DataBean, position: Int) {
        // The order-number line joins the yuyuehao string resource with appointInfoID. The
        // registered ids report their clicks through the adapter's child-click listener, not as a
        // click on the whole row.
        holder.setText(R.id.tv_create_date, "下单时间：" + data.createdDate)
                .setText(R.id.tv_name, data.realName)
                .setText(R.id.tv_price, Utils.getPriceStr(data.fee))
                .setText(R.id.tv_order_end_date,data.consultingType + ":" + data.schedulingDateTime)
                .setText(R.id.tv_order_number, fragment.getString(R.string.yuyuehao) + data.appointInfoID)
                .addOnClickListener(R.id.tv_cancel_order)
                .addOnClickListener(R.id.tv_del_order)
                .addOnClickListener(R.id.tv_refund_money)
                .addOnClickListener(R.id.tv_again_order)
                .addOnClickListener(R.id.tv_order_pay)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_sure_finish)
                .addOnClickListener(R.id.iv_close_reason)
        // fragment.activity!! throws NullPointerException if a row binds while the fragment has no
        // activity.
        GlideUtils.headPhoto(context=fragment.activity!!,o=data.headPhotoURL,sex=data.sex,imageView=holder.getView(R.id.iv_photo))
        // This runs last, so whatever setItemView sets on the holder replaces the values set
        // above.
        fragment.setItemView(holder, data)
    }

}
