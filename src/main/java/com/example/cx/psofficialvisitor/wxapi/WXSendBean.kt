/*
 * Holds one serializable request for an outgoing action: either a payment or a share of text, an
 * image, a web page, music or a video. The outer bean carries an integer sendType, a timeline flag
 * and the payload beans. Which payload field is filled depends on which constructor is called, and
 * the other payload fields stay null. Nothing here links sendType to the filled field, so readers
 * must pick the field that matches the type themselves.
 */
package com.example.cx.psofficialvisitor.wxapi

import java.io.Serializable

class WXSendBean : Serializable {
    /**
     * The value is taken unchecked from every constructor, and no constants for it are defined
     * here.
     */
    var sendType :Int
    /**
     * Stays false for the type-only and payment constructors. Only the share constructors set it.
     */
    var isTimeLineCb = false
    var sendPayBean : SendPayBean?=null
    var sendTextBean : SendTextBean?=null
    var sendImageBean : SendImageBean?=null
    var sendWebPageBean : SendWebPageBean?=null
    var sendMusicBean : SendMusicBean?=null
    var sendVideoBean : SendVideoBean?=null

    /**
     * Leaves every payload field null, so it only suits types that need no data.
     */
    constructor(sendType: Int):super(){
        this.sendType = sendType
    }

    constructor(sendType: Int, sendPayBean: SendPayBean?):super(){
        this.sendType = sendType
        this.sendPayBean = sendPayBean
    }

    /**
     * The five share constructors differ only in the type of their third parameter. A call that
     * passes a bare null there is ambiguous and will not compile unless it is cast.
     */
    constructor(sendType: Int, isTimeLineCb: Boolean, sendTextBean: SendTextBean?):super(){
        this.sendType = sendType
        this.isTimeLineCb = isTimeLineCb
        this.sendTextBean = sendTextBean
    }

    constructor(sendType: Int, isTimeLineCb: Boolean, sendImageBean: SendImageBean?):super(){
        this.sendType = sendType
        this.isTimeLineCb = isTimeLineCb
        this.sendImageBean = sendImageBean
    }

    constructor(sendType: Int, isTimeLineCb: Boolean, sendMusicBean: SendMusicBean?):super(){
        this.sendType = sendType
        this.isTimeLineCb = isTimeLineCb
        this.sendMusicBean = sendMusicBean
    }

    constructor(sendType: Int, isTimeLineCb: Boolean, sendVideoBean: SendVideoBean?):super(){
        this.sendType = sendType
        this.isTimeLineCb = isTimeLineCb
        this.sendVideoBean = sendVideoBean
    }

    constructor(sendType: Int, isTimeLineCb: Boolean,sendWebPageBean: SendWebPageBean?):super(){
        this.sendType = sendType
        this.isTimeLineCb = isTimeLineCb
        this.sendWebPageBean = sendWebPageBean
    }

    /**
     * All seven strings must be non-null, and six of them come straight from the caller.
     */
    open class SendPayBean :Serializable{
        var appid:String
        var mch_id:String
        var nonce_str:String
        var packageValue : String
        var sign:String
        var prepay_id:String
        var timestamp:String

        constructor(appid:String,mch_id:String,nonce_str:String,sign:String,prepay_id:String,timestamp:String){
            this.appid = appid
            this.mch_id = mch_id
            this.nonce_str = nonce_str
            // This value is fixed rather than passed in, though callers can still reassign it
            // afterwards.
            this.packageValue = "Sign=WXPay"
            this.sign = sign
            this.prepay_id = prepay_id
            this.timestamp = timestamp
        }
    }

    class SendTextBean:Serializable{
        /**
         * Both constructors overwrite this default and the one below it, so the defaults never
         * survive construction.
         */
        var text = ""
        var mediaObject = "textObject"
        var description:String
        /**
         * Stays null unless the four-argument constructor is used.
         */
        var transaction:String?=null

        constructor(text:String,mediaObject:String,description:String){
            this.text = text
            this.mediaObject = mediaObject
            this.description = description
        }

        constructor(text:String,mediaObject:String,description:String,transaction:String?){
            this.text = text
            this.mediaObject = mediaObject
            this.description = description
            this.transaction = transaction
        }
    }

    class SendImageBean:Serializable{
        /**
         * Typed as Any, so any object is accepted here with no check. For the bean to serialize,
         * the object must itself be serializable.
         */
        var imagePath:Any
        var mediaObject:String?=null
        var thumbData:Any?=null
        var transaction:String?=null

        /**
         * Leaves mediaObject, thumbData and transaction all null.
         */
        constructor(imagePath:Any):super(){
            this.imagePath = imagePath
        }

        constructor(imagePath:Any,mediaObject:String?,thumbData:Any?):super(){
            this.imagePath = imagePath
            this.mediaObject = mediaObject
            this.thumbData = thumbData
        }

        constructor(imagePath:Any,mediaObject:String?,thumbData:Any?,transaction:String?):super(){
            this.imagePath = imagePath
            this.mediaObject = mediaObject
            this.thumbData = thumbData
            this.transaction = transaction
        }
    }

    //分享网页。
    class SendWebPageBean:Serializable{
        var webpageUrl:String
        var title:String
        var description:String
        var thumbData:Any?=null
        var transaction:String?=null

        /**
         * This constructor accepts a null thumbnail, while the five-argument one below requires a
         * non-null thumbData.
         */
        constructor(webpageUrl:String,title:String,description:String,thumbData:Any?){
            this.webpageUrl = webpageUrl
            this.title = title
            this.description = description
            this.thumbData = thumbData
        }

        constructor(webpageUrl:String,title:String,description:String,thumbData:Any,transaction:String?){
            this.webpageUrl = webpageUrl
            this.title = title
            this.description = description
            this.thumbData = thumbData
            this.transaction = transaction
        }
    }

    class SendMusicBean:Serializable{
        var musicUrl:String
        var mediaObject: String
        var title:String
        var description:String
        var thumbData:Any
        /**
         * Defaults to "music" unless the six-argument constructor supplies another value.
         */
        var transaction = "music"

        constructor(musicUrl:String,mediaObject:String,title:String,description:String,thumbData:Any){
            this.musicUrl =musicUrl
            this.mediaObject = mediaObject
            this.title = title
            this.description =description
            this.thumbData = thumbData
        }

        constructor(musicUrl:String,mediaObject:String,title:String,description:String,thumbData:Any,transaction:String){
            this.musicUrl =musicUrl
            this.mediaObject = mediaObject
            this.title = title
            this.description =description
            this.thumbData = thumbData
            this.transaction = transaction
        }
    }

    class SendVideoBean:Serializable{
        var videoUrl:String
        var title:String
        var description:String
        var thumbData:Any
        /**
         * Defaults to "video" unless the five-argument constructor supplies another value.
         */
        var transaction = "video"

        constructor(videoUrl:String,title:String,description:String,thumbData:Any){
            this.videoUrl = videoUrl
            this.title = title
            this.description = description
            this.thumbData = thumbData
        }

        constructor(videoUrl:String,title:String,description:String,thumbData:Any,transaction: String){
            this.videoUrl = videoUrl
            this.title = title
            this.description = description
            this.thumbData = thumbData
            this.transaction = transaction
        }
    }
}
