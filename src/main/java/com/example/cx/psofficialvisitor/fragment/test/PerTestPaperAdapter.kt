/*
 * Adapter for item_test_list rows, one per PaperBean. It sets the recommend text, name, test count
 * and formatted price, strikes the price through in some cases, and loads the cover with
 * GlideUtils.normal.
 */
package com.example.cx.psofficialvisitor.fragment.test

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostHomePaperListResponseBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils

import java.util.ArrayList

/**
 * 个人测试列表
 */
class PerTestPaperAdapter internal constructor(val fragment: PerTestFragment, list: ArrayList<PostHomePaperListResponseBean.DataBean.PaperBean>) :
    CommonAdapter<PostHomePaperListResponseBean.DataBean.PaperBean>(R.layout.item_test_list, list) {
    override fun mConvert(holder: BaseViewHolder, data: PostHomePaperListResponseBean.DataBean.PaperBean, position: Int) {
        holder.setText(R.id.tv_test_class_name, data.paperRecommend)
            .setText(R.id.tv_test_paper_name, data.paperName)
            .setText(R.id.tv_test_count, data.testCount)
            .setText(R.id.tv_price, Utils.getPriceStr(data.money))
        val tv_price = holder.getView(R.id.tv_price) as TextView
        // There is no strike-through when the stored Version value is "1" (also the default when
        // unset) or the formatted price equals "免费". Rows are recycled, so flags are reset to 0
        // here to clear a strike left by an earlier item.
        if (SharedPreferUtil.getSharedValue("Version", "1") == "1" || Utils.getPriceStr(data.money) == "免费") {
            tv_price.paint.flags = 0
        } else {
            tv_price.paint.isAntiAlias = true
            tv_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // The !! throws if the fragment has no activity when the row is bound.
        GlideUtils.normal(fragment.activity!!, data.paperCoverURL, holder.getView<View>(R.id.iv_photo) as ImageView)
    }

}
