/*
 * Models a reply as the inherited Message and Code plus a list of DataBean entries. Each DataBean
 * groups six independent lists of item objects: banners, daily tips, papers, materials, ad pages
 * and XDT items. Data goes in through setters or the DailyTipBean constructor and comes out
 * through getters. Setters store the given reference unchanged and getters hand it back, so null
 * and empty lists stay distinct. Each item type declares only String fields, which leaves numeric
 * or date parsing to callers. BannerBean holds the only coupled state: its accessors make
 * FavoriteStatus follow BannerFavoriteStatus.
 */
package com.example.cx.psofficialvisitor.api.bean.home;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Adds one list of DataBean entries to the inherited Message and Code. As a BaseBean subclass it
 * is also Serializable. It declares no constructor, so the implicit no-argument one leaves Data
 * null until setData runs.
 */
public class PostMainResponse extends BaseBean {


    /**
     * Null until set. A caller that iterates getData() without a null check throws
     * NullPointerException when the list was never supplied.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored list itself, or null if setData was never called. The list's length is
     * whatever the setter was given, zero included.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list reference as is, with no copy. Later changes the caller makes to
     * that list show through getData, and a null argument is kept as null.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }


    /**
     * Groups the six item lists of one Data entry. Any of them may be null when never set, and
     * nothing links one list to another. Being a static nested class, it can be created without an
     * enclosing PostMainResponse.
     */
    public static class DataBean {

        /**
         * Each of the six list fields holds exactly the reference passed to its setter. Editing a
         * list obtained from a getter therefore changes what this DataBean holds.
         */
        private List<BannerBean> Banner;
        private List<DailyTipBean> DailyTip;
        private List<PaperBean> Paper;
        private List<MaterialBean> Material;
        private List<AdvPageBean> AdvPage;
        /**
         * The items are XdtBean objects, which have the same six daily-tip fields as DailyTipBean
         * but also inherit Message and Code.
         */
        private List<XdtBean> XDT;

        public List<BannerBean> getBanner() {
            return Banner;
        }

        /**
         * This and the other five setters accept null or an empty list and store it unchanged. The
         * matching getter then returns exactly that value.
         */
        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        public List<DailyTipBean> getDailyTip() {
            return DailyTip;
        }

        public void setDailyTip(List<DailyTipBean> DailyTip) {
            this.DailyTip = DailyTip;
        }

        public List<PaperBean> getPaper() {
            return Paper;
        }

        public void setPaper(List<PaperBean> Paper) {
            this.Paper = Paper;
        }

        public List<MaterialBean> getMaterial() {
            return Material;
        }

        public void setMaterial(List<MaterialBean> Material) {
            this.Material = Material;
        }

        public List<AdvPageBean> getAdvPage() {
            return AdvPage;
        }

        public void setAdvPage(List<AdvPageBean> AdvPage) {
            this.AdvPage = AdvPage;
        }

        /**
         * Returns the stored reference or null; no empty list is substituted.
         */
        public List<XdtBean> getXDT() {
            return XDT;
        }

        public void setXDT(List<XdtBean> XDT) {
            this.XDT = XDT;
        }

        /**
         * Declares the same six String fields as DailyTipBean but extends BaseBean, so each item
         * also carries the public Message and Code and is Serializable. With no declared
         * constructor, it can be created empty and filled through setters, which DailyTipBean does
         * not allow.
         */
        public static class XdtBean extends BaseBean{

            private String DailyTipID;
            private String DailyScene;
            private String DailyContent;
            /**
             * Kept as free text; no code here restricts it to a set of values or gives those
             * values a meaning.
             */
            private String DailyContentType;
            private String MorningPicture;
            private String MorningAnalysis;

            public String getDailyTipID() {
                return DailyTipID;
            }

            public void setDailyTipID(String DailyTipID) {
                this.DailyTipID = DailyTipID;
            }

            public String getDailyScene() {
                return DailyScene;
            }

            public void setDailyScene(String DailyScene) {
                this.DailyScene = DailyScene;
            }

            public String getDailyContent() {
                return DailyContent;
            }

            public void setDailyContent(String DailyContent) {
                this.DailyContent = DailyContent;
            }

            public String getDailyContentType() {
                return DailyContentType;
            }

            public void setDailyContentType(String DailyContentType) {
                this.DailyContentType = DailyContentType;
            }

