/*
 * Binds each home banner entry to the shared banner item layout, loading the entry's image URL
 * into that layout's image view with Glide; the banner view library calls getLayoutId to inflate a
 * page and bindData per entry.
 */
package com.example.cx.psofficialvisitor.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<PostMainResponse.DataBean.BannerBean>() {
    override fun bindData(holder: BaseViewHolder<PostMainResponse.DataBean.BannerBean>, data: PostMainResponse.DataBean.BannerBean, position: Int, pageSize: Int) {
        val ivBanner = holder.findViewById<ImageView>(R.id.bannerhome_img)
        // Glide gets the application context, so this load is tied to the application rather than
        // to a screen.
        Glide.with(AppContextUtil.getInstance()).load(data.bannerImgURL).into(ivBanner)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_itemhome//设置Layouout
    }


}
