/*
 * Serializable holder for a QQ profile reply; ret defaults to 0 and the other fields to null.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

/**
 * QQ 用户信息（UserInfo.getUserInfo 返回的 JSON）
 */
class QQUserInfoResponseBean : Serializable {
    var ret: Int = 0
    var msg: String? = null
    var nickname: String? = null
    var figureurl_qq_2: String? = null
}
