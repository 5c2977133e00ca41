/*
 * Response type whose Data entries each pair a list of daily tip items with a list of article
 * records. Because these are data classes, the generated equals and hashCode compare only the
 * constructor properties (for the top level, just Data), not any BaseBean state.
 */
package com.example.cx.psofficialvisitor.api.bean.home

import com.example.cx.psofficialvisitor.api.bean.BaseBean

data class PostXDTArticleResponse(val Data: List<DataBean>) : BaseBean() {


    /**
     * Nothing in this type links the two lists: an Item and an Info at the same index need not
     * relate.
     */
    data class DataBean(val Item: List<Item>, val Info: List<Info>)

    data class Item(val DailyTipID: String, val DailyScene: String, val DailyContent: String,
                    val DailyContentType: String, val MorningPicture: String, val MorningAnalysis: String)

    /**
     * Counts such as FavoriteCount and HitsCount are Strings, so they must be converted before any
     * arithmetic.
     */
    data class Info(val OwnerShow_rowNum: String, val InfoID: String, val InfoTitle: String,
                    val InfokeyWord: String, val InfoAuthor: String, val InfoBody: String, val Http: String,
                    val InfoFilePath: String, val InfoOrigin: String, val InfoType: String, val CreatedDate: String,
                    val Remark: String, val InfoCover: String, val LineNumber: String, val FavoriteCount: String,
                    val ThumbCount: String, val CommentCount: String, val HitsCount: String)
}
