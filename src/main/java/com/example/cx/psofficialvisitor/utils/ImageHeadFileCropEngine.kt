/*
 * Turns on square cropping and sets maxSize to 720, leaving everything else to
 * ImageFileCropEngine.
 */
package com.example.cx.psofficialvisitor.utils

/**
 * PictureSelector 的头像裁剪引擎：与 ImageFileCropEngine 相同，但裁成居中正方形
 */
class ImageHeadFileCropEngine : ImageFileCropEngine() {

    override val squareCrop: Boolean = true

    override val maxSize: Int = 720
}
