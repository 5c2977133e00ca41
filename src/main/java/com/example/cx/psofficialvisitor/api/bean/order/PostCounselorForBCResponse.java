/*
 * Models a counselor list result. Data holds one DataBean per counselor row, and each row has
 * sixteen String fields that are stored and returned exactly as set. The same sixteen fields
 * appear in PostCounselorDetailsResponse.DataBean.UserInfoBean, which also adds Age and
 * FavoriteStatus and implements Serializable. This DataBean does neither of those things, so
 * moving a row between the two types means copying each field by hand.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Adds the Data list to what BaseBean holds. getData returns the stored list itself, or null if
 * setData was never called.
 */
public class PostCounselorForBCResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * No field has an initial value, so every unset field reads as null. An empty string and null
     * stay distinct, and nothing here converts one into the other.
     */
    public static class DataBean {
        /**
         * OwnerShow_rowNum is text, so sorting rows by it as strings orders "10" before "2". Parse
         * it to an integer for numeric order.
         */
        private String OwnerShow_rowNum;
        private String UserID;
        private String RealName;
        private String Sex;
        private String HeadPhotoURL;
        private String PsyVocaQualification;
        private String Degree;
        private String Skill;
        private String WorkLevel;
        private String Profession;
        private String SelfIntroduction;
        /**
         * ConsultNum and CommentScore are text. Comparing a score such as "4.8" needs
         * Double.parseDouble, which throws NumberFormatException for non-numeric text and
         * NullPointerException for null.
         */
        private String ConsultNum;
        private String CommentScore;
        private String YearsOfWorking;
        /**
         * PriceStandard has no numeric or unit check. A caller that sorts by price must parse it,
         * or else "100" sorts before "90" as text.
         */
        private String PriceStandard;
        private String ResidenceAddress;

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String ownerShow_rowNum) {
            OwnerShow_rowNum = ownerShow_rowNum;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getHeadPhotoURL() {
            return HeadPhotoURL;
        }

        public void setHeadPhotoURL(String headPhotoURL) {
            HeadPhotoURL = headPhotoURL;
        }

        public String getDegree() {
            return Degree;
        }

        public void setDegree(String degree) {
            Degree = degree;
        }

        public String getPsyVocaQualification() {
            return PsyVocaQualification;
        }

        public void setPsyVocaQualification(String psyVocaQualification) {
            PsyVocaQualification = psyVocaQualification;
        }

        public String getSkill() {
            return Skill;
        }

        public void setSkill(String skill) {
            Skill = skill;
        }

        public String getWorkLevel() {
            return WorkLevel;
        }

        public void setWorkLevel(String workLevel) {
            WorkLevel = workLevel;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String profession) {
            Profession = profession;
        }

        public String getSelfIntroduction() {
            return SelfIntroduction;
        }

        public void setSelfIntroduction(String selfIntroduction) {
            SelfIntroduction = selfIntroduction;
        }

        public String getConsultNum() {
            return ConsultNum;
        }

        public void setConsultNum(String consultNum) {
            ConsultNum = consultNum;
        }

        public String getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(String commentScore) {
            CommentScore = commentScore;
        }

        public String getYearsOfWorking() {
            return YearsOfWorking;
        }

        public void setYearsOfWorking(String yearsOfWorking) {
            YearsOfWorking = yearsOfWorking;
        }

        public String getPriceStandard() {
            return PriceStandard;
        }

        public void setPriceStandard(String priceStandard) {
            PriceStandard = priceStandard;
        }

        public String getResidenceAddress() {
            return ResidenceAddress;
        }

        public void setResidenceAddress(String residenceAddress) {
            // Like every setter here, it assigns the lower-case parameter to a capitalized field,
            // so no this. is needed.
            ResidenceAddress = residenceAddress;
        }
    }
}
