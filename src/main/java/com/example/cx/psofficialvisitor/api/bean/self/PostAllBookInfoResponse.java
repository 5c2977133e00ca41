/*
 * Wraps a list of DataBean records in Data. Each record is a flat set of strings, grouped by the
 * inline comments into details, a cover, shared counters and viewing state, and the class has
 * nothing but getters and setters. The nested DataBean implements Serializable, while the outer
 * class declares nothing about that itself. Next to PostBookInfoResponse.DataBean, this record has
 * the same fields plus ItemID, ItemName and MyHitsCount.
 */
package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostAllBookInfoResponse extends BaseBean{

    /**
     * Null until setData runs. setData keeps the given list itself rather than a copy, so changes
     * the caller makes to that list afterwards are visible here.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Java serialization of an entry works as long as every field is serializable, which holds
     * here because every field is a String.
     */
    public static class DataBean implements Serializable{

        //书籍信息
        private String OwnerShow_rowNum;
        /**
         * ItemID and ItemName appear on every record, a pair that PostBookInfoResponse.DataBean
         * does not carry.
         */
        private String ItemID;
        private String ItemName;
        private String InfoID;
        private String InfoTitle;
        private String InfoAuthor;
        private String InfoBody;
        private String Http;
        private String InfoFilePath;
        private String InfoOrigin;
        private String InfoType;
        private String CreatedDate;
        private String Remark;
        //资讯独有
        private String InfoCover;
        //资讯所共有
        private String  FavoriteCount;
        /**
         * FavoriteCount, ThumbCount and CommentCount are counts kept as strings, so sorting or
         * summing them needs parsing first. A plain string sort would put "10" before "9".
         */
        private String  ThumbCount;
        private String  CommentCount;
        //资讯阅览
        private String  HitsCount;
        /**
         * A separate string next to HitsCount; nothing in this class relates the two or keeps them
         * consistent.
         */
        private String MyHitsCount;
        /**
         * FavoriteStatus and ThumbStatus are strings, not booleans, so any on/off check is a
         * string comparison whose expected values this class does not define.
         */
        private String FavoriteStatus;
        private String ThumbStatus;
        private String State;

        /**
         * Every getter here returns the field exactly as stored, which is null if it was never
         * set. Every setter assigns its argument without checks.
         */
        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String ownerShow_rowNum) {
            OwnerShow_rowNum = ownerShow_rowNum;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String itemID) {
            ItemID = itemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getInfoID() {
            return InfoID;
        }

        public void setInfoID(String infoID) {
            InfoID = infoID;
        }

        public String getInfoTitle() {
            return InfoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            InfoTitle = infoTitle;
        }

        public String getInfoAuthor() {
            return InfoAuthor;
        }

        public void setInfoAuthor(String infoAuthor) {
            InfoAuthor = infoAuthor;
        }

        public String getInfoBody() {
            return InfoBody;
        }

        public void setInfoBody(String infoBody) {
            InfoBody = infoBody;
        }

        public String getHttp() {
            return Http;
        }

        public void setHttp(String http) {
            Http = http;
        }

        public String getInfoFilePath() {
            return InfoFilePath;
        }

        public void setInfoFilePath(String infoFilePath) {
            InfoFilePath = infoFilePath;
        }

        public String getInfoOrigin() {
            return InfoOrigin;
        }

        public void setInfoOrigin(String infoOrigin) {
            InfoOrigin = infoOrigin;
        }

        public String getInfoType() {
            return InfoType;
        }

        public void setInfoType(String infoType) {
            InfoType = infoType;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getInfoCover() {
            return InfoCover;
        }

        public void setInfoCover(String infoCover) {
            InfoCover = infoCover;
        }

        public String getFavoriteCount() {
            return FavoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            FavoriteCount = favoriteCount;
        }

        public String getThumbCount() {
            return ThumbCount;
        }

        public void setThumbCount(String thumbCount) {
            ThumbCount = thumbCount;
        }

        public String getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(String commentCount) {
            CommentCount = commentCount;
        }

        public String getHitsCount() {
            return HitsCount;
        }

        public void setHitsCount(String hitsCount) {
            HitsCount = hitsCount;
        }

        public String getMyHitsCount() {
            return MyHitsCount;
        }

        public void setMyHitsCount(String myHitsCount) {
            MyHitsCount = myHitsCount;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(String favoriteStatus) {
            FavoriteStatus = favoriteStatus;
        }

        public String getThumbStatus() {
            return ThumbStatus;
        }

        public void setThumbStatus(String thumbStatus) {
            ThumbStatus = thumbStatus;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }
    }
}
