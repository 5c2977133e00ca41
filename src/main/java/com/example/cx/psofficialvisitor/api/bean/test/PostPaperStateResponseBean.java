/*
 * Holds the decoded reply of a paper-state call: a list of DataBean entries, each combining a
 * paper's descriptive fields with state flags and a group of order and signing values such as
 * prepay_id, Sign, Nonce_str and timestamp. Every field is a String with no initial value, and
 * each has a plain getter and setter. Unlike the paper-list and report-info rows, this entry does
 * not implement Serializable.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Inherits from BaseBean and adds only the Data list, which is null until set.
 */
public class PostPaperStateResponseBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Not Serializable, so an entry cannot be written with Java object serialization the way the
     * paper-list rows can.
     */
    public static class DataBean {
        /**
         * All fields start as null, and a value missing from the source stays null, so check for
         * null or compare with the constant string on the left.
         */
        private String MCHID;
        private String prepay_id;
        private String Sign;
        private String Nonce_str;
        private String Out_trade_no;
        private String State;
        /**
         * CanTestState, PaperState and State are three independent strings; setting one leaves the
         * others as they were.
         */
        private String CanTestState;
        private String PaperState;

        private String PaperID;
        private String PaperCode;
        private String PaperName;
        private String LineNumber;
        private String Remark;
        private String Introduction;
        private String Money;

        private String QuestionCount;
        /**
         * Spelled FavoriteStatus here, which matches one of the two favourite fields of the
         * paper-list row rather than FavoriteState.
         */
        private String FavoriteStatus;
        private String TestCount;
        private String TestState;
        private String PaperCoverURL;
        private String PaperContentURL;
        private String PaperRecommend;
        private String ShareURL;
        private String timestamp;

        public void setCanTestState(String canTestState) {
            CanTestState = canTestState;
        }

        public String getCanTestState() {
            return CanTestState;
        }

        public String getPaperState() {
            return PaperState;
        }

        public void setPaperState(String paperState) {
            PaperState = paperState;
        }

        public String getPaperID() {
            return PaperID;
        }

        public void setPaperID(String paperID) {
            PaperID = paperID;
        }

        public String getPaperCode() {
            return PaperCode;
        }

        public void setPaperCode(String paperCode) {
            PaperCode = paperCode;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public String getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(String lineNumber) {
            LineNumber = lineNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            Introduction = introduction;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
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

        public String getNonce_str() {
            return Nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            Nonce_str = nonce_str;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        /**
         * The parameter and the field share the lower-case name prepay_id, so the this. prefix is
         * what makes the assignment reach the field.
         */
        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String sign) {
            Sign = sign;
        }

        /**
         * timestamp is lower-case while most fields here are capitalized, so anything that binds
         * fields by name sees it exactly as timestamp.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getMCHID() {
            return MCHID;
        }

        public void setMCHID(String MCHID) {
            this.MCHID = MCHID;
        }

        /**
         * Returns invalidtime, which is declared below these accessors; Java lets methods use a
         * field declared anywhere in the class body.
         */
        public String getInvalidtime() {
            return invalidtime;
        }

        public void setInvalidtime(String invalidtime) {
            this.invalidtime = invalidtime;
        }

        /**
         * Although it sits between accessors, this is an ordinary private field like the others
         * and stays null until setInvalidtime is called.
         */
        private String invalidtime;
        public String getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(String questionCount) {
            QuestionCount = questionCount;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }

        /**
         * The this. prefix is needed because the parameter is named exactly like the field.
         */
        public void setFavoriteStatus(String FavoriteStatus) {
            this.FavoriteStatus = FavoriteStatus;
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

        public String getShareURL() {
            return ShareURL;
        }

        /**
         * Stores the reference as given; the string's format is not checked.
         */
        public void setShareURL(String ShareURL) {
            this.ShareURL = ShareURL;
        }

    }
}
