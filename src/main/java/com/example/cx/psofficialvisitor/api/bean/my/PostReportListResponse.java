/*
 * Holds a report list result: getData returns DataBean entries with seventeen string fields, each
 * with a getter and setter and no other logic. DataBean implements Serializable, so an entry can
 * pass whole through Java serialization, which needs every field to be serializable, as strings
 * are.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostReportListResponse extends BaseBean {

    /**
     * Null until setData runs.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Declares no serialVersionUID, so Java serialization derives one from the class shape.
     * Adding, removing or retyping a field changes that value, and previously serialized entries
     * then fail to load.
     */
    public static class DataBean implements Serializable {
        private String OwnerShow_rowNum;
        private String PaperReportURL;
        /**
         * IsReport is held as a string, not a boolean, so any check on it is a text comparison,
         * and null means it was never set.
         */
        private String IsReport;
        private String PaperResultID;
        private String PaperID;
        private String PaperCode;
        private String PaperName;
        private String LineNumber;
        private String Remark;
        /**
         * Money and TestCount are kept as text. Parse them before arithmetic and expect null or
         * non-numeric input, since the setters accept anything.
         */
        private String Money;
        private String Introduction;
        private String TestCount;
        private String FavoriteState;
        private String PaperCoverURL;
        private String PaperContentURL;
        private String PaperRecommend;
        /**
         * CreatedDate is an unparsed string, so ordering entries by it as text matches time order
         * only when every value uses the same zero-padded layout.
         */
        private String CreatedDate;

        public String getPaperReportURL() {
            return PaperReportURL;
        }

        /**
         * The first two setters take lower-case parameters and assign without this. The rest use
         * the field's spelling and need this. to avoid assigning the parameter to itself.
         */
        public void setPaperReportURL(String paperReportURL) {
            PaperReportURL = paperReportURL;
        }

        public String getIsReport() {
            return IsReport;
        }

        public void setIsReport(String isReport) {
            IsReport = isReport;
        }

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getPaperResultID() {
            return PaperResultID;
        }

        public void setPaperResultID(String PaperResultID) {
            this.PaperResultID = PaperResultID;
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

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public String getTestCount() {
            return TestCount;
        }

        public void setTestCount(String TestCount) {
            this.TestCount = TestCount;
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
         * CreatedDate is returned exactly as set, with no formatting.
         */
        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }
}
