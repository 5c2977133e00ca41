/*
 * Holds an organisation list result: the response's Data list carries DataBean rows of fourteen
 * String fields, each with a getter and setter. The response and its row type implement
 * Serializable. The row type repeats, field for field,
 * PostOrganizationDetailsResponse.DataBean.OrganizationBean without sharing a type with it. Values
 * pass through unchanged, with no parsing or checks.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, adding or removing a field changes the derived id and stops
 * older serialized forms from loading.
 */
public class PostOrganizationResponse extends BaseBean implements Serializable {

    /**
     * Null until setData runs; getData returns this same list, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list by reference.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Fields start null and change only through their setters; none is computed from another.
     */
    public static class DataBean implements Serializable {
        /**
         * Row numbers are text, so sort them numerically only after parsing, since "10" precedes
         * "9" as a string.
         */
        private String OwnerShow_rowNum;
        private String DeptID;
        private String DeptCode;
        private String DeptName;
        private String DeptAddress;
        private String ManageName;
        private String ManagePhone;
        private String DeptPicture;
        private String OrgLogo;
        private String DeptRecommand;
        private String Remark;
        /**
         * ConsultNum, CommentScore and CounselorNum stay strings; callers parse them and must
         * guard against null or empty values.
         */
        private String ConsultNum;
        private String CommentScore;
        private String CounselorNum;

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getDeptID() {
            return DeptID;
        }

        public void setDeptID(String DeptID) {
            this.DeptID = DeptID;
        }

        public String getDeptCode() {
            return DeptCode;
        }

        public void setDeptCode(String DeptCode) {
            this.DeptCode = DeptCode;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public String getDeptAddress() {
            return DeptAddress;
        }

        public void setDeptAddress(String DeptAddress) {
            this.DeptAddress = DeptAddress;
        }

        public String getManageName() {
            return ManageName;
        }

        public void setManageName(String ManageName) {
            this.ManageName = ManageName;
        }

        public String getManagePhone() {
            return ManagePhone;
        }

        public void setManagePhone(String ManagePhone) {
            this.ManagePhone = ManagePhone;
        }

        public String getDeptPicture() {
            return DeptPicture;
        }

        public void setDeptPicture(String DeptPicture) {
            this.DeptPicture = DeptPicture;
        }

        public String getOrgLogo() {
            return OrgLogo;
        }

        public void setOrgLogo(String OrgLogo) {
            this.OrgLogo = OrgLogo;
        }

        public String getDeptRecommand() {
            return DeptRecommand;
        }

        public void setDeptRecommand(String DeptRecommand) {
            this.DeptRecommand = DeptRecommand;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getConsultNum() {
            return ConsultNum;
        }

        public void setConsultNum(String ConsultNum) {
            this.ConsultNum = ConsultNum;
        }

        public String getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(String CommentScore) {
            this.CommentScore = CommentScore;
        }

        public String getCounselorNum() {
            return CounselorNum;
        }

        /**
         * Stores the count text unchanged, with no range or number check.
         */
        public void setCounselorNum(String CounselorNum) {
            this.CounselorNum = CounselorNum;
        }
    }
}
