/*
 * Pairs a user ID with a department code, both empty strings by default.
 */
package com.example.cx.psofficialvisitor.api.bean.user

data class PostDepartBean(
    var UserID: String = "",
    var DeptCode: String = ""
)
