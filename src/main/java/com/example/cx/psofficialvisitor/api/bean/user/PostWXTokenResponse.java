/*
 * Response holder for the token exchange. Data lists DataBean entries, each with four Strings:
 * openid, access_token, refresh_token and unionid. They are reached through get/set pairs whose
 * names keep the underscores, such as getAccess_token.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

/**
 * 用微信授权 code 换取的令牌（User/PostWeixinToken）
 */

public class PostWXTokenResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String openid;
        /**
         * No field is checked, and any field never set reads null, so callers must test each one
         * before use.
         */
        private String access_token;
        private String refresh_token;
        private String unionid;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
