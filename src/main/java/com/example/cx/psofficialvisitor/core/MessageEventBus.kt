/*
 * Carries one event as an integer type code plus two untyped payloads, message and other, which
 * the receiver must cast according to type. The codes fall in blocks: 1–7, 16–19, 32–36 and 48.
 */
package com.example.cx.psofficialvisitor.core

/**
 * type is fixed at construction; message and other are var and default to null, so they can be
 * filled in later.
 */
class MessageEventBus(val type:Int, var message: Any? = null, var other: Any?= null){

    companion object {
        const val TYPE_PERCENTER = 1
        const val TYPE_AUDIO_SEND = 2
        const val TYPE_AUDIO_SHORT = 3
        const val TYPE_AUDIO_ERROR = 4
        const val TYPE_AUDIO_RECORD_START = 5
        const val TYPE_AUDIO_RECORD_END = 6
        const val TYPE_AUDIO_VOLUME = 7
        const val TYPE_LOCATION_SEND = 16
        const val TYPE_REPORT_SEND = 17
        const val TYPE_DIAL_SEND = 18
        const val TYPE_FORM_SEND = 19
        const val TYPE_MSG_NUM = 32
        const val TYPE_MSG_DOTVIEW = 33
        const val TYPE_NOTIFY_EXIT = 34
        const val TYPE_LAUNCHER_BADGE_NUM = 35
        const val TYPE_MSG_DETAIL_ACTIVITY = 36
        const val TYPE_DEEP_LINK = 48

    }
}
