/*
 * Response holder for submitting a consultation appointment. Data is a list of DataBean entries,
 * each with the appointment id, an int IsNeedPrice flag, and the payment fields: merchant id,
 * nonce, sign, prepay id and timestamp. Every field is plain get/set state with no checks.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 提交预约（Consultation/PostSubmitConsultForBCDoctor），需付费时带微信支付参数
 */

public class PostSubmitConsultForBCDoctorResp extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String AppointInfoID;
        /**
         * As an int, IsNeedPrice reads 0 when never set, while every String field here reads null.
         */
        private int IsNeedPrice;
        private String Mch_id;
        private String Nonce_str;
        private String Sign;
        /**
         * The getters keep the fields' mixed case, for example getMch_id and getPrepay_id. The
         * timestamp is a String, so it must be converted before any numeric use.
         */
        private String prepay_id;
        private String timestamp;

        public String getAppointInfoID() {
            return AppointInfoID;
        }

        public void setAppointInfoID(String AppointInfoID) {
            this.AppointInfoID = AppointInfoID;
        }

        public int getIsNeedPrice() {
            return IsNeedPrice;
        }

        public void setIsNeedPrice(int IsNeedPrice) {
            this.IsNeedPrice = IsNeedPrice;
        }

        public String getMch_id() {
            return Mch_id;
        }

        public void setMch_id(String Mch_id) {
            this.Mch_id = Mch_id;
        }

        public String getNonce_str() {
            return Nonce_str;
        }

        public void setNonce_str(String Nonce_str) {
            this.Nonce_str = Nonce_str;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
