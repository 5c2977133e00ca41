package com.example.cx.psofficialvisitor.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import com.zhpan.bannerview.BaseViewHolder

class NetViewHolder(itemView: View) : BaseViewHolder<PostMainResponse.DataBean.BannerBean>(itemView) {
    override fun bindData(data: PostMainResponse.DataBean.BannerBean, position: Int, pageSize: Int) {
        val ivBanner = itemView.findViewById<ImageView>(R.id.bannerhome_img)
        Glide.with(itemView).load(data.bannerImgURL).into(ivBanner)
    }
}
