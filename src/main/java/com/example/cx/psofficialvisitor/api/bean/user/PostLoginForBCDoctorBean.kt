/*
 * Holds account, password and type strings for a login request, all empty by default.
 */
package com.example.cx.psofficialvisitor.api.bean.user

data class PostLoginForBCDoctorBean(
    var Account: String = "",
    var PWD:String = "",
    var Type : String=""
)
