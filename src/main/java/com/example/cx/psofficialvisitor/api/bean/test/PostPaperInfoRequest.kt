/*
 * Carries four string fields that all default to empty; only PublishID also accepts null.
 */
package com.example.cx.psofficialvisitor.api.bean.test

data class PostPaperInfoRequest(var PaperID: String = "",
                                var UserID: String = "",
                                var IsTemp: String = "",
                                var PublishID: String? = "")
