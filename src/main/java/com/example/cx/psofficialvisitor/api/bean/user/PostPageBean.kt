/*
 * Carries the two paging fields as strings, both empty by default.
 */
package com.example.cx.psofficialvisitor.api.bean.user

data class PostPageBean(
    var PageCount: String= "",
    var PageIndex: String = ""
)
