/*
 * Defines the JSON payload of a custom message as a serializable data class that Gson fills in.
 * Every field has a default, so a Kotlin-constructed instance starts with the businessID "custom"
 * and empty strings elsewhere. It also holds shared constants: integer message type codes and
 * pairs of content-type keys with their display labels.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import java.io.Serializable

data class MyCustomContent(var businessID: String = "custom", var title: String = "", var introduction: String = "", var imageUrl: String = "", var filePath: String = "",
                           var contentType: String = "", var itemID: String = "",var subId:String = "",var theme: String = "") : Serializable {


    companion object {
        /**
         * Message codes are offsets from 0x100, so TEXT is 0x101 and DIAL is 0x107; TYPE_TIME is 1
         * and falls outside that range.
         */
        const val TYPE_MESSAGE = 0x00000100
        const val TYPE_MESSAGE_TEXT = TYPE_MESSAGE + 1
        const val TYPE_MESSAGE_IMAGE = TYPE_MESSAGE + 2
        const val TYPE_MESSAGE_AUDIO = TYPE_MESSAGE + 3
        const val TYPE_MESSAGE_LOCATION = TYPE_MESSAGE + 4
        const val TYPE_MESSAGE_FORM = TYPE_MESSAGE + 5
        const val TYPE_MESSAGE_REPORT = TYPE_MESSAGE + 6
        const val TYPE_MESSAGE_DIAL = TYPE_MESSAGE + 7
        const val TYPE_TIME = 0X00000001

        /**
         * Each key constant pairs with the _zh label that CustomMessageBean.contentType returns
         * for it.
         */
        const val TYPE_MESSAGE_art_zh = "文章"
        const val TYPE_MESSAGE_art = "art"
        const val TYPE_MESSAGE_music_zh = "音乐"
        const val TYPE_MESSAGE_music = "music"
        const val TYPE_MESSAGE_scale_zh = "测评"
        const val TYPE_MESSAGE_scale = "scale"
        const val TYPE_MESSAGE_video_zh = "视频"
        const val TYPE_MESSAGE_video = "video"
        const val TYPE_MESSAGE_report_zh = "报告"
        const val TYPE_MESSAGE_report = "report"
    }
}
