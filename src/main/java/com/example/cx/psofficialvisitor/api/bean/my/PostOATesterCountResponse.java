/*
 * Response holder whose Data list carries entries with a single String, Num. The count arrives as
 * text, so callers must parse it, and Data stays null until it is set.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 他评人数（Paper/PostOATesterCount）
 */

public class PostOATesterCountResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Num;

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }
    }
}
