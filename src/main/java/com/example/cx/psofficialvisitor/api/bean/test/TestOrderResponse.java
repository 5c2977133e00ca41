/*
 * Response holder for a paid test order. Data lists DataBean entries whose six payment fields are
 * all Strings: merchant id, prepay id, sign, nonce, out trade number and timestamp.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 测试付费下单（WxPay/PostUnitOrder）的微信支付参数
 */

public class TestOrderResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * The merchant id is named MCHID here, not Mch_id as in PostSubmitConsultForBCDoctorResp,
         * so code that reads both needs the matching getter, getMCHID.
         */
        private String MCHID;
        private String prepay_id;
        private String Sign;
        private String Nonce_str;
        /**
         * Unlike the appointment response, this has no appointment id or IsNeedPrice but does
         * carry Out_trade_no. Every field reads null until set.
         */
        private String Out_trade_no;
        private String timestamp;

        public String getMCHID() {
            return MCHID;
        }

        public void setMCHID(String MCHID) {
            this.MCHID = MCHID;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getNonce_str() {
            return Nonce_str;
        }

        public void setNonce_str(String Nonce_str) {
            this.Nonce_str = Nonce_str;
        }

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        public void setOut_trade_no(String Out_trade_no) {
            this.Out_trade_no = Out_trade_no;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
