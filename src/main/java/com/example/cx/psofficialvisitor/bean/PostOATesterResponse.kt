/*
 * Extends BaseBean with a list of tester records whose string fields all default to empty.
 */
package com.example.cx.psofficialvisitor.bean

import com.example.cx.psofficialvisitor.api.bean.BaseBean

class PostOATesterResponse : BaseBean() {

    /**
     * Starts as an empty list, so it can be used before any data is assigned.
     */
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var oATesterID: String = ""
        var realName: String = ""
        var relation: String = ""
        var state: String = ""
        var uRL: String = ""
    }
}
