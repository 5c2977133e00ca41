/*
 * Holds the detailed consult-order result as plain data: a response whose Data list carries
 * DataBean rows, each a flat set of String fields with one getter and one setter apiece. Nothing
 * here parses, checks or derives a value. Each setter stores its argument as given, and each
 * getter hands back that same reference, so null stays null and the list passed to setData is the
 * list getData returns. Fees, scores, flags and times all stay text, so any arithmetic, comparison
 * or ordering is up to the caller.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Adds only the Data row list to whatever BaseBean declares; it keeps no other state.
 */
public class PostMyConsultOrderDetailResponse extends BaseBean {

    /**
     * Stays null until setData runs, so callers must handle both a null list and an empty one.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through the
     * result changes this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference with no null check; later edits to that list show
     * through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each field starts null and changes only through its setter, so a field that is never set
     * reads back as null. The row type shares field names with
     * PostMyConsultOrderResponseForBCDoctor.DataBean, but the two have no common parent and
     * nothing converts between them.
     */
    public static class DataBean {
        /**
         * Field names keep their capitals and underscores exactly as written; any mapper that
         * binds by field name depends on that spelling, so a rename changes which key fills the
         * field.
         */
        private String AppointInfoID;
        private String RealName;
        private String HeadPhotoURL;
        private String ConsultingType;
        /**
         * SchedulingDateTime and CreatedDate are plain text with no format fixed here; comparing
         * them as strings orders them correctly only if every value has the same fixed-width
         * layout, since "9:00" sorts after "10:00" as text.
         */
        private String SchedulingDateTime;
        private String CreatedDate;
        private String PatientName;
        private String Mobile;
        private String Family;
        private String Issue;
        private String Purpose;
        private String Somatization;
        private String ConHistory;
        private String PsyTest;
        private String ReasonID;
        private String StatusReason;
        /**
         * PDeleteFlag and UDeleteFlag are two independent strings; no code here reads them
         * together or keeps them consistent.
         */
        private String PDeleteFlag;
        private String UDeleteFlag;
        /**
         * The three EmergentPerson fields are set one at a time, and nothing requires them to be
         * filled together.
         */
        private String EmergentPerson;
        private String EmergentPersonMobile;
        private String EmergentPersonRelationship;
        private String Remark;
        private String TerminalType;
        /**
         * Status, State, OrderState and CancelState are separate strings with no check that they
         * agree with each other.
         */
        private String Status;
        /**
         * Fee, Cash_fee and PriceStandard are separate strings with no link kept between them.
         * Double.parseDouble throws NullPointerException on a null value and NumberFormatException
         * on an empty one, so callers that parse them must guard both cases.
         */
        private String Fee;
        private String State;
        private String IsNeedPrice;
        private String OrderState;
        /**
         * Out_trade_no, Nonce_str, prepay_id, Sign, timestamp and MCHID are stored verbatim; this
         * bean neither computes Sign nor checks it against the other fields.
         */
        private String Out_trade_no;
        private String Nonce_str;
        /**
         * prepay_id, timestamp and invalidtime start lower case while their getters are
         * capitalised, so binding by field name and binding by getter name see different
         * spellings.
         */
        private String prepay_id;
        private String Sign;
        private String timestamp;
        private String MCHID;
        private String invalidtime;
        /**
         * IsConsult, IsComment and IsNeedPrice hold flag-like values as Strings, not booleans, so
         * they must be compared with equals rather than ==.
         */
        private String IsConsult;
        private String IsComment;
        private String CancelState;
        private String CommentID;
        private String CommentContent;
        private String CommentScore;
        private String DoctorID;
        private String DoctorMobile;
        private String ResidenceAddress;
        private String PaymentDate;
        private String FinishDate;
        private String Cash_fee;
        private String PriceStandard;
        private String EndPayTime;
        /**
         * Sex is declared last but its accessors come first; declaration order has no effect on
         * behaviour.
         */
        private String Sex;

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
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

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getFamily() {
            return Family;
        }

        public void setFamily(String Family) {
            this.Family = Family;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String Issue) {
            this.Issue = Issue;
        }

        public String getPurpose() {
            return Purpose;
        }

        public void setPurpose(String Purpose) {
            this.Purpose = Purpose;
        }

        public String getSomatization() {
            return Somatization;
        }

