/*
 * Carries consult orders as rows: the response keeps a Data list of DataBean, each a flat set of
 * String fields with one getter and one setter apiece. The row type repeats 27 fields of
 * PostMyConsultOrderDetailResponse.DataBean by name and adds OwnerShow_rowNum. The two types share
 * no parent, so a field added to one does not appear in the other, and nothing here converts
 * between them. Setters store what they are given, and getters return it unchanged, with no
 * parsing or checks.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Adds only the Data row list to whatever BaseBean declares.
 */
public class PostMyConsultOrderResponseForBCDoctor extends BaseBean {

    /**
     * Null until setData runs; getData hands out this same list, so changes made by callers change
     * the response.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the reference as given, including null, without copying.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * OwnerShow_rowNum is text, so sorting rows by it as strings puts "10" before "9"; parse
         * it to an int before ordering numerically.
         */
        private String OwnerShow_rowNum;
        private String AppointInfoID;
        private String RealName;
        private String HeadPhotoURL;
        private String ConsultingType;
        private String SchedulingDateTime;
        private String CreatedDate;
        /**
         * Status, State, OrderState and CancelState are separate strings with no check that they
         * agree.
         */
        private String Status;
        private String State;
        private String IsNeedPrice;
        /**
         * Fee, Cash_fee and PriceStandard are unrelated strings here; parsing any of them needs
         * guards for null and empty values.
         */
        private String Fee;
        private String OrderState;
        /**
         * The order and signing fields are stored verbatim; nothing here builds or verifies Sign.
         */
        private String Out_trade_no;
        private String Nonce_str;
        private String prepay_id;
        private String Sign;
        private String timestamp;
        private String MCHID;
        private String invalidtime;
        private String IsConsult;
        private String IsComment;
        private String CancelState;
        private String StatusReason;
        private String DoctorID;
        private String PriceStandard;
        private String Cash_fee;
        private String EndPayTime;
        private String Sex;

        /**
         * The CreatedDate accessors sit ahead of the others although the field is declared sixth;
         * the order of accessors has no effect.
         */
        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        /**
         * The underscore in the name carries into the getter and setter, so any name-based binding
         * must use this exact spelling.
         */
        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getAppointInfoID() {
            return AppointInfoID;
        }

        public void setAppointInfoID(String AppointInfoID) {
            this.AppointInfoID = AppointInfoID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getHeadPhotoURL() {
            return HeadPhotoURL;
        }

        public void setHeadPhotoURL(String HeadPhotoURL) {
            this.HeadPhotoURL = HeadPhotoURL;
        }

        public String getConsultingType() {
            return ConsultingType;
        }

        public void setConsultingType(String ConsultingType) {
            this.ConsultingType = ConsultingType;
        }

        public String getSchedulingDateTime() {
            return SchedulingDateTime;
        }

        public void setSchedulingDateTime(String SchedulingDateTime) {
            this.SchedulingDateTime = SchedulingDateTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getIsNeedPrice() {
            return IsNeedPrice;
        }

        public void setIsNeedPrice(String IsNeedPrice) {
            this.IsNeedPrice = IsNeedPrice;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String Fee) {
            this.Fee = Fee;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        public void setOut_trade_no(String Out_trade_no) {
            this.Out_trade_no = Out_trade_no;
        }

        public String getNonce_str() {
            return Nonce_str;
        }

        public void setNonce_str(String Nonce_str) {
            this.Nonce_str = Nonce_str;
        }

        /**
         * The getter capitalises the first letter of the lower-case field prepay_id; getTimestamp
         * and getInvalidtime follow the same pattern.
         */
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

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * The introspected property name stays "MCHID" because its first two letters are upper
         * case.
         */
        public String getMCHID() {
            return MCHID;
        }

        public void setMCHID(String MCHID) {
            this.MCHID = MCHID;
        }

        public String getInvalidtime() {
            return invalidtime;
        }

        public void setInvalidtime(String invalidtime) {
            this.invalidtime = invalidtime;
        }

        public String getIsConsult() {
            return IsConsult;
        }

        public void setIsConsult(String IsConsult) {
            this.IsConsult = IsConsult;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String IsComment) {
            this.IsComment = IsComment;
        }

        public String getCancelState() {
            return CancelState;
        }

        public void setCancelState(String CancelState) {
            this.CancelState = CancelState;
        }

        public String getStatusReason() {
            return StatusReason;
        }

        public void setStatusReason(String StatusReason) {
            this.StatusReason = StatusReason;
        }

        public String getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(String DoctorID) {
            this.DoctorID = DoctorID;
        }

        public String getPriceStandard() {
            return PriceStandard;
        }

        public void setPriceStandard(String PriceStandard) {
            this.PriceStandard = PriceStandard;
        }

        /**
         * Returns raw text; callers parse it themselves.
         */
        public String getCash_fee() {
            return Cash_fee;
        }

        public void setCash_fee(String Cash_fee) {
            this.Cash_fee = Cash_fee;
        }

        public String getEndPayTime() {
            return EndPayTime;
        }

        /**
         * Stores the value unchanged, with no time format check.
         */
        public void setEndPayTime(String EndPayTime) {
            this.EndPayTime = EndPayTime;
        }
    }
}
