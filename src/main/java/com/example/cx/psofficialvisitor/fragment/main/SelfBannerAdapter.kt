/*
 * Banner adapter whose pages use the banner_itemhome layout; for each page, bindData has Glide
 * load the item's bannerImgURL into the bannerhome_img ImageView.
 */
package com.example.cx.psofficialvisitor.fragment.main

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.self.PostZZPageResponse
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SelfBannerAdapter internal constructor() : BaseBannerAdapter<PostZZPageResponse.DataBean.BannerBean>() {
    override fun bindData(
        holder: BaseViewHolder<PostZZPageResponse.DataBean.BannerBean>,
        data: PostZZPageResponse.DataBean.BannerBean,
        position: Int,
        pageSize: Int
    ) {
        // Glide is started from AppContextUtil.getInstance(), not from the holder's view. The cast
        // throws if bannerhome_img is not an ImageView.
        Glide.with(AppContextUtil.getInstance()).load(data.bannerImgURL).into(holder.findViewById<View>(R.id.bannerhome_img) as ImageView)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.banner_itemhome
}
