/*
 * Decodes a custom chat message's payload from JSON into a MyCustomContent and exposes its fields
 * to the chat UI. onProcessMessage has to run before the getters. It parses the custom element's
 * bytes with Gson into the private content field. It then sets the extra text to the title, or to
 * a localized "not supported" string when nothing was decoded. Each getter reads that shared field
 * and returns an empty string while it is still null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.io.Serializable

class CustomMessageBean : TUIMessageBean(), Serializable {
    /**
     * Null until onProcessMessage decodes a payload, and it stays null if the payload is empty or
     * parsing fails.
     */
    private var customHelloMessage: MyCustomContent? = null

    override fun onGetDisplayString(): String {
        return title
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // Kotlin's String(ByteArray) decodes the payload bytes as UTF-8 before JSON parsing.
        var str = String(v2TIMMessage.customElem.data)
        if (!TextUtils.isEmpty(str)) {
            try {
                // Malformed JSON is caught and logged rather than thrown, so the field keeps its
                // earlier value, which is null on a fresh bean.
                customHelloMessage = Gson().fromJson(str, MyCustomContent::class.java)
            } catch (e: Exception) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = $e")
            }
        }
        // The extra text becomes the title when decoding succeeded and otherwise falls back to the
        // app's unsupported-message string.
        if (customHelloMessage != null) {
            setExtra(customHelloMessage!!.title)
        } else {
            val context = TUIChatService.getAppContext()
            val tip = context.getString(R.string.no_support_msg)
            setExtra(tip)
        }
    }

    /**
     * Shown as the display string, so an undecoded message displays as an empty string.
     */
    val title: String
        get() {
            var title = ""
            if (customHelloMessage != null) {
                title = customHelloMessage!!.title
            }
            return title
        }

    val introduction: String?
        get() {
            var introduction: String? = ""
            if (customHelloMessage != null) {
                introduction = customHelloMessage!!.introduction
            }
            return introduction
        }

    val imageUrl: String?
        get() {
            var imageUrl: String? = ""
            if (customHelloMessage != null) {
                imageUrl = customHelloMessage!!.imageUrl
            }
            return imageUrl
        }

    val filePath: String?
        get() {
            var filePath: String? = ""
            if (customHelloMessage != null) {
                filePath = customHelloMessage!!.filePath
            }
            return filePath
        }

    /**
     * Maps the English type key to its paired _zh label, so "music" yields TYPE_MESSAGE_music_zh;
     * an unknown key or an undecoded message yields an empty string.
     */
    val contentType: String?
        get() {
            var contentType = ""
            if (customHelloMessage != null) {

                when(customHelloMessage!!.contentType){
                    MyCustomContent.TYPE_MESSAGE_art -> contentType = MyCustomContent.TYPE_MESSAGE_art_zh
                    MyCustomContent.TYPE_MESSAGE_music -> contentType = MyCustomContent.TYPE_MESSAGE_music_zh
                    MyCustomContent.TYPE_MESSAGE_scale -> contentType = MyCustomContent.TYPE_MESSAGE_scale_zh
                    MyCustomContent.TYPE_MESSAGE_video -> contentType = MyCustomContent.TYPE_MESSAGE_video_zh
                    MyCustomContent.TYPE_MESSAGE_report -> contentType = MyCustomContent.TYPE_MESSAGE_report_zh
                }
            }
            return contentType
        }

    val itemID: String?
        get() {
            var itemID: String? = ""
            if (customHelloMessage != null) {
                itemID = customHelloMessage!!.itemID
            }
            return itemID
        }

    val subId: String?
        get() {
            var subID: String? = ""
            if (customHelloMessage != null) {
                subID = customHelloMessage!!.subId
            }
            return subID
        }

    /**
     * Passes theme through toString, unlike the other getters, which return the decoded field
     * directly.
     */
    val theme: String?
        get() {
            var subID: String? = ""
            if (customHelloMessage != null) {
                subID = customHelloMessage!!.theme.toString()
            }
            return subID
        }


}
