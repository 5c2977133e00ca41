/*
 * Binds each paper category bean to an item_test_class grid cell, with its name and a cover image
 * loaded through GlideUtils.
 */
package com.example.cx.psofficialvisitor.activity.test

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils

class TestClassAdapter(list: List<PostPaperListResponseBean.DataBean?>) :
        CommonAdapter<PostPaperListResponseBean.DataBean>(R.layout.item_test_class, list) {
    override fun mConvert(
            holder: BaseViewHolder,
            data: PostPaperListResponseBean.DataBean, position: Int
    ) {
        // position is unused. Only the bean's paperName and paperCoverURL are read.
        holder.setText(R.id.tv_name, data.paperName)
        GlideUtils.normal(mContext, data.paperCoverURL, holder.getView(R.id.iv_photo))
    }
}
