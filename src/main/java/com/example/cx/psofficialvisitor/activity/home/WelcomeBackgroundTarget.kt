package com.example.cx.psofficialvisitor.activity.home

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 将加载的图片设为activity背景
 *
 */
class WelcomeBackgroundTarget(private val activity: WelcomeActivity,view: View?) : ViewTarget<View, Drawable>(view!!) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        activity.window.decorView.background = resource
    }
}
