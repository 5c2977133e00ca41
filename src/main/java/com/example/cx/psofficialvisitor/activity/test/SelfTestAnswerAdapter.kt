/*
 * Binds each answer option of a self-test question to a row. The row shows the option's name and
 * an icon resource taken from the enum that getAnswerEnum returns for the answer.
 */
package com.example.cx.psofficialvisitor.activity.test

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean
import com.example.cx.psofficialvisitor.core.CommonAdapter

/**
 * 答案列表适配器
 */
class SelfTestAnswerAdapter(list: List<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean?>) :
        CommonAdapter<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>(
                R.layout.item_self_test, list
        ) {
    override fun mConvert(
            holder: BaseViewHolder,
            data: PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean,
            position: Int
    ) {
        // The icon comes from the enum rather than from the bean itself.
        holder.setText(R.id.tv_answer, data.answerName)
                .setImageResource(R.id.iv_answer, data.getAnswerEnum().iconValue)
    }
}
