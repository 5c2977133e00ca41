/*
 * Drives an image view with one infinitely repeating linear animator that makes a full turn every
 * 20 seconds. setRotate(true) starts it the first time and resumes it after a pause.
 * setRotate(false) pauses it. Detaching cancels it.
 */
package com.example.cx.psofficialvisitor.music

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * 播放时持续旋转的唱片图片，暂停时停在当前角度
 */
class RotateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val rotateAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
            duration = ROUND_DURATION
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }

    /** true 开始/继续旋转，false 停止旋转 */
    fun setRotate(rotate: Boolean) {
        if (rotate) {
            if (!rotateAnimator.isStarted) {
                // Starting from the current rotation rather than 0 keeps the image from jumping
                // back after a cancel on detach.
                rotateAnimator.setFloatValues(rotation, rotation + 360f)
                rotateAnimator.start()
            } else if (rotateAnimator.isPaused) {
                rotateAnimator.resume()
            }
        } else if (rotateAnimator.isStarted && !rotateAnimator.isPaused) {
            rotateAnimator.pause()
        }
    }

    override fun onDetachedFromWindow() {
        rotateAnimator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ROUND_DURATION = 20_000L
    }
}
