package com.example.cx.psofficialvisitor.activity.home

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.home.PostMorningListResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.Utils

class MorningListAdapter(list: List<PostMorningListResponse.DataBean>?) :
    CommonAdapter<PostMorningListResponse.DataBean>(R.layout.item_morning_list, list) {

    override fun mConvert(
        holder: BaseViewHolder,
        data: PostMorningListResponse.DataBean,
        position: Int
    ) {
        val ivContent = holder.getView<ImageView>(R.id.iv_content)
        val layoutParams = ivContent.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = Utils.widthPixels.toInt()
        layoutParams.height = (Utils.widthPixels * 2 / 3).toInt()
        ivContent.setLayoutParams(layoutParams)
        GlideUtils.normalWH(mContext, data.MorningPicture, holder.getView(R.id.iv_content))
    }

}
