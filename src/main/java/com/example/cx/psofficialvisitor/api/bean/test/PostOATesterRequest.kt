/*
 * Holds three mutable string fields in a data class, each defaulting to empty.
 */
package com.example.cx.psofficialvisitor.api.bean.test

data class PostOATesterRequest(var PaperResultID: String = "",
                               var RealName: String = "",
                               var Relation: String = "")
