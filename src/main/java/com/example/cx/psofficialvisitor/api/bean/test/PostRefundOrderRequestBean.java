/*
 * Carries five public string fields for a refund-order request, which callers set directly or
 * through the five-argument constructor.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

public class PostRefundOrderRequestBean {

    public String out_trade_no;
    public String refund_desc;
    public String UserID;
    public String ObjectID;
    public String PublishID;

    /**
     * The no-argument constructor leaves every field null so the fields can be filled one by one.
     */
    public PostRefundOrderRequestBean() {
    }

    public PostRefundOrderRequestBean(String out_trade_no, String refund_desc, String UserID, String ObjectID, String PublishID) {
        this.out_trade_no = out_trade_no;
        this.refund_desc = refund_desc;
        this.UserID = UserID;
        this.ObjectID = ObjectID;
        this.PublishID = PublishID;
    }
}
