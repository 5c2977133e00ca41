/*
 * Holds a global search result as plain mutable data that neither loads nor checks itself. The
 * top-level object keeps a list of DataBean entries, and each entry keeps three separate lists:
 * one of paperBean records, one of counselorBean records and one of ziZhuBean records. Readers
 * walk from getData to each DataBean, then to a category list, then to the record getters. Every
 * field has no initializer and stays null until a setter assigns it. Every getter returns the
 * stored reference itself, so any list passed in or handed out is shared with this object.
 */
package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Adds one Data list to whatever BaseBean declares. No constructor is declared, so the implicit
 * no-argument one leaves Data null until setData runs.
 */
public class PostSelfGlobalSearchResponse extends BaseBean{

    /**
     * The type allows any number of DataBean entries, including none. Code that shows every result
     * has to loop over the whole list rather than read only element 0, which would throw on an
     * empty list.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored reference unchanged, so the result is null before any setData call. An
     * empty list and null are separate cases that callers must both handle.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getData. Passing null clears the field.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an outer response instance. Its three lists are
     * independent of each other: one may be null or empty while another holds records.
     */
    public static class DataBean {
        /**
         * The list keeps records in the order they were added; nothing in this class sorts or
         * filters them.
         */
        private List<paperBean> Paper;
        private List<counselorBean> Counselor;
        /**
         * The field and its accessors are spelled Zizhu while the element class is ziZhuBean. The
         * capitalisation differs and is part of the names as they stand.
         */
        private List<ziZhuBean> Zizhu;

        /**
         * Null until setPaper runs, like the other two category getters.
         */
        public List<paperBean> getPaper() {
            return Paper;
        }

        /**
         * Stores the reference without copying; the same holds for setCounselor and setZizhu.
         */
        public void setPaper(List<paperBean> Paper) {
            this.Paper = Paper;
        }

        public List<counselorBean> getCounselor() {
            return Counselor;
        }

        public void setCounselor(List<counselorBean> Counselor) {
            this.Counselor = Counselor;
        }

        /**
         * Returns the same list object on every call, so an element added through it is visible to
         * every other holder of this DataBean.
         */
        public List<ziZhuBean> getZizhu() {
            return Zizhu;
        }

        public void setZizhu(List<ziZhuBean> Zizhu) {
            this.Zizhu = Zizhu;
        }

        /**
         * One paper record with fifteen String fields and a getter and setter for each. Values
         * whose names read like amounts, counts or states are kept as text, so any arithmetic or
         * comparison needs the caller to parse them first. That parsing can throw on null or
         * non-numeric text.
         */
        public static class paperBean {

            /**
             * Present under the same name in all three record classes of this file. Because it is
             * a String, sorting by it compares text, so "10" orders before "9" unless the value is
             * parsed first.
             */
            private String OwnerShow_rowNum;
            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Remark;
            private String Introduction;
            /**
             * Kept as text, so this class does no rounding or currency arithmetic; converting it
             * to a number is up to the reader.
             */
            private String Money;
            private String QuestionCount;
            /**
             * ziZhuBean also has a FavoriteStatus field, but the two classes share no supertype.
             * Code reading it from both has to call each class's own getter.
             */
            private String FavoriteStatus;
            private String TestCount;
            private String TestState;
            /**
             * Both URL fields are plain Strings rather than java.net.URL, so nothing here checks
             * that they are well formed or non-empty.
             */
            private String PaperCoverURL;
            private String PaperContentURL;
            private String PaperRecommend;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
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

            public String getQuestionCount() {
                return QuestionCount;
            }

            public void setQuestionCount(String QuestionCount) {
                this.QuestionCount = QuestionCount;
            }

            public String getFavoriteStatus() {
                return FavoriteStatus;
            }

            /**
             * Accepts any text, including null; no set of allowed values is enforced.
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
        }

        /**
         * One counselor record with sixteen String fields and a getter and setter for each. As in
         * paperBean, no field is validated or converted, and every field is null until set.
         */
        public static class counselorBean {

            private String OwnerShow_rowNum;
            private String UserID;
            private String RealName;
            private String Sex;
            private String HeadPhotoURL;
            private String Degree;
            private String PsyVocaQualification;
            private String Skill;
            private String WorkLevel;
            private String Profession;
            private String SelfIntroduction;
            private String ConsultNum;
            /**
             * Held as text, so a decimal score has to be parsed by the caller before it can be
             * compared or averaged.
             */
            private String CommentScore;
            private String YearsOfWorking;
            /**
             * Kept as text like Money in paperBean, so any price calculation parses it first.
             */
            private String PriceStandard;
            private String ResidenceAddress;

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

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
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

            public String getResidenceAddress() {
                return ResidenceAddress;
            }

            public void setResidenceAddress(String ResidenceAddress) {
                this.ResidenceAddress = ResidenceAddress;
            }
        }

        /**
         * Holds nineteen String fields. These include every field of
         * PostZZPageResponse.DataBean.VideoBean plus six more, but the two are unrelated types, so
         * converting between them means copying field by field.
         */
        public static class ziZhuBean {

            private String OwnerShow_rowNum;
            private String ItemID;
            private String ItemName;
            private String InfoID;
            private String InfoTitle;
            private String InfoType;
            private String InfoCover;
            private String InfoOrigin;
            /**
             * Stored as raw text with no date parsing; any format check or comparison by time
             * happens outside this class.
             */
            private String CreatedDate;
            private String Remark;
            private String MaterialAllRights;
            /**
             * The four count fields and MyHitsCount are all Strings, so adding or comparing them
             * requires parsing each one first.
             */
            private String FavoriteCount;
            private String ThumbCount;
            private String CommentCount;
            private String HitsCount;
            private String MyHitsCount;
            /**
             * FavoriteStatus, ThumbStatus and State are separate fields; setting one never changes
             * the others.
             */
            private String FavoriteStatus;
            private String ThumbStatus;
            private String State;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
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

            public String getInfoID() {
                return InfoID;
            }

            public void setInfoID(String InfoID) {
                this.InfoID = InfoID;
            }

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

            public String getMaterialAllRights() {
                return MaterialAllRights;
            }

            public void setMaterialAllRights(String MaterialAllRights) {
                this.MaterialAllRights = MaterialAllRights;
            }

            public String getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(String FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public String getThumbCount() {
                return ThumbCount;
            }

            public void setThumbCount(String ThumbCount) {
                this.ThumbCount = ThumbCount;
            }

            public String getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(String CommentCount) {
                this.CommentCount = CommentCount;
            }

            public String getHitsCount() {
                return HitsCount;
            }

            public void setHitsCount(String HitsCount) {
                this.HitsCount = HitsCount;
            }

            public String getMyHitsCount() {
                return MyHitsCount;
            }

            public void setMyHitsCount(String MyHitsCount) {
                this.MyHitsCount = MyHitsCount;
            }

            public String getFavoriteStatus() {
                return FavoriteStatus;
            }

            public void setFavoriteStatus(String FavoriteStatus) {
                this.FavoriteStatus = FavoriteStatus;
            }

            public String getThumbStatus() {
                return ThumbStatus;
            }

            public void setThumbStatus(String ThumbStatus) {
                this.ThumbStatus = ThumbStatus;
            }

            public String getState() {
                return State;
            }

            /**
             * Like every setter in this file, it stores the argument as given, so empty text or
             * null is accepted and later returned by getState.
             */
            public void setState(String State) {
                this.State = State;
            }
        }
    }
}
