/*
 * Wraps a list of DataBean records in Data, where each record holds item fields as strings. Unlike
 * the other DataBean classes beside it, this one can only be built through a four-argument
 * constructor. Everything else is plain getters and setters.
 */
package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostItemInfoResponse extends BaseBean {

    /**
     * Null until setData runs; the setter stores the given list reference, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Serializable, and all eight fields are strings, so an entry serializes without further work.
     */
    public static class DataBean implements Serializable{
        private String OwnerShow_rowNum;
        private String ItemID;
        private String ItemName;
        private String ItemPicture;
        private String Query;
        private String ItemRemark;
        private String  ClassState;
        /**
         * A count kept as a string, so a caller must parse it before comparing it with zero.
         */
        private String  ClassNoReadCount;

        /**
         * The only constructor, so new DataBean() with no arguments does not compile. It sets
         * ItemID, ItemName, ItemPicture and Query, and the other four fields stay null until their
         * setters run. For example, new DataBean("1", "A", null, "q") leaves ItemPicture null, and
         * getClassNoReadCount() returns null.
         */
        public DataBean(String itemID, String itemName, String itemPicture, String query) {
            ItemID = itemID;
            ItemName = itemName;
            ItemPicture = itemPicture;
            Query = query;
        }

        public String getQuery() {
            return Query;
        }

        public void setQuery(String query) {
            Query = query;
        }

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

        public String getItemPicture() {
            return ItemPicture;
        }

        public void setItemPicture(String itemPicture) {
            ItemPicture = itemPicture;
        }

        public String getItemRemark() {
            return ItemRemark;
        }

        public void setItemRemark(String itemRemark) {
            ItemRemark = itemRemark;
        }

        public String getClassState() {
            return ClassState;
        }

        public void setClassState(String classState) {
            ClassState = classState;
        }

        public String getClassNoReadCount() {
            return ClassNoReadCount;
        }

        public void setClassNoReadCount(String classNoReadCount) {
            ClassNoReadCount = classNoReadCount;
        }
    }
}
