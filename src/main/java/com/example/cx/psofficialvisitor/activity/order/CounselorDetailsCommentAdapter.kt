/*
 * Binds each counselor comment to a review row. The reviewer name, consulting type, content and
 * date are set as text, and the score is drawn on a star rating bar.
 */
package com.example.cx.psofficialvisitor.activity.order

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorDetailsResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.iarcuschin.simpleratingbar.SimpleRatingBar

//评价adapter
class CounselorDetailsCommentAdapter internal constructor(list: MutableList<PostCounselorDetailsResponse.DataBean.CommentBean>?)
    : CommonAdapter<PostCounselorDetailsResponse.DataBean.CommentBean>(R.layout.item_counselor_details_appraise, list) {
    protected override fun mConvert(helper: BaseViewHolder,
                                    item: PostCounselorDetailsResponse.DataBean.CommentBean,
                                    position: Int) {
        helper.setText(R.id.tv_name, item.virtualName)
                .setText(R.id.tv_consultingType, item.consultingType)
                .setText(R.id.tv_content, item.commentContent)
                .setText(R.id.tv_date, item.createdDate)

        val simpleRatingBar = helper.getView(R.id.simpleRatingBar) as SimpleRatingBar
        // The score is halved before display, so a commentScore of 8 shows as 4 stars. If the
        // conversion or the setRating call throws, the bar falls back to 3.
        try{
            simpleRatingBar.setRating(item.commentScore.toFloat()/2)
        }catch (e:Exception){
            simpleRatingBar.setRating(3.toFloat())
        }
    }
}
