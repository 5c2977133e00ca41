/*
 * Holds a reply with an integer code, a message and a list of records that each carry one integer.
 */
package com.example.cx.psofficialvisitor.api.bean.my

data class PostInitSystemResponse(
        var Code: Int,
        var Data: List<DataBean>,
        var Message: String
) {
    data class DataBean(
            var BlackWhite: Int
    )
}
