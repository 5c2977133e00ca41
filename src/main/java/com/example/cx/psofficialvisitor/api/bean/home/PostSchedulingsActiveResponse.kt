/*
 * Response type that adds a Data list of scheduling records for appointments to BaseBean.
 */
package com.example.cx.psofficialvisitor.api.bean.home

import com.example.cx.psofficialvisitor.api.bean.BaseBean

class PostSchedulingsActiveResponse(val Data: List<DataBean>) : BaseBean() {


    /**
     * All fields are read-only Strings, so the date and times arrive unparsed and callers must
     * convert them.
     */
    class DataBean(val AppointInfoID: String,val Status: String,val ConModeID: String,
                   val SchedulingDate: String,val StartTime: String,val FinishTime: String)

}
