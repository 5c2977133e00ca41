/*
 * Binds one finished test paper to a test list row: its recommendation text, paper name, test
 * count and completion time go into text views, and the cover image at the paper's URL is loaded
 * into the photo view through GlideUtils, using the owning activity as the load context.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils

class MsgTestReportAdapter(
    private val activity: MsgTestReportActivity, list: ArrayList<PostPaperListResponseBean.DataBean>
) : CommonAdapter<PostPaperListResponseBean.DataBean>(R.layout.item_test_list, list) {

    override fun mConvert(holder: BaseViewHolder, data: PostPaperListResponseBean.DataBean, position: Int) {
        holder.setText(R.id.tv_test_class_name, data.paperRecommend)
            .setText(R.id.tv_test_paper_name, data.paperName)
            .setText(R.id.tv_test_count, data.testCount)
            .setGone(R.id.tv_date, true)
            .setText(R.id.tv_date, "完成时间：${data.createdDate}")
        GlideUtils.normal(activity, data.paperCoverURL, holder.getView<View>(R.id.iv_photo) as ImageView)

    }


}
