/*
 * Holds a page's content as mutable data in four lists: banners, articles, music and videos. The
 * top-level object keeps a list of DataBean entries, and each entry keeps one list per kind.
 * Readers go from getData to a DataBean, then to a kind's list, then to the record getters;
 * nothing here fetches, sorts or checks data. Every field except BannerBean.BannerFavoriteStatus
 * has no initializer and stays null until set. Getters return the stored references themselves, so
 * lists passed in or out are shared with this object.
 */
package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * Adds one Data list to whatever BaseBean declares. The implicit no-argument constructor leaves
 * Data null.
 */
public class PostZZPageResponse extends BaseBean{

    /**
     * May hold any number of DataBean entries, including none, so readers should loop or check the
     * size before indexing.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored reference, which is null before setData has run.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are visible
     * here.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created on its own. Its four lists are independent, and any of
     * them may be null or empty while the others hold records.
     */
    public static class DataBean {
        /**
         * BannerBean shares only OwnerShow_rowNum with the other record classes, so banner entries
         * cannot be handled by code written for articles, music or videos.
         */
        private List<BannerBean> Banner;
        private List<ArticleBean> Article;
        private List<MusicBean> Music;
        private List<VideoBean> Video;

        /**
         * Each of the four getters returns its list unchanged, including null when its setter was
         * never called.
         */
        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        public List<ArticleBean> getArticle() {
            return Article;
        }

        public void setArticle(List<ArticleBean> Article) {
            this.Article = Article;
        }

        public List<MusicBean> getMusic() {
            return Music;
        }

        public void setMusic(List<MusicBean> Music) {
            this.Music = Music;
        }

        public List<VideoBean> getVideo() {
            return Video;
        }

        public void setVideo(List<VideoBean> Video) {
            this.Video = Video;
        }

        /**
         * Thirteen String fields: the twelve that MusicBean and ArticleBean also have, plus
         * MaterialAllRights. None of these classes share a supertype, so common handling needs a
         * separate call for each class.
         */
        public static class VideoBean {

            private String OwnerShow_rowNum;
            private String ItemID;
            private String ItemName;
            private String InfoID;
            private String InfoTitle;
            private String InfoType;
            private String InfoCover;
            private String InfoOrigin;
            /**
             * Stored as plain text; no date parsing or format check happens here.
             */
            private String CreatedDate;
            private String Remark;
            /**
             * Among the four record classes in this file, only VideoBean declares this field.
             */
            private String MaterialAllRights;
            /**
             * A String like every count here, so arithmetic or numeric sorting needs parsing by
             * the caller, which can throw on null or non-numeric text.
             */
            private String HitsCount;
            private String FavoriteStatus;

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
         * Twelve String fields, the same names as ArticleBean, though declared in a different
         * order. The order has no effect, because callers reach each field only through its own
         * getter and setter.
         */
        public static class MusicBean {

            private String OwnerShow_rowNum;
            private String ItemID;
            private String ItemName;
            private String InfoID;
            private String InfoTitle;
            private String InfoType;
            private String InfoCover;
            private String InfoOrigin;
            private String CreatedDate;
            private String Remark;
            private String HitsCount;
            private String FavoriteStatus;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            /**
             * The getters are declared in a different order from the fields; Java ties each getter
             * to its field by the code, not by position.
             */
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

            /**
             * Stores the value with no check, so null or empty text is accepted.
             */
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
        }

        /**
         * Same twelve field names as MusicBean. Because the types are unrelated, a MusicBean
         * cannot be passed where an ArticleBean is expected, even though the data has the same
         * shape.
         */
        public static class ArticleBean {

            private String OwnerShow_rowNum;
            private String ItemID;
            private String ItemName;
            private String InfoID;
            private String InfoTitle;
            private String InfoType;
            private String InfoOrigin;
            private String InfoCover;
            private String CreatedDate;
            private String Remark;
            private String HitsCount;
            private String FavoriteStatus;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            /**
             * Returns the stored text, which is null until setHitsCount runs.
             */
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

            public String getInfoOrigin() {
                return InfoOrigin;
            }

            public void setInfoOrigin(String InfoOrigin) {
                this.InfoOrigin = InfoOrigin;
            }

            public String getInfoCover() {
                return InfoCover;
            }

            public void setInfoCover(String InfoCover) {
                this.InfoCover = InfoCover;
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
        }

        /**
         * Nine String fields. Only BannerFavoriteStatus has an initializer; every other field
         * starts as null.
         */
        public static class BannerBean {

            private String OwnerShow_rowNum;
            private String BannerID;
            private String BannerTitle;
            private String BannerImgURL;
            private String Http;
            private String BannerPaperID;
            private String BannerLinkURL;
            private String BannerType;
            /**
             * Starts as an empty string rather than null, so getBannerFavoriteStatus on a new
             * instance returns non-null text. A later setter call with null still makes it null.
             */
            private String BannerFavoriteStatus = "";

            public String getBannerFavoriteStatus() {
                return BannerFavoriteStatus;
            }

            /**
             * The parameter name differs from the field only in its first letter, so the
             * unqualified assignment targets the field. Renaming the parameter to
             * BannerFavoriteStatus without adding this. would assign the parameter to itself and
             * leave the field unchanged.
             */
            public void setBannerFavoriteStatus(String bannerFavoriteStatus) {
                BannerFavoriteStatus = bannerFavoriteStatus;
            }

            public String getBannerPaperID() {
                return BannerPaperID;
            }

            /**
             * Same rule as setBannerFavoriteStatus: the lowercase parameter name is what makes the
             * unqualified assignment reach the field.
             */
            public void setBannerPaperID(String bannerPaperID) {
                BannerPaperID = bannerPaperID;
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

            public String getHttp() {
                return Http;
            }

            /**
             * Stores the value as given; nothing here checks its form.
             */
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

            /**
             * A plain String like BannerImgURL, so an empty or malformed link is stored without
             * complaint.
             */
            public void setBannerLinkURL(String BannerLinkURL) {
                this.BannerLinkURL = BannerLinkURL;
            }

            public String getBannerType() {
                return BannerType;
            }

            /**
             * Any text or null is accepted; no set of banner types is enforced in this class.
             */
            public void setBannerType(String BannerType) {
                this.BannerType = BannerType;
            }
        }
    }
}
