/*
 * Logs the result of an IM SDK avatar update at error level: success, or the error code with its
 * description. Nothing else reacts to it.
 */
package com.example.cx.psofficialvisitor.activity.my

import com.example.cx.psofficialvisitor.core.LogUtil
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 回调函数
 */

class PerInfoAvatarUpdateCallback :V2TIMCallback {
    override fun onSuccess() {
        LogUtil.e("updateAvatar: success")
    }

    override fun onError(code: Int, desc: String?) {
        LogUtil.e("updateAvatar: error: $code $desc")
    }

}
