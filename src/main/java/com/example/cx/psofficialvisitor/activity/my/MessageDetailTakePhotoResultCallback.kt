/*
 * Receives the photo taken through PictureSelector and sends it to
 * MessageDetailActivity.sendContent as a File. It picks the compressed path first, then the
 * cropped path, then the original.
 */
package com.example.cx.psofficialvisitor.activity.my

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class MessageDetailTakePhotoResultCallback(
    private val activity: MessageDetailActivity
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        // 返回结果
        val media = result.first()
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        // 如果裁剪并压缩了，以取压缩路径为准

        val path = if (media.isCompressed) media.compressPath else if (media.isCut) media.cutPath else media.path

        // The value 258 is passed unchanged as sendContent's first argument, together with the
        // chosen file.
        activity.sendContent(
            258,
            File(path)
        )
    }

    /**
     * Cancelling the camera does nothing, and no message is sent.
     */
    override fun onCancel() {

    }
}
