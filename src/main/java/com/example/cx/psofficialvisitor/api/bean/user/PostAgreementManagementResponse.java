/*
 * Response shape adding to BaseBean a Data list whose entries each carry a name, a type and an
 * HTML string.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostAgreementManagementResponse extends BaseBean {

    /**
     * Null until setData runs; getData hands back the stored list itself, so changes made through
     * it show up in this response.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Three plain strings; AgreeHtml is stored as given, so any escaping or rendering is left to
     * the reader.
     */
    public static class DataBean {

        private String AgreeName;
        private String AgreeType;
        private String AgreeHtml;

        public String getAgreeName() {
            return AgreeName;
        }

        public void setAgreeName(String AgreeName) {
            this.AgreeName = AgreeName;
        }

        public String getAgreeType() {
            return AgreeType;
        }

        public void setAgreeType(String AgreeType) {
            this.AgreeType = AgreeType;
        }

        public String getAgreeHtml() {
            return AgreeHtml;
        }

        public void setAgreeHtml(String AgreeHtml) {
            this.AgreeHtml = AgreeHtml;
        }
    }
}
