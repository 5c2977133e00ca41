package com.example.cx.psofficialvisitor.activity

import java.io.Serializable

/**
 * Java serializes enum constants by name, so renaming one breaks reading stored values.
 */
enum class WebEnum : Serializable {
    ARTICLE,//文章
    TEST_REPORT,//测试报告
    XIEYI,//协议
    XUANCHUAN,//宣传
    REPORT_SEND,
    XDT

}
