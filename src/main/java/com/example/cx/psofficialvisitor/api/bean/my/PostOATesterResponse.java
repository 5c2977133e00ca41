/*
 * Holds a tester list result: getData returns DataBean entries of five string fields, each reached
 * only through its getter and setter. DataBean implements no interface and has only the implicit
 * no-argument constructor, so every field starts as null.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 用户的测试者列表请求
 */

public class PostOATesterResponse extends BaseBean {

    /**
     * Null until setData is called.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String URL;
        private String OATesterID;
        private String RealName;
        private String Relation;
        private String State;

        public String getOATesterID() {
            return OATesterID;
        }

        /**
         * The parameter is spelled oATesterID while the field is OATesterID, so the assignment
         * needs no this. prefix. Giving the parameter the field's exact name would turn this into
         * a self-assignment.
         */
        public void setOATesterID(String oATesterID) {
            OATesterID = oATesterID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getRelation() {
            return Relation;
        }

        public void setRelation(String Relation) {
            this.Relation = Relation;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
