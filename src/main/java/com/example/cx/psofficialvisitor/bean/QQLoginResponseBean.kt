/*
 * Holds a QQ login result as mutable properties, where strings start null and numbers start at
 * zero, and Serializable allows Java object serialization.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

class QQLoginResponseBean : Serializable {
    var ret: Int = 0;
    var openid: String? = null;
    /**
     *accessToken
     */
    var access_token: String? = null;
    var pay_token: String? = null;
    var expires_in: Int = 0;
    var pf: String? = null;
    var pfkey: String? = null;
    var msg: String? = null;
    var login_cost: Int = 0;
    var query_authority_cost: Int = 0;
    var authority_cost: Int = 0;


    var expires_time: Long = 0;
}