            public String getMorningPicture() {
                return MorningPicture;
            }

            public void setMorningPicture(String MorningPicture) {
                this.MorningPicture = MorningPicture;
            }

            public String getMorningAnalysis() {
                return MorningAnalysis;
            }

            public void setMorningAnalysis(String MorningAnalysis) {
                this.MorningAnalysis = MorningAnalysis;
            }
        }

        /**
         * Holds a banner group of fields (BannerType through BannerLinkURL) and a paper group
         * (PaperID onward) in one flat item. Nothing here checks which group is filled or that the
         * two agree. Unlike BannerBean, it has a single FavoriteStatus with no mirrored field.
         */
        public static class AdvPageBean {

            private String BannerType;
            private String BannerID;
            private String BannerTitle;
            private String Http;
            private String BannerImgURL;
            private String BannerLinkURL;
            private String Remark;
            /**
             * Kept as text like every field here. The accessors below use this name as it stands,
             * underscore included.
             */
            private String OwnerShow_rowNum;
            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Introduction;
            /**
             * Money, QuestionCount and TestCount are Strings, so a caller needing numbers must
             * parse them and handle null or non-numeric text. For example, Integer.parseInt(null)
             * throws NumberFormatException.
             */
            private String Money;
            private String QuestionCount;
            /**
             * A plain field in this class: setting it touches nothing else, unlike the coupled
             * FavoriteStatus in BannerBean.
             */
            private String FavoriteStatus;
            private String TestCount;
            private String TestState;
            private String PaperCoverURL;
            private String PaperContentURL;
            private String PaperRecommend;

            public String getBannerType() {
                return BannerType;
            }

