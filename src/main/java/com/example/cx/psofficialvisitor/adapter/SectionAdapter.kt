/*
 * Lists public test papers in sections: header rows carry either a section head with a date and
 * subject or a footer with the test time, and content rows carry one paper each. The section
 * adapter base calls convertHead for header rows and convert for all the others.
 */
package com.example.cx.psofficialvisitor.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPublicPaperListResponseBean
import com.example.cx.psofficialvisitor.core.GlideUtils

/**
 * @param layoutResId      布局
 * @param sectionHeadResId 头布局
 * @param data             数据
 */
class SectionAdapter(private val context: Context, layoutResId: Int, sectionHeadResId: Int, data: MutableList<PostPublicPaperListResponseBean.DataBean>) : BaseSectionQuickAdapter<PostPublicPaperListResponseBean.DataBean, BaseViewHolder>(layoutResId, sectionHeadResId, data) {
    /**
     * Fixed at construction from the list passed in; an empty list gives -1, and later changes to
     * the list do not update it.
     */
    private val size = data.size - 1

    override fun convertHead(helper: BaseViewHolder, item: PostPublicPaperListResponseBean.DataBean) {
        
        // Footer rows show only the date line, built from the header text; head rows show the
        // title block instead.
        if (item.isFotter) {
            helper.setGone(R.id.ll_header, false)//如果item是一个sectionFooter，则隐藏View
                    .setGone(R.id.tv_date, true)
                    .setText(R.id.tv_date, "测试时间 : " + item.header)
        } else {
            helper.setGone(R.id.ll_header, true)//如果item是一个sectionHead，则显示View
                    .setGone(R.id.tv_date,  false)
            helper.setText(R.id.tv_title_date, item.getCreatedDate())
                    .setText(R.id.tv_title, item.getPublishSubject())
        }
    }

    override fun convert(helper: BaseViewHolder, item: PostPublicPaperListResponseBean.DataBean) {
        // Content rows must wrap a ListBean; any other payload throws ClassCastException here.
        val bean = item.t as PostPublicPaperListResponseBean.DataBean.ListBean

        val imageView = helper.getView<ImageView>(R.id.iv_photo)
            // The cover is loaded with a corner radius argument of 6.
            GlideUtils.radius(context, bean.paperCoverURL, imageView, 6)

        helper.setText(R.id.tv_name, bean.paperRecommend)
                .setText(R.id.tv_test_paper_name, bean.paperName)
                .setText(R.id.tv_test_count, bean.testCount)
                .setText(R.id.tv_test_state, if (Integer.valueOf(bean.isTest) > 0) R.string.yice else R.string.weice)
                .setTextColor(R.id.tv_test_state, context.resources.getColor(if (Integer.valueOf(bean.isTest) > 0) R.color.baseColor else R.color.home_red))
    }

}
