/*
 * Holds a paper list response as plain data, with no logic beyond getters and setters. The
 * top-level Data list holds DataBean entries, and each DataBean pairs a Banner list with a Paper
 * list. BannerBean and PaperBean share the paper fields from PaperID through PaperRecommend.
 * BannerBean adds banner fields such as BannerTitle, BannerImgURL and BannerLinkURL, and PaperBean
 * adds PublishID. Every getter returns the object the matching setter stored, so lists are shared,
 * not copied.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 首页试卷列表
 */
public class PostHomePaperListResponseBean extends BaseBean {

    /**
     * Null until setData runs. The list is kept by reference, so later changes made to the
     * passed-in list show through getData.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Accepts null or an empty list alike. Callers reading Data must handle both cases, because
     * nothing here replaces null with an empty list.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One response entry, holding a Banner list and a Paper list side by side. Both start null, so
     * each must be checked for null as well as for being empty before it is iterated.
     */
    public static class DataBean {
        private List<BannerBean> Banner;
        private List<PaperBean> Paper;

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        public List<PaperBean> getPaper() {
            return Paper;
        }

        public void setPaper(List<PaperBean> Paper) {
            this.Paper = Paper;
        }

        /**
         * One banner item. Besides its own banner fields, it repeats the paper fields that
         * PaperBean carries, without PublishID. A caller holding only a banner can therefore read
         * the paper ID, name, counts and URLs straight from it. Nothing here links a banner to an
         * entry in the Paper list.
         */
        public static class BannerBean {
            /**
             * Declared apart from the other fields. Field order has no effect here, because each
             * getter and setter reads or writes its field by name.
             */
            private String PaperContentURL;
            private String PaperRecommend;

            public String getPaperContentURL() {
                return PaperContentURL;
            }

            /**
             * The lower-case parameter name lets this plain assignment reach the field without
             * this. If the parameter were renamed to PaperContentURL, the line would assign the
             * parameter to itself and leave the field null.
             */
            public void setPaperContentURL(String paperContentURL) {
                PaperContentURL = paperContentURL;
            }

            public String getPaperRecommend() {
                return PaperRecommend;
            }

            public void setPaperRecommend(String paperRecommend) {
                PaperRecommend = paperRecommend;
            }

            /**
             * Every field below is a String with no default, so each getter returns null until its
             * setter runs. That includes the numeric-looking QuestionCount, TestCount, LineNumber
             * and Money, so any arithmetic on them needs parsing plus a null check first.
             */
            private String OwnerShow_rowNum;
            private String BannerID;
            private String BannerTitle;
            private String Http;
            private String BannerImgURL;
            private String BannerLinkURL;
            private String BannerType;
            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Remark;
            private String Introduction;
            private String Money;
            private String QuestionCount;
            private String FavoriteState;
            private String TestCount;
            private String TestState;
            private String PaperCoverURL;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            /**
             * Like every setter in this class, it stores whatever it is given, null included.
             * Calling it again simply overwrites the earlier value.
             */
            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            public String getBannerID() {
                return BannerID;
            }

            public void setBannerID(String BannerID) {
                this.BannerID = BannerID;
            }

            public String getBannerTitle() {
                return BannerTitle;
            }

            public void setBannerTitle(String BannerTitle) {
                this.BannerTitle = BannerTitle;
            }

            public String getHttp() {
                return Http;
            }

            public void setHttp(String Http) {
                this.Http = Http;
            }

            public String getBannerImgURL() {
                return BannerImgURL;
            }

            public void setBannerImgURL(String BannerImgURL) {
                this.BannerImgURL = BannerImgURL;
            }

            public String getBannerLinkURL() {
                return BannerLinkURL;
            }

            public void setBannerLinkURL(String BannerLinkURL) {
                this.BannerLinkURL = BannerLinkURL;
            }

            public String getBannerType() {
                return BannerType;
            }

            public void setBannerType(String BannerType) {
                this.BannerType = BannerType;
            }

            /**
             * The paper fields from here on mirror PaperBean one for one. A change to the paper
             * shape needs making in both classes, or the two item types will drift apart.
             */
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

            public String getFavoriteState() {
                return FavoriteState;
            }

            public void setFavoriteState(String FavoriteState) {
                this.FavoriteState = FavoriteState;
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
        }

        /**
         * One paper item. Its field set matches the paper part of BannerBean, plus PublishID. All
         * fields except PublishID start null.
         */
        public static class PaperBean {
            /**
             * Like BannerBean, it keeps counts and money as Strings. The setters take the value as
             * given, with no parsing or range check.
             */
            private String OwnerShow_rowNum;
            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Remark;
            private String Introduction;
            private String Money;
            private String QuestionCount;
            private String FavoriteState;
            private String TestCount;
            private String TestState;
            private String PaperCoverURL;
            private String PaperContentURL;
            private String PaperRecommend;

            /**
             * The only field in this file given a starting value. getPublishID returns the string
             * "0" for an item whose setter never ran. setPublishID(null) still stores null, so the
             * default covers only the never-set case.
             */
            private String PublishID = "0";     //发布ID

            public String getPublishID() {
                return PublishID;
            }

            /**
             * Assigns without this. because the parameter is lower-case. Renaming the parameter to
             * PublishID would make the line a self-assignment and leave the field unchanged.
             */
            public void setPublishID(String publishID) {
                PublishID = publishID;
            }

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

            public String getFavoriteState() {
                return FavoriteState;
            }

            public void setFavoriteState(String FavoriteState) {
                this.FavoriteState = FavoriteState;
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

            /**
             * Same pattern as in BannerBean: the lower-case parameter is what lets the bare field
             * name on the left refer to the field.
             */
            public void setPaperContentURL(String paperContentURL) {
                PaperContentURL = paperContentURL;
            }

            public String getPaperRecommend() {
                return PaperRecommend;
            }

            public void setPaperRecommend(String paperRecommend) {
                PaperRecommend = paperRecommend;
            }
        }

    }
}
