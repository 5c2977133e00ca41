/*
 * Holds the decoded reply of a paper-list call: a list of DataBean rows, each a flat set of String
 * fields naming a paper along with its order, test, favourite and report values. Nothing here
 * computes anything: values go in through the setters and come back out unchanged through the
 * getters. PostPaperRecordResponseBean reuses the nested DataBean unchanged as its own row type,
 * so adding or renaming a field here changes both replies.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits from BaseBean and adds only the Data list, which stays null until setData is called or
 * a value is filled in for it.
 */
public class PostPaperListResponseBean extends BaseBean{

    /**
     * The capital D is part of the field name, so anything that reads or writes fields by name
     * through reflection sees it as Data; renaming it changes that name.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove rows change this
     * bean's contents; it may return null.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One paper row. It implements Serializable so a row can go through Java object serialization,
     * and every field is a String, which is serializable too.
     */
    public static class DataBean implements Serializable{
        /**
         * Every field starts as an empty string rather than null, so a row whose source leaves a
         * field out still returns a non-null value; a setter given null does store null.
         */
        private String IsReport="";
        private String PaperReportURL="";
        private String OwnerShow_rowNum="";
        private String PaperID="";
        private String PaperCode="";
        private String PaperName="";
        private String LineNumber="";
        private String Remark="";
        private String Introduction="";
        private String Money="";
        private String TestCount="";
        private String TestState="";
        private String QuestionCount="";
        private String FavoriteState="";
        private String PaperCoverURL="";
        private String PaperResultID="";
        private String PaperContentURL="";
        private String PaperRecommend="";
        private String CreatedDate = "";
        /**
         * This is the one field with a non-empty default: a new row returns "0" from
         * getPublishID() while all its other getters return an empty string.
         */
        private String PublishID = "0";
        private String Out_trade_no="";
        private String Total_fee="";
        /**
         * Kept separately from FavoriteState; the two fields are independent, and neither setter
         * touches the other.
         */
        private String FavoriteStatus="";
        private String IsShowReport="";
        private String State="";
        private String PayType="";

        /**
         * Builds the text from the fields in the order they are declared, but leaves out IsReport,
         * PaperReportURL, IsShowReport and PayType, so those four values never appear in this
         * string.
         */
        @Override
        public String toString() {
            // A fresh row prints each value as '' except PublishID='0'.
            return "DataBean{" +
                    "OwnerShow_rowNum='" + OwnerShow_rowNum + '\'' +
                    ", PaperID='" + PaperID + '\'' +
                    ", PaperCode='" + PaperCode + '\'' +
                    ", PaperName='" + PaperName + '\'' +
                    ", LineNumber='" + LineNumber + '\'' +
                    ", Remark='" + Remark + '\'' +
                    ", Introduction='" + Introduction + '\'' +
                    ", Money='" + Money + '\'' +
                    ", TestCount='" + TestCount + '\'' +
                    ", TestState='" + TestState + '\'' +
                    ", QuestionCount='" + QuestionCount + '\'' +
                    ", FavoriteState='" + FavoriteState + '\'' +
                    ", PaperCoverURL='" + PaperCoverURL + '\'' +
                    ", PaperResultID='" + PaperResultID + '\'' +
                    ", PaperContentURL='" + PaperContentURL + '\'' +
                    ", PaperRecommend='" + PaperRecommend + '\'' +
                    ", CreatedDate='" + CreatedDate + '\'' +
                    ", PublishID='" + PublishID + '\'' +
                    ", Out_trade_no='" + Out_trade_no + '\'' +
                    ", Total_fee='" + Total_fee + '\'' +
                    ", FavoriteStatus='" + FavoriteStatus + '\'' +
                    ", State='" + State + '\'' +
                    '}';
        }

        public String getIsShowReport() {
            return IsShowReport;
        }

        /**
         * The parameter starts lower-case, so the bare field name on the left still refers to the
         * field; this form and the this.-prefixed form below do the same thing.
         */
        public void setIsShowReport(String isShowReport) {
            IsShowReport = isShowReport;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            Out_trade_no = out_trade_no;
        }

        public String getTotal_fee() {
            return Total_fee;
        }

        public void setTotal_fee(String total_fee) {
            Total_fee = total_fee;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(String favoriteStatus) {
            FavoriteStatus = favoriteStatus;
        }

        public String getPublishID() {
            return PublishID;
        }

        public void setPublishID(String publishID) {
            PublishID = publishID;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is required; without
         * it the value would be assigned to the parameter and the field would keep its old value.
         */
        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getPaperResultID() {
            return PaperResultID;
        }

        public void setPaperResultID(String paperResultID) {
            PaperResultID = paperResultID;
        }

        public String getPaperID() {
            return PaperID;
        }

        public void setPaperID(String PaperID) {
            this.PaperID = PaperID;
        }

        public String getPaperCode() {
            return PaperCode;
        }

        public void setPaperCode(String PaperCode) {
            this.PaperCode = PaperCode;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(String LineNumber) {
            this.LineNumber = LineNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getTestCount() {
            return TestCount;
        }

        public void setTestCount(String TestCount) {
            this.TestCount = TestCount;
        }

        public String getTestState() {
            return TestState;
        }

        public void setTestState(String TestState) {
            this.TestState = TestState;
        }

        public String getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(String QuestionCount) {
            this.QuestionCount = QuestionCount;
        }

        public String getFavoriteState() {
            return FavoriteState;
        }

        public void setFavoriteState(String FavoriteState) {
            this.FavoriteState = FavoriteState;
        }

        public String getPaperCoverURL() {
            return PaperCoverURL;
        }

        public void setPaperCoverURL(String PaperCoverURL) {
            this.PaperCoverURL = PaperCoverURL;
        }

        public String getPaperContentURL() {
            return PaperContentURL;
        }

        public void setPaperContentURL(String PaperContentURL) {
            this.PaperContentURL = PaperContentURL;
        }

        public String getPaperRecommend() {
            return PaperRecommend;
        }

        public void setPaperRecommend(String PaperRecommend) {
            this.PaperRecommend = PaperRecommend;
        }

        /**
         * IsReport and PaperReportURL are separate strings with nothing linking them, so a row may
         * have either one set without the other.
         */
        public String getIsReport() {
            return IsReport;
        }

        public void setIsReport(String isReport) {
            IsReport = isReport;
        }

        public String getPaperReportURL() {
            return PaperReportURL;
        }

        public void setPaperReportURL(String paperReportURL) {
            PaperReportURL = paperReportURL;
        }
    }
}
