/*
 * Shows a three-page intro made of two stacked banners, one for backgrounds and one for
 * foregrounds, whose pages line up by index. On creation the enter/skip listener is attached
 * first, then both banners get their images. Either control opens the main screen through
 * MainActivity.actionStart. The APIs object lets callers launch this screen.
 */
package com.example.cx.psofficialvisitor.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityGuideBinding

class GuideActivity : BaseVbActivity<ActivityGuideBinding>() {
    override fun afterCreate(savedInstanceState: Bundle?) {
        setListener()
        processLogic()
    }


    /**
     * 处理业务逻辑、赋值
     */
    private fun processLogic() {
        // Both banners share this one size object, so their local images are decoded with the same
        // bounds.
        val bgaLocalImageSize = BGALocalImageSize(1080, 1920, 720f, 1280f)
        mViewBind.bannerGuideBackground.setData(
            bgaLocalImageSize,
            ImageView.ScaleType.CENTER_CROP,
            R.mipmap.uoko_guide_background_1,
            R.mipmap.uoko_guide_background_2,
            R.mipmap.uoko_guide_background_3
        )
        mViewBind.bannerGuideForeground.setData(
            bgaLocalImageSize,
            ImageView.ScaleType.CENTER_CROP,
            R.mipmap.uoko_guide_foreground_1,
            R.mipmap.uoko_guide_foreground_2,
            R.mipmap.uoko_guide_foreground_3
        )
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        // The enter button and the skip text both run the same delegate, so either one leaves the
        // guide.
        mViewBind.bannerGuideForeground.setEnterSkipViewIdAndDelegate(
            R.id.btn_guide_enter,
            R.id.tv_guide_skip
        ) {
            MainActivity.actionStart(
                this
            )
        }
    }

    /**
     * This runs on every resume, not only the first, so the banner background color is applied
     * again each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        /**
         * 如果你不喜欢Banner实现的背景渐变效果，可以将Banner的背景设置成透明色，然后在xml布局文件中
         * 添加你的渐变背景色
         */
        mViewBind.bannerGuideBackground.setBackgroundResource(R.color.guide_bg_color)
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    /**
     * 启动当前Activity
     */
    object APIs {
        /**
         * Builds an explicit intent for this class and starts it from whatever context the caller
         * passes.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, GuideActivity::class.java)
            context.startActivity(intent)
        }
    }
}
