/*
 * Response holder reporting whether consultation profile data is complete; Data lists entries
 * whose IsFull is a String flag.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 咨询资料是否完善（User/PostCheckInfoFull），IsFull 为 "0" 时未完善
 */

public class postCheckInfoFull extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Compare IsFull as text, for example "0".equals(...); it reads null when never set.
         */
        private String IsFull;

        public String getIsFull() {
            return IsFull;
        }

        public void setIsFull(String IsFull) {
            this.IsFull = IsFull;
        }
    }
}
