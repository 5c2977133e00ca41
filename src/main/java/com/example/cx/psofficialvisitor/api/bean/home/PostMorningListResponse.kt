/*
 * Response type that adds a Data list of daily tip records, with picture and analysis, to
 * BaseBean.
 */
package com.example.cx.psofficialvisitor.api.bean.home

import com.example.cx.psofficialvisitor.api.bean.BaseBean

class PostMorningListResponse(val Data: List<DataBean>) : BaseBean() {


    /**
     * Every field is a mutable String, including the row number and day, so callers must parse
     * numeric values.
     */
    class DataBean(var OwnerShow_rowNum: String, var DailyTipID: String, var DailyScene: String, var DailyContent: String, var DailyContentType: String, var MorningPicture:String, var MorningAnalysis: String, var MorningDay:String)
}