        public void setSomatization(String Somatization) {
            this.Somatization = Somatization;
        }

        public String getConHistory() {
            return ConHistory;
        }

        public void setConHistory(String ConHistory) {
            this.ConHistory = ConHistory;
        }

        public String getPsyTest() {
            return PsyTest;
        }

        public void setPsyTest(String PsyTest) {
            this.PsyTest = PsyTest;
        }

        public String getReasonID() {
            return ReasonID;
        }

        public void setReasonID(String ReasonID) {
            this.ReasonID = ReasonID;
        }

        public String getStatusReason() {
            return StatusReason;
        }

        public void setStatusReason(String StatusReason) {
            this.StatusReason = StatusReason;
        }

        /**
         * Under JavaBeans introspection the property name stays "PDeleteFlag", because a name
         * whose first two letters are upper case is not decapitalised; the same rule applies to
         * getUDeleteFlag.
         */
        public String getPDeleteFlag() {
            return PDeleteFlag;
        }

        public void setPDeleteFlag(String PDeleteFlag) {
            this.PDeleteFlag = PDeleteFlag;
        }

        public String getUDeleteFlag() {
            return UDeleteFlag;
        }

        public void setUDeleteFlag(String UDeleteFlag) {
            this.UDeleteFlag = UDeleteFlag;
        }

        public String getEmergentPerson() {
            return EmergentPerson;
        }

        public void setEmergentPerson(String EmergentPerson) {
            this.EmergentPerson = EmergentPerson;
        }

        public String getEmergentPersonMobile() {
            return EmergentPersonMobile;
        }

        public void setEmergentPersonMobile(String EmergentPersonMobile) {
            this.EmergentPersonMobile = EmergentPersonMobile;
        }

        public String getEmergentPersonRelationship() {
            return EmergentPersonRelationship;
        }

        public void setEmergentPersonRelationship(String EmergentPersonRelationship) {
            this.EmergentPersonRelationship = EmergentPersonRelationship;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getTerminalType() {
            return TerminalType;
        }

        public void setTerminalType(String TerminalType) {
            this.TerminalType = TerminalType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String Fee) {
            this.Fee = Fee;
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

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        /**
         * The getter keeps the underscore from the field name, so the bean property reads as
         * "out_trade_no" once the leading capital is lowered.
         */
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
         * With the name fully upper case, the introspected property name stays "MCHID".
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

        public String getCommentID() {
            return CommentID;
        }

        public void setCommentID(String CommentID) {
            this.CommentID = CommentID;
        }

        public String getCommentContent() {
            return CommentContent;
        }

        public void setCommentContent(String CommentContent) {
            this.CommentContent = CommentContent;
        }

        public String getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(String CommentScore) {
            this.CommentScore = CommentScore;
        }

        public String getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(String DoctorID) {
            this.DoctorID = DoctorID;
        }

        public String getDoctorMobile() {
            return DoctorMobile;
        }

        public void setDoctorMobile(String DoctorMobile) {
            this.DoctorMobile = DoctorMobile;
        }

        public String getResidenceAddress() {
            return ResidenceAddress;
        }

        public void setResidenceAddress(String ResidenceAddress) {
            this.ResidenceAddress = ResidenceAddress;
        }

        public String getPaymentDate() {
            return PaymentDate;
        }

        public void setPaymentDate(String PaymentDate) {
            this.PaymentDate = PaymentDate;
        }

        public String getFinishDate() {
            return FinishDate;
        }

        public void setFinishDate(String FinishDate) {
            this.FinishDate = FinishDate;
        }

        /**
         * Returns the raw text; a caller that needs a number must parse it and handle null, empty
         * and non-numeric values.
         */
        public String getCash_fee() {
            return Cash_fee;
        }

        public void setCash_fee(String Cash_fee) {
            this.Cash_fee = Cash_fee;
        }

        public String getPriceStandard() {
            return PriceStandard;
        }

        public void setPriceStandard(String PriceStandard) {
            this.PriceStandard = PriceStandard;
        }

        /**
         * Like every other accessor here, it returns the value exactly as stored, with no time
         * parsing.
         */
        public String getEndPayTime() {
            return EndPayTime;
        }

        public void setEndPayTime(String EndPayTime) {
            this.EndPayTime = EndPayTime;
        }
    }
}
