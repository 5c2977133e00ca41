/*
 * Response holder for an SMS code request; Data lists entries whose Code is kept as a String.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 发送短信验证码（User/PostSendSMSForPrint），Code 为发出的验证码
 */

public class PostSendSMSResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * As a String, Code keeps any leading zeros; it reads null until set.
         */
        private String Code;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
