/*
 * Compresses the images PictureSelector hands over with Luban into a compress folder under the app
 * cache. Each result goes back through the key-value callback, keyed by its source string.
 */
package com.example.cx.psofficialvisitor.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * PictureSelector 的图片压缩引擎（Luban）：小于 100KB 的图片不压缩
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // mkdirs makes sure the folder exists before Luban writes into it; an existing folder is
        // left as it is.
        val targetDir = File(context.cacheDir, "compress").apply { mkdirs() }
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setTargetDir(targetDir.absolutePath)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                // call may be null, in which case results are dropped.
                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // 压缩失败时回传 null，PictureSelector 会使用原图
                    call?.onCallback(source, null)
                }
            })
            .launch()
    }
}
