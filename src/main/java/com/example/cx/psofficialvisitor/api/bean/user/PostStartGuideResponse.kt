/*
 * Models a response whose Data list holds DataBean entries, each grouping a StartPage list and a
 * GuidePage list, on top of what BaseBean supplies. Every nested type implements Serializable, so
 * entries can be passed through Java serialization.
 */
package com.example.cx.psofficialvisitor.api.bean.user

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import java.io.Serializable

class PostStartGuideResponse(val Data: List<DataBean>):BaseBean() {

    /**
     * When built with defaults, both lists start empty rather than null.
     */
    data class DataBean(
                val StartPage: List<StartPage> = ArrayList(),
                val GuidePage: List<GuidePage> = ArrayList()
                 ) : Serializable

    /**
     * Every field must be supplied, since none has a default, unlike DataBean.
     */
    data class StartPage(val OwnerShow_rowNum: String,
                         val MaterialID: String,
                         val MaterialName: String,
                         val MaterialType: String,
                         val SmallPic: String,
                         val BigPic: String,
                         val Remark: String) : Serializable


    /**
     * Like StartPage, all eight string fields must be supplied.
     */
    data class GuidePage( val OwnerShow_rowNum: String,
                           val BannerID: String,
                          val BannerTitle: String,
                         val Http: String,
                          val BannerImgURL: String,
                           val BannerLinkURL: String,
                           val BannerType: String,
                          val Remark: String) : Serializable

}