            public void setBannerType(String BannerType) {
                this.BannerType = BannerType;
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

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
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
             * Stores only FavoriteStatus; AdvPageBean has no second favorite field to keep in
             * step.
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
         * Describes one material entry by InfoID, title, type, cover, origin and counters, all as
         * Strings. It shares the names FavoriteStatus, Remark and OwnerShow_rowNum with other item
         * types, but no code links them.
         */
        public static class MaterialBean {

            private String MaterialAllRights;
            private String OwnerShow_rowNum;
            private String InfoID;
            private String InfoTitle;
            private String InfoType;
            private String InfoCover;
            private String InfoOrigin;
            /**
             * Stored as the given text with no date parsing, so any format check or conversion
             * falls to the caller.
             */
            private String CreatedDate;
            private String Remark;
            /**
             * A count kept as a String. Comparing two such values as Strings orders them character
             * by character, so "9".compareTo("10") is positive and "9" sorts after "10".
             */
            private String HitsCount;
            private String FavoriteStatus;

            public String getMaterialAllRights() {
                return MaterialAllRights;
            }

            public void setMaterialAllRights(String MaterialAllRights) {
                this.MaterialAllRights = MaterialAllRights;
            }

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

        /**
         * Every field of this class is also declared in AdvPageBean and in BannerBean, but the
         * three classes share no supertype. A change to a paper field has to be made in each class
         * separately.
         */
        public static class PaperBean {

            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Introduction;
            private String Money;
            private String QuestionCount;
            private String FavoriteStatus;
            private String TestCount;
            private String TestState;
            private String PaperCoverURL;
            private String PaperContentURL;
            private String PaperRecommend;
            private String Remark;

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

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public String getMoney() {
                return Money;
            }

            /**
             * Stores the text as given; no currency or numeric check happens here.
             */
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

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * Unlike the other item types, it declares a constructor, so Java generates no no-argument
         * one. Every instance must be given five values up front, and DailyScene is the only field
         * the constructor leaves out.
         */
        public static class DailyTipBean {


            private String DailyTipID;
            private String DailyScene;
            private String DailyContent;
            private String DailyContentType;
            private String MorningPicture;
            private String MorningAnalysis;

            /**
             * Takes five of the six fields in declaration order, skipping DailyScene, which stays
             * null until setDailyScene is called. For example, new
             * DailyTipBean("a","b","c","d","e") gives getDailyContent() "b" and getDailyScene()
             * null.
             */
            public DailyTipBean(String dailyTipID, String dailyContent, String dailyContentType, String morningPicture, String morningAnalysis) {
                // The lower-case parameters do not shadow the capitalized fields, so these
                // assignments need no this prefix.
                DailyTipID = dailyTipID;
                DailyContent = dailyContent;
                DailyContentType = dailyContentType;
                MorningPicture = morningPicture;
                MorningAnalysis = morningAnalysis;
            }

            public String getDailyTipID() {
                return DailyTipID;
            }

            public void setDailyTipID(String DailyTipID) {
                this.DailyTipID = DailyTipID;
            }

            /**
             * Returns null for any instance built by the constructor and not later given a scene.
             */
            public String getDailyScene() {
                return DailyScene;
            }

            /**
             * The only way to fill DailyScene, since the constructor does not take it.
             */
            public void setDailyScene(String DailyScene) {
                this.DailyScene = DailyScene;
            }

            public String getDailyContent() {
                return DailyContent;
            }

            public void setDailyContent(String DailyContent) {
                this.DailyContent = DailyContent;
            }

            public String getDailyContentType() {
                return DailyContentType;
            }

            public void setDailyContentType(String DailyContentType) {
                this.DailyContentType = DailyContentType;
            }

            public String getMorningPicture() {
                return MorningPicture;
            }

            public void setMorningPicture(String MorningPicture) {
                this.MorningPicture = MorningPicture;
            }

            public String getMorningAnalysis() {
                return MorningAnalysis;
            }

            public void setMorningAnalysis(String MorningAnalysis) {
                this.MorningAnalysis = MorningAnalysis;
            }
        }

        /**
         * The widest item type, holding banner fields, paper fields and two favorite fields. Its
         * accessors tie the two favorite fields together, with BannerFavoriteStatus as the value
         * both getters return.
         */
        public static class BannerBean {

            private String BannerID;
            private String BannerTitle;
            private String Http;
            private String BannerImgURL;
            private String BannerLinkURL;
            private String BannerType;
            /**
             * getFavoriteStatus overwrites this field from BannerFavoriteStatus before returning.
             * A value placed here without going through setFavoriteStatus is therefore lost on the
             * next read.
             */
            private String FavoriteStatus;
            /**
             * Written by both setFavoriteStatus and setBannerFavoriteStatus, and read by both
             * favorite getters.
             */
            private String BannerFavoriteStatus;
            private String OwnerShow_rowNum;
            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Remark;
            private String Introduction;
            private String Money;
            private String QuestionCount;
            private String TestCount;
            private String TestState;
            private String PaperCoverURL;
            private String PaperContentURL;
            private String PaperRecommend;

            /**
             * Reads only this field and never consults FavoriteStatus. The two fields can differ
             * while FavoriteStatus holds a value written without its setter.
             */
            public String getBannerFavoriteStatus() {
                return BannerFavoriteStatus;
            }

            /**
             * Updates only BannerFavoriteStatus, leaving the FavoriteStatus field stale until
             * getFavoriteStatus next copies this value over it. For example, after
             * setFavoriteStatus("1") then setBannerFavoriteStatus("0"), the field holds "1" until
             * getFavoriteStatus returns "0" and stores it.
             */
            public void setBannerFavoriteStatus(String bannerFavoriteStatus) {
                BannerFavoriteStatus = bannerFavoriteStatus;
            }

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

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

            /**
             * Kept apart from BannerImgURL and BannerLinkURL; nothing in this class combines them.
             */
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

            // FavoriteStatus is kept in step with BannerFavoriteStatus
            public String getFavoriteStatus() {
                // Assigns and returns in one expression. With BannerFavoriteStatus "0" and
                // FavoriteStatus "1", the call stores "0" in FavoriteStatus and returns "0". If
                // BannerFavoriteStatus is null, null is stored and returned.
                return FavoriteStatus = getBannerFavoriteStatus();
            }

            public void setFavoriteStatus(String FavoriteStatus) {
                // Writes BannerFavoriteStatus first so both fields end up equal. Without this
                // call, the next getFavoriteStatus would replace the new value with the old
                // BannerFavoriteStatus.
                setBannerFavoriteStatus(FavoriteStatus);
                // Also stores the value here so the field matches even before any getter call; a
                // null argument clears both fields.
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

            /**
             * Last of the paper fields. These BannerBean accessors, like their counterparts in
             * PaperBean and AdvPageBean, store and return the String as given.
             */
            public String getPaperRecommend() {
                return PaperRecommend;
            }

            public void setPaperRecommend(String PaperRecommend) {
                this.PaperRecommend = PaperRecommend;
            }
        }
    }
}
