/*
 * Groups nine string fields for a paper list, covering type, paging and a search key, each empty
 * by default.
 */
package com.example.cx.psofficialvisitor.api.bean.test

data class PostPaperListRequest(var Type: String = "",//类型
                                var ChargingType: String = "", //计费类型
                                var PaperID: String = "",//	问卷ID
                                var UserID: String = "",//	用户ID
                                var PageCount: String = "",//	每页记录数
                                var PageIndex: String = "",//	页索引
                                var Version: String = "",//版本号
                                var Key: String = "",// 查询关键字段
                                var PublishID: String? = "")
