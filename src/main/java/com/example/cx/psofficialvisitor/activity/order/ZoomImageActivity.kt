/*
 * Shows one image full screen and closes when the image is tapped. The caller's values reach the
 * activity through the static fields of APIs, which actionStart sets before starting it, so any
 * other launch path sees whatever the last call left there. An empty sex means a shared-element
 * zoom: the ImageView takes the stored transitionName and loads through GlideUtils.normalWH. A
 * non-empty sex means a portrait: the window fades in and Glide falls back to a gender placeholder
 * if loading fails.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import com.bumptech.glide.Glide
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.ActivityZoomImageBinding

class ZoomImageActivity : BaseVbActivity<ActivityZoomImageBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade is only for portraits; the shared-element mode gets its animation from the
        // transition name set in initView.
        if (APIs.sex != "") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.enterTransition = Fade()
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        statusStyle()
        initView()
        setListener()
    }

    private fun initView() {
        if (APIs.sex == "") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This must equal the name actionStart passed to makeSceneTransitionAnimation, or
                // the shared element will not match.
                mViewBind.imageView.transitionName = APIs.transitionName
            }
            GlideUtils.normalWH(this, APIs.imageUrl, mViewBind.imageView)
        } else {
            Glide.with(this)
                    .load(APIs.imageUrl)
                    .error(if (APIs.sex == "女") R.mipmap.photo_girl else R.mipmap.photo_boy)
                    .into(mViewBind.imageView)
        }
    }

    private fun setListener() {
        mViewBind.imageView.setOnClickListener { onBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zoom_image
    }

    object APIs {
        /**
         * Typed Any so whatever the caller gives is handed unchanged to Glide's load or
         * GlideUtils.normalWH.
         */
        var imageUrl:Any = ""
        var sex = ""
        /**
         * Only overwritten when a view is passed on Lollipop or later, so otherwise it keeps the
         * previous launch's value.
         */
        var transitionName = ""

        fun actionStart(context: BaseActivity, imageUrl: Any, sex: String = "", view: ImageView? = null) {
            val intent = Intent(context, ZoomImageActivity::class.java)
            APIs.imageUrl = imageUrl
            APIs.sex = sex
            // With a view, the bundle animates that view into the new screen under its transition
            // name; without one, it is a scene transition with no shared element.
            val bundle: Bundle?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null) {
                APIs.transitionName = view.transitionName
                bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, APIs.transitionName).toBundle()
            } else bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle()
            context.startActivity(intent, bundle)
        }
    }
}
