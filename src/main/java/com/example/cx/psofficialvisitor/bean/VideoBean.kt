/*
 * Serializable mutable record of one material's ID, name, path, cover URL, remark, favorite and
 * rights strings, plus its list position.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

data class VideoBean(
    var materialID: String = "",
    var materialName: String = "",
    var materialPath: String = "",
    var materialCoverURL: String = "",
    var remark: String = "",
    var favoriteStatus: String = "",
    var materialAllRights: String = "",
    var listPosition: Int = 0
) : Serializable
