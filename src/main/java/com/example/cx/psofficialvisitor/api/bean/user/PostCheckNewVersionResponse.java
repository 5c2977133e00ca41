/*
 * Response shape adding to BaseBean a Data list of entries, each holding a version string, a URL
 * string and a remark.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostCheckNewVersionResponse extends BaseBean {

    /**
     * Null until setData runs; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so comparing versions means parsing it first: compared as strings, "10"
         * sorts before "9".
         */
        private String VersionNum;
        private String VersionURLUpdated;
        private String Remark;

        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String VersionNum) {
            this.VersionNum = VersionNum;
        }

        public String getVersionURLUpdated() {
            return VersionURLUpdated;
        }

        public void setVersionURLUpdated(String VersionURLUpdated) {
            this.VersionURLUpdated = VersionURLUpdated;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
