/*
 * Holds two mutable string fields, PaperResultId and IsReport, both empty by default.
 */
package com.example.cx.psofficialvisitor.api.bean.test

data class PostPaperReportInfoRequest(var PaperResultId: String = "",
                                      var IsReport: String = "")
