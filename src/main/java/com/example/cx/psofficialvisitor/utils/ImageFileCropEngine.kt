/*
 * Performs PictureSelector's crop step in code instead of opening a crop screen. onStartCrop posts
 * to the main looper. The posted block crops srcUri into destinationUri when dataSource has at
 * most one entry; otherwise it crops every dataSource entry into a new JPEG beside destinationUri
 * and describes them in a JSON array. cropTo does the work for each image: a bounds-only decode, a
 * power-of-two sample size, EXIF rotation, a centered crop, downscaling to maxSize and a JPEG
 * write. The outcome reaches the fragment's onActivityResult as RESULT_OK with output extras or as
 * Crop.RESULT_CROP_ERROR with the exception.
 */
package com.example.cx.psofficialvisitor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.CustomIntentKey
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * PictureSelector 的裁剪引擎（聊天发图）。
 * 本项目所用的 PictureSelector 3.11.1 不含 uCrop，这里不打开裁剪界面，而是直接完成裁剪：
 * 解码原图（按 EXIF 方向旋正、限制最长边），按比例居中裁剪（本类保留整幅画面，
 * ImageHeadFileCropEngine 裁成正方形），写入 PictureSelector 给出的目标文件，
 * 再像 uCrop 返回一样把结果交给 PictureSelector 页面的 onActivityResult。
 */
open class ImageFileCropEngine : CropFileEngine {

    /** 是否裁成居中正方形 */
    protected open val squareCrop: Boolean = false

    /** 输出图片最长边（px） */
    protected open val maxSize: Int = 1920

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        // 与启动裁剪页一样，结果在当前调用返回之后交回
        Handler(Looper.getMainLooper()).post {
            val context = fragment.context
            // If the fragment was detached before the post ran, the block returns without cropping
            // or delivering any result.
            if (!fragment.isAdded || context == null) return@post
            val result = Intent()
            try {
                // An empty dataSource also takes this branch and crops srcUri.
                if (dataSource.size <= 1) {
                    val info = cropTo(context, srcUri, destinationUri)
                    result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, info.width)
                    result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, info.height)
                    result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, info.offsetX)
                    result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, info.offsetY)
                    // The ratio comes from the written size; for example, 1920x1440 gives 1.333.
                    result.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, info.width.toFloat() / info.height)
                } else {
                    // Batch crops go into the directory of the resulting File, falling back to
                    // cacheDir when that File has no parent.
                    val outputDir = File(destinationUri.path ?: context.cacheDir.absolutePath).parentFile ?: context.cacheDir
                    val array = JSONArray()
                    dataSource.forEachIndexed { index, path ->
                        val src = if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
                            Uri.parse(path)
                        } else {
                            Uri.fromFile(File(path))
                        }
                        // The index keeps names distinct when several items are cropped within one
                        // millisecond, for example _0.jpg and _1.jpg.
                        val dest = File(outputDir, "CROP_${System.currentTimeMillis()}_$index.jpg")
                        val info = cropTo(context, src, Uri.fromFile(dest))
                        array.put(JSONObject().apply {
                            put(CustomIntentKey.EXTRA_OUT_PUT_PATH, dest.absolutePath)
                            put(CustomIntentKey.EXTRA_IMAGE_WIDTH, info.width)
                            put(CustomIntentKey.EXTRA_IMAGE_HEIGHT, info.height)
                            put(CustomIntentKey.EXTRA_OFFSET_X, info.offsetX)
                            put(CustomIntentKey.EXTRA_OFFSET_Y, info.offsetY)
                            put(CustomIntentKey.EXTRA_ASPECT_RATIO, info.width.toDouble() / info.height)
                        })
                    }
                    // In batch mode EXTRA_OUTPUT carries this JSON text instead of a Uri.
                    result.putExtra(MediaStore.EXTRA_OUTPUT, array.toString())
                }
                @Suppress("DEPRECATION")
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
            } catch (e: Exception) {
                // Any exception from any item aborts the whole batch. Crops already written stay
                // on disk, and only the error result is delivered.
                result.putExtra(Crop.EXTRA_ERROR, e)
                @Suppress("DEPRECATION")
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, result)
            }
        }
    }

    /**
     * Offsets are in the rotated, sampled bitmap before scaling, so they are not coordinates in
     * the original file.
     */
    private class CropInfo(val width: Int, val height: Int, val offsetX: Int, val offsetY: Int)

    private fun cropTo(context: Context, src: Uri, dest: Uri): CropInfo {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        /**
         * Each pass opens a fresh stream because the previous decode has consumed it. This first
         * pass reads only the header into outWidth and outHeight.
         */
        openInput(context, src).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IOException("Can't decode image $src")
        }
        var sample = 1
        /**
         * sample doubles while halving again still keeps the longest side at least maxSize. For
         * 4000x3000 with 1920, sample becomes 2 (4000/4 = 1000 stops the loop), so about 2000x1500
         * is decoded.
         */
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2
        }
        val decoded = openInput(context, src).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("Can't decode image $src")

        /**
         * Unreadable EXIF counts as no rotation, and orientations other than the three plain
         * rotations, mirrored ones included, map to 0.
         */
        val degrees = try {
            openInput(context, src).use { input ->
                when (ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: Exception) {
            0
        }
        val upright = if (degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        } else {
            decoded
        }

        val cropWidth: Int
        val cropHeight: Int
        /**
         * Square mode takes the shorter side: 2000x1500 gives a 1500 square with offsetX 250 and
         * offsetY 0.
         */
        if (squareCrop) {
            cropWidth = minOf(upright.width, upright.height)
            cropHeight = cropWidth
        } else {
            cropWidth = upright.width
            cropHeight = upright.height
        }
        val offsetX = (upright.width - cropWidth) / 2
        val offsetY = (upright.height - cropHeight) / 2
        /**
         * The scale is capped at 1, so images are only ever shrunk: a 2000x1500 full crop scales
         * by 0.96 to 1920x1440, while a 1500 square stays 1500.
         */
        val scale = minOf(1f, maxSize.toFloat() / maxOf(cropWidth, cropHeight))
        val matrix = Matrix().apply { postScale(scale, scale) }
        val cropped = Bitmap.createBitmap(upright, offsetX, offsetY, cropWidth, cropHeight, matrix, true)

        openOutput(context, dest).use { out ->
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw IOException("Can't write image $dest")
            }
        }
        val info = CropInfo(cropped.width, cropped.height, offsetX, offsetY)
        /**
         * createBitmap may return its source when nothing changes, so the identity checks make
         * sure each distinct bitmap is recycled exactly once.
         */
        if (cropped !== upright) cropped.recycle()
        if (upright !== decoded) upright.recycle()
        decoded.recycle()
        return info
    }

    private fun openInput(context: Context, uri: Uri): InputStream {
        // A URI with no scheme or the file scheme is read as a local path. Any other scheme goes
        // through ContentResolver, and a null stream from it becomes an IOException.
        return if (uri.scheme == null || uri.scheme == "file") {
            FileInputStream(File(uri.path ?: throw IOException("No path in $uri")))
        } else {
            context.contentResolver.openInputStream(uri) ?: throw IOException("Can't open $uri")
        }
    }

    private fun openOutput(context: Context, uri: Uri): OutputStream {
        return if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path ?: throw IOException("No path in $uri"))
            // Parent directories are created first; if that fails, FileOutputStream throws and the
            // crop reports an error.
            file.parentFile?.mkdirs()
            FileOutputStream(file)
        } else {
            context.contentResolver.openOutputStream(uri) ?: throw IOException("Can't open $uri")
        }
    }
}
