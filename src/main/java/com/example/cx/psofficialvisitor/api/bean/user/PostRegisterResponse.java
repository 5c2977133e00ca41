/*
 * Response shape adding to BaseBean a Data list of entries, each with the four string fields named
 * in the note below.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostRegisterResponse extends BaseBean {

    /**
     * Null until setData runs, and getData returns the stored list itself, so reading
     * getData().get(0) needs a non-null, non-empty list.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Each field is a plain String with no checks; a value never set stays null.
     */
    public static class DataBean {
        /**
         * VirtualName : 虚名
         * RealName : 真实姓名
         * JPTags : 极光推送标签
         * UserID : 用户ID
         */

        private String VirtualName;
        private String RealName;
        private String JPTags;
        private String UserID;

        public String getVirtualName() {
            return VirtualName;
        }

        public void setVirtualName(String VirtualName) {
            this.VirtualName = VirtualName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getJPTags() {
            return JPTags;
        }

        public void setJPTags(String JPTags) {
            this.JPTags = JPTags;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
