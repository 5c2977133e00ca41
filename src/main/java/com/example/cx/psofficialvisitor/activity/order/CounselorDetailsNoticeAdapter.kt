/*
 * Binds each agreement notice to a row, showing agreeName as the title and agreeContent rendered
 * from HTML as the body.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.text.Html

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorDetailsResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter

//协议须知adapter
class CounselorDetailsNoticeAdapter internal constructor(list: MutableList<PostCounselorDetailsResponse.DataBean.AgreementBean>?)
    : CommonAdapter<PostCounselorDetailsResponse.DataBean.AgreementBean>(R.layout.item_counselor_details_notice, list) {
    protected override fun mConvert(helper: BaseViewHolder,
                                    item: PostCounselorDetailsResponse.DataBean.AgreementBean,
                                    position: Int) {
        // Html.fromHtml turns the agreement markup into styled text, so its tags show as
        // formatting instead of literal characters.
        helper.setText(R.id.tv_title, item.agreeName)
                .setText(R.id.tv_content, Html.fromHtml(item.agreeContent))
    }
}
