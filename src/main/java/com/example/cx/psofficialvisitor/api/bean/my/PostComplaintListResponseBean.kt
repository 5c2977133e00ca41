/*
 * Holds a reply made of an integer code, a message and a list of records whose fields are all
 * strings.
 */
package com.example.cx.psofficialvisitor.api.bean.my

class PostComplaintListResponseBean(
        var Code: Int,
        var Data: List<DataBean>,
        var Message: String
) {
    /**
     * As a data class, each record compares by field values, while the outer class does not.
     */
    data class DataBean(
            var OwnerShow_rowNum: String,
            var ComplaintID: String,
            var SenderID: String,
            var ReceiverID: String,
            var ReceiverName: String,
            var Remark: String,
            var CreatedDate: String
    )
}
