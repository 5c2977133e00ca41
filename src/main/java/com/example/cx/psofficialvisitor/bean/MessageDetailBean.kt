/*
 * Describes one chat entry whose type value decides which payload fields apply, and a new entry
 * defaults to a time row. Payload fields are typed Any, so readers must cast them according to
 * type. The companion keeps per-sender kinds in a low range and generic message kinds offset from
 * TYPE_MESSAGE.
 */
package com.example.cx.psofficialvisitor.bean

import android.os.Message

/**
 * textContent defaults to the image placeholder, voiceDuration starts at 0, and time, message and
 * quote start null.
 */
class MessageDetailBean(
    var textContent: String = "[图片]",
    var avatarFile:Any? = null,
    var imageContent:Any = "",
    var fileName:String = "",
    var fileContent:Any = "",
    var voiceFile:Any? = null,
    var voiceDuration:Int = 0,
    var time: Long? = null,
    var type: Int = TYPE_TIME,
    var message: Message? = null,
    var quote: Any? = null
) {
    /**
     * Each _ME value is even with its _YOU partner one above, except the dial pair, where ME is 23
     * and YOU 22, so parity alone cannot tell the sender.
     */
    companion object {
        const val TYPE_TIME = 1                   // 显示时间
        const val TYPE_TEXT_ME = 2                // 文本 - 自己
        const val TYPE_TEXT_YOU = 3               // 文本 - 客服
        const val TYPE_IMAGE_ME = 4               // 图片 - 自己
        const val TYPE_IMAGE_YOU = 5              // 图片 - 客服
        const val TYPE_RETRACTED_ME = 6          //  撤回 - 自己
        const val TYPE_RETRACTED_YOU = 7         //  撤回 - 客服
        const val TYPE_AUDIO_ME = 8              // 语音 - 自己
        const val TYPE_AUDIO_YOU = 9             // 语音 - 客服
        const val TYPE_LOCATION_ME = 16             // 定位 - 自己
        const val TYPE_LOCATION_YOU = 17            // 定位 - 客服
        const val TYPE_FORM_ME = 18                // 表单 - 自己
        const val TYPE_FORM_YOU = 19               // 表单 - 客服
        const val TYPE_REPORT_ME = 20               // 报告 - 自己
        const val TYPE_REPORT_YOU = 21              // 报告 - 客服
        const val TYPE_DIAL_ME = 23
        const val TYPE_DIAL_YOU = 22
        const val TYPE_CUSTOM_UNKNOWN = 144        //自定义的类型解析不了,未知类型
        const val TYPE_AUDIOEVENT_ME = 32       //语音事件
        const val TYPE_AUDIOEVENT_YOU = 33
        const val TYPE_ART_ME = 24                //职位招聘
        const val TYPE_ART_YOU = 25
        const val TYPE_MUSIC_ME = 26           //音乐
        const val TYPE_MUSIC_YOU = 27
        const val TYPE_VIDEO_ME = 28           //视频
        const val TYPE_VIDEO_YOU = 29
        const val TYPE_VIDEOEVENT_ME = 30       //视频事件
        const val TYPE_VIDEOEVENT_YOU = 31
        const val TYPE_FILE_ME = 34
        const val TYPE_FILE_YOU = 35

        /**
         * Base 256 sits above every per-sender value, the highest being 144; TYPE_MESSAGE_* adds 1
         * to 8, e.g. FILE is 264, so the two ranges never collide.
         */
        const val TYPE_MESSAGE = 0x100
        const val TYPE_MESSAGE_TEXT = TYPE_MESSAGE + 1   //文字
        const val TYPE_MESSAGE_IMAGE = TYPE_MESSAGE + 2
        const val TYPE_MESSAGE_AUDIO = TYPE_MESSAGE + 3
        const val TYPE_MESSAGE_LOCATION = TYPE_MESSAGE + 4
        const val TYPE_MESSAGE_FORM = TYPE_MESSAGE + 5
        const val TYPE_MESSAGE_REPORT = TYPE_MESSAGE + 6
        const val TYPE_MESSAGE_DIAL = TYPE_MESSAGE + 7
        const val TYPE_MESSAGE_FILE = TYPE_MESSAGE + 8
    }
}
