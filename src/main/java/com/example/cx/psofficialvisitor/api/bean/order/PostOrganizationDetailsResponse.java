/*
 * Holds an organisation-detail result as a three-level tree: the response's Data list holds
 * DataBean entries, and each entry holds a list of OrganizationBean and a list of CounselorBean.
 * Every class in the tree implements Serializable, and Java serialization requires that of each
 * non-transient field it writes, so any new nested type must do the same. All leaf values are
 * Strings passed through setters and getters unchanged. No code here links a counselor to an
 * organisation or relates the two lists to each other.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
 * removing a field makes previously serialized instances fail to deserialize; the same holds for
 * each nested class.
 */
public class PostOrganizationDetailsResponse extends BaseBean implements Serializable {

    /**
     * Null until setData runs, and the returned list is this field itself rather than a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference, so edits to it show through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Pairs two independent lists; they may differ in length, and either may be null, because
     * nothing here fills, sizes or links them.
     */
    public static class DataBean implements Serializable {

        /**
         * The capitalised names Organization and Counselor are kept as written; any mapper that
         * binds by field name depends on that spelling.
         */
        private List<OrganizationBean> Organization;
        private List<CounselorBean> Counselor;

        /**
         * Returns the stored list directly; callers must handle null before iterating.
         */
        public List<OrganizationBean> getOrganization() {
            return Organization;
        }

        public void setOrganization(List<OrganizationBean> Organization) {
            this.Organization = Organization;
        }

        public List<CounselorBean> getCounselor() {
            return Counselor;
        }

        public void setCounselor(List<CounselorBean> Counselor) {
            this.Counselor = Counselor;
        }

        /**
         * Has the same fourteen field names as PostOrganizationResponse.DataBean but is a separate
         * type, so changing one leaves the other as it was.
         */
        public static class OrganizationBean implements Serializable {
            /**
             * Row numbers are text; numeric ordering needs Integer.parseInt, since "10" sorts
             * before "9" as a string.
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
            /**
             * DeptRecommand keeps its spelling in both the field and its accessors, and a
             * name-based mapper must match it exactly.
             */
            private String DeptRecommand;
            private String Remark;
            /**
             * ConsultNum, CommentScore and CounselorNum are strings; nothing checks CounselorNum
             * against the size of the Counselor list, so the two can differ.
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

            public void setCounselorNum(String CounselorNum) {
                this.CounselorNum = CounselorNum;
            }
        }

        /**
         * Holds sixteen String fields with no derived values; counts, scores and prices stay text
         * for the caller to parse.
         */
        public static class CounselorBean implements Serializable {
            private String OwnerShow_rowNum;
            /**
             * UserID is stored as given; nothing here checks it for uniqueness within the
             * Counselor list.
             */
            private String UserID;
            private String RealName;
            private String HeadPhotoURL;
            private String Degree;
            private String PsyVocaQualification;
            private String Skill;
            private String WorkLevel;
            private String Profession;
            private String SelfIntroduction;
            private String ConsultNum;
            private String CommentScore;
            /**
             * YearsOfWorking and PriceStandard are text, so Integer.parseInt or Double.parseDouble
             * will throw on null, empty or non-numeric values.
             */
            private String YearsOfWorking;
            private String PriceStandard;
            private String ResidenceAddress;
            private String Sex;

            /**
             * Sex is declared last but its accessors come first; the order has no effect.
             */
            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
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

            public String getDegree() {
                return Degree;
            }

            public void setDegree(String Degree) {
                this.Degree = Degree;
            }

            /**
             * Returns the qualification text exactly as stored, with no lookup or mapping.
             */
            public String getPsyVocaQualification() {
                return PsyVocaQualification;
            }

            public void setPsyVocaQualification(String PsyVocaQualification) {
                this.PsyVocaQualification = PsyVocaQualification;
            }

            public String getSkill() {
                return Skill;
            }

            public void setSkill(String Skill) {
                this.Skill = Skill;
            }

            public String getWorkLevel() {
                return WorkLevel;
            }

            public void setWorkLevel(String WorkLevel) {
                this.WorkLevel = WorkLevel;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public String getSelfIntroduction() {
                return SelfIntroduction;
            }

            public void setSelfIntroduction(String SelfIntroduction) {
                this.SelfIntroduction = SelfIntroduction;
            }

            public String getConsultNum() {
                return ConsultNum;
            }

            public void setConsultNum(String ConsultNum) {
                this.ConsultNum = ConsultNum;
            }

            /**
             * CommentScore is a string here and in OrganizationBean; the two are never reconciled.
             */
            public String getCommentScore() {
                return CommentScore;
            }

            public void setCommentScore(String CommentScore) {
                this.CommentScore = CommentScore;
            }

            public String getYearsOfWorking() {
                return YearsOfWorking;
            }

            public void setYearsOfWorking(String YearsOfWorking) {
                this.YearsOfWorking = YearsOfWorking;
            }

            public String getPriceStandard() {
                return PriceStandard;
            }

            public void setPriceStandard(String PriceStandard) {
                this.PriceStandard = PriceStandard;
            }

            /**
             * Returns the raw address text, which may be null if it was never set.
             */
            public String getResidenceAddress() {
                return ResidenceAddress;
            }

            public void setResidenceAddress(String ResidenceAddress) {
                this.ResidenceAddress = ResidenceAddress;
            }
        }
    }
}
