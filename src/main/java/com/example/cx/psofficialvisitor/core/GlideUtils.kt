/*
 * Wraps Glide image loads for common display cases: plain, rounded-corner, circular avatar,
 * blurred and background loads. Each starts a request from the given Context and binds the result
 * to a view. Several variants show a bundled mipmap both as placeholder while loading and as error
 * image on failure, and they differ mainly in which drawables and transformation they apply. Loads
 * into an ImageView return the view target, while glideBg and wrapImage deliver the drawable
 * through an anonymous SimpleTarget callback.
 */
package com.example.cx.psofficialvisitor.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.example.cx.psofficialvisitor.R
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 加载图片的工具类
 *
 */
object GlideUtils {

    /**
     * 普通图片加载
     *
     * @param context   上下文
     * @param o         图片来源
     * @param imageView imageview
     */
    fun normal(context: Context, o: Any, imageView: ImageView): ViewTarget<ImageView, Drawable> {
        return Glide.with(context).load(o).placeholder(R.mipmap.icon_320_210).error(R.mipmap.icon_320_210)
                .into(imageView)
    }

    //普通图片加载
    fun normalWH(context: Context, o: Any, imageView: ImageView): ViewTarget<ImageView, Drawable> {
        // Unlike normal, this sets no placeholder, only the error image icon_320_210.
        return Glide.with(context).load(o).error(R.mipmap.icon_320_210)
                .into(imageView)
    }

    fun clear(context: Context, imageView: ImageView) {
        // Cancels any pending Glide load for imageView and frees the resource it holds.
        Glide.with(context).clear(imageView)
    }

    /**
     * Works for any View because the drawable reaches it through onResourceReady and goes to the
     * background; no placeholder or error drawable is set, so the background changes only on
     * success.
     */
    fun glideBg(context: Context, url: Any, view: View) {
        Glide.with(context)
                .asDrawable().load(url)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        view.background = resource
                    }
                })
    }

    /**
     * Same callback path as glideBg, but the drawable is set with setImageDrawable instead of as
     * background.
     */
    fun wrapImage(context: Context, url: Any, view: ImageView) {
        Glide.with(context)
                .asDrawable().load(url)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        view.setImageDrawable(resource)
                    }
                })
    }

    /**
     * 圆角图片加载
     *
     * @param context   上下文
     * @param url       url
     * @param imageView imageview
     * @param radius    圆角
     */
    fun radius(context: Context, url: String, imageView: ImageView, radius: Int) {
        // centerCrop runs before RoundedCornersTransformation, so the image is first cropped to
        // fill the view and then all four corners are rounded by radius with zero margin.
        val options = RequestOptions().centerCrop().transform(RoundedCornersTransformation(radius, 0)) as RequestOptions
        Glide.with(context).load(url).placeholder(R.mipmap.icon_320_210).apply(options).into(imageView)
    }

    /**
     * @param cornerType 裁剪角度  TOP_LEFT  ,TOP_RIGHT，BOTTOM_LEFT ONLY_TOP_RIGHT
     *
     */
    fun radius(context: Context, url: String, imageView: ImageView, radius: Int, cornerType: RoundedCornersTransformation.CornerType) {
        // cornerType limits rounding to the named corners, for example TOP_LEFT rounds only that
        // one; unlike the four-corner version this also sets the error drawable.
        val options = RequestOptions().centerCrop().transform(RoundedCornersTransformation(radius, 0, cornerType)) as RequestOptions
        Glide.with(context).load(url).placeholder(R.mipmap.icon_320_210)
                .error(R.mipmap.icon_320_210)
                .apply(options).into(imageView)
    }

    /**
     * 头像加载
     * @param context   上下文
     * @param o         图片来源
     * @param imageView imageview
     */
    fun headPhoto(context: Context, o: Any?, imageView: ImageView):
            ViewTarget<ImageView, Drawable> {
        // circleCropTransform crops the image to a circle; photo_boy serves as both loading and
        // failure image.
        return Glide.with(context).load(o)
                .placeholder(R.mipmap.photo_boy)
                .error(R.mipmap.photo_boy)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
    }
    /**
     * Same circle crop as headPhoto, with ic_avatar_circular as placeholder and error image.
     */
    fun headChatAvatar(context: Context, o: Any?, imageView: ImageView):
            ViewTarget<ImageView, Drawable> {
        return Glide.with(context).load(o)
                .placeholder(R.mipmap.ic_avatar_circular)
                .error(R.mipmap.ic_avatar_circular)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    fun headPhoto(context: Context, o: Any, sex: String, imageView: ImageView):
            ViewTarget<ImageView, Drawable> {
        // Only the exact string "女" picks photo_girl; every other value of sex falls back to
        // photo_boy, for both placeholder and error.
        return Glide.with(context).load(o)
                .placeholder(if (sex == "女") R.mipmap.photo_girl else R.mipmap.photo_boy)
                .error(if (sex == "女") R.mipmap.photo_girl else R.mipmap.photo_boy)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
    }
    //音乐旋转盘的图像加载
    fun musicDisk(context: Context, o: Any, imageView: ImageView):
            ViewTarget<ImageView, Drawable> {
        // No placeholder or error drawable is set, so nothing is shown until the circle-cropped
        // image arrives.
        return Glide.with(context).load(o)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    fun blur(context: Context, o: Any, imageView: ImageView) {
        // thumbnail(0.1f) first shows a copy at one tenth of the size, then the full image;
        // BlurTransformation(20, 20) blurs with radius 20 after downsampling by a factor of 20.
        Glide.with(context).load(o).thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 20)))
                .into(imageView)

    }

    fun normal_gif(context: Context, o: Any, imageView: ImageView) {
        // The request matches normalWH but returns no target; Glide detects an animated GIF from
        // the source itself.
        Glide.with(context).load(o)
                .error(R.mipmap.icon_320_210)
                .into(imageView)

    }


}
