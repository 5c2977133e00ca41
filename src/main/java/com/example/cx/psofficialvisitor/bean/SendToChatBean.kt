/*
 * Groups an item's name, ID, cover URL, recommendation text, content type, material path and
 * integer send type as mutable fields, all defaulted so it can be built without arguments.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

data class SendToChatBean(
    var Name: String = "",
    var ID: String = "",
    var CoverURL: String = "",
    var PaperRecommend: String = "",
    var ContentType: String = "",
    var MaterialPath: String = "",
    var SendType: Int = 0
) {
    /**
     * Repeats the outer fields but implements Serializable, which the outer class does not.
     */
    data class DataBean(
        var Name: String = "",
        var ID: String = "",
        var CoverURL: String = "",
        var PaperRecommend: String = "",
        var ContentType: String = "",
        var MaterialPath: String = "",
        var SendType: Int = 0
    ) : Serializable
}
