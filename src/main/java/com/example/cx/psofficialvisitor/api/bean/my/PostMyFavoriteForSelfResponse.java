/*
 * Holds a favorites list result: getData returns DataBean entries whose many string fields form
 * one flat record, with no logic beyond storing and returning values. After construction, every
 * field is null except PublishID, which starts as "0". DataBean implements no interface. Unlike
 * the entry types of the message and report lists, it therefore cannot go through Java
 * serialization as it stands.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostMyFavoriteForSelfResponse extends BaseBean {

    /**
     * Null until setData is called, so getData can return null.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Has only the implicit no-argument constructor, so values arrive only through the setters or
     * through code that writes the fields directly.
     */
    public static class DataBean {
        private String OwnerShow_rowNum;
        private String UserID;
        /**
         * The initializer makes getPublishID return "0" for an entry whose PublishID was never
         * set. setPublishID(null) still replaces it with null, so callers comparing against "0"
         * must also handle null.
         */
        private String PublishID = "0";
        /**
         * InfoID through FavoriteStatus form one block whose accessors sit at the end of the
         * class. Like every field here, they are plain strings with no checks.
         */
        private String InfoID;
        private String InfoTitle;
        private String InfoType;
        private String InfoCover;
        private String InfoOrigin;
        private String CreatedDate;
        private String Remark;
        private String ItemID;
        private String ItemName;
        /**
         * HitsCount is a count held as text. Code that needs a number must parse it and cope with
         * null or non-numeric values, which the setter does not reject.
         */
        private String HitsCount;
        private String FavoriteStatus;


        /**
         * RealName through Total_fee follow after a gap. Their accessors come first in the class,
         * in a different order from these declarations; Introduction, for example, is declared
         * after Profession, but its accessors come after LineNumber.
         */
        private String RealName;
        private String HeadPhotoURL;
        private String Degree;
        private String PsyVocaQualification;
        private String Skill;
        private String WorkLevel;
        private String Profession;
        private String Introduction;
        private String SelfIntroduction;
        /**
         * ConsultNum, CommentScore and YearsOfWorking are numeric-looking values stored as
         * strings, so sorting or comparing them as text puts "10" before "9".
         */
        private String ConsultNum;
        private String CommentScore;
        private String YearsOfWorking;
        private String PriceStandard;
        private String ResidenceAddress;
        private String Sex;
        private String PaperID;
        private String PaperCode;
        private String PaperName;
        private String LineNumber;
        /**
         * Money and Total_fee are both unparsed strings, and nothing here links them, so one can
         * be set without the other.
         */
        private String Money;
        private String TestCount;
        private String QuestionCount;
        private String TestState;
        /**
         * FavoriteState here and FavoriteStatus above are separate fields with separate accessors,
         * so setting one leaves the other unchanged.
         */
        private String FavoriteState;
        private String PaperCoverURL;
        private String PaperResultID;
        private String PaperContentURL;
        private String PaperRecommend;
        /**
         * Out_trade_no and Total_fee keep their underscores in the accessor names, so callers must
         * use getOut_trade_no and getTotal_fee.
         */
        private String Out_trade_no;
        private String Total_fee;

        /**
         * Declared apart from the rest and read through getMaterialAllRights, the first accessor
         * in the class.
         */
        private String MaterialAllRights;

        public String getMaterialAllRights() {
            return MaterialAllRights;
        }

        public void setMaterialAllRights(String materialAllRights) {
            MaterialAllRights = materialAllRights;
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
            ResidenceAddress = residenceAddress;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        /**
         * PaperID through PaperRecommend share names with fields of
         * PostReportListResponse.DataBean, but the two are unrelated types, so values must be
         * copied field by field to move between them.
         */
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

        /**
         * Introduction and SelfIntroduction are separate fields, so setting one leaves the getter
         * of the other unchanged.
         */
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

        public String getTestCount() {
            return TestCount;
        }

        public void setTestCount(String testCount) {
            TestCount = testCount;
        }

        public String getTestState() {
            return TestState;
        }

        public void setTestState(String testState) {
            TestState = testState;
        }

        public String getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(String questionCount) {
            QuestionCount = questionCount;
        }

        public String getFavoriteState() {
            return FavoriteState;
        }

        public void setFavoriteState(String favoriteState) {
            FavoriteState = favoriteState;
        }

        public String getPaperCoverURL() {
            return PaperCoverURL;
        }

        public void setPaperCoverURL(String paperCoverURL) {
            PaperCoverURL = paperCoverURL;
        }

        public String getPaperResultID() {
            return PaperResultID;
        }

        public void setPaperResultID(String paperResultID) {
            PaperResultID = paperResultID;
        }

        public String getPaperContentURL() {
            return PaperContentURL;
        }

        public void setPaperContentURL(String paperContentURL) {
            PaperContentURL = paperContentURL;
        }

        public String getPaperRecommend() {
            return PaperRecommend;
        }

        public void setPaperRecommend(String paperRecommend) {
            PaperRecommend = paperRecommend;
        }

        public String getPublishID() {
            return PublishID;
        }

        /**
         * Passing null here discards the "0" default, and nothing restores it.
         */
        public void setPublishID(String publishID) {
            PublishID = publishID;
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



        /**
         * This setter and the ones below it use the field's exact spelling as the parameter name
         * and assign through this. The earlier setters use lower-case parameters and assign
         * directly. Renaming one of those parameters to the field's spelling without adding this.
         * would assign the parameter to itself and leave the field unchanged.
         */
        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getInfoID() {
            return InfoID;
        }

        public void setInfoID(String InfoID) {
            this.InfoID = InfoID;
        }

        /**
         * InfoTitle, InfoCover and the other Info fields are returned exactly as stored, including
         * null or empty strings, so display code must supply its own fallback.
         */
        public String getInfoTitle() {
            return InfoTitle;
        }

        public void setInfoTitle(String InfoTitle) {
            this.InfoTitle = InfoTitle;
        }

        public String getInfoType() {
            return InfoType;
        }

        public void setInfoType(String InfoType) {
            this.InfoType = InfoType;
        }

        public String getInfoCover() {
            return InfoCover;
        }

        public void setInfoCover(String InfoCover) {
            this.InfoCover = InfoCover;
        }

        public String getInfoOrigin() {
            return InfoOrigin;
        }

        public void setInfoOrigin(String InfoOrigin) {
            this.InfoOrigin = InfoOrigin;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getHitsCount() {
            return HitsCount;
        }

        public void setHitsCount(String HitsCount) {
            this.HitsCount = HitsCount;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(String FavoriteStatus) {
            this.FavoriteStatus = FavoriteStatus;
        }
    }
}
