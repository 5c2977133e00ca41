/*
 * Holds a price-standard result: the response's Data list carries DataBean rows, each with four
 * String fields and one boolean selected flag. The String fields pass through their accessors
 * unchanged. Unlike the strings, selected is a primitive, so it starts false and can never be
 * null.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostPriceStandResp extends BaseBean {

    /**
     * Null until setData runs; getData returns this list itself, so toggling selected on its rows
     * changes this response.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {


        /**
         * TimeLength is declared apart from the other fields; its position has no effect.
         */
        private String TimeLength;

        public String getTimeLength() {
            return TimeLength;
        }

        /**
         * The parameter timeLength differs in case from the field TimeLength, so the assignment
         * needs no this qualifier.
         */
        public void setTimeLength(String timeLength) {
            TimeLength = timeLength;
        }

        private String Remark;
        private String DicValue;
        private String DicKey;
        private String PriceStandard;

        /**
         * This is the only non-String field in the row; no code here clears the flag on the other
         * rows when one is set, so any single-choice rule is up to the caller.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getDicValue() {
            return DicValue;
        }

        public void setDicValue(String DicValue) {
            this.DicValue = DicValue;
        }

        public String getDicKey() {
            return DicKey;
        }

        public void setDicKey(String DicKey) {
            this.DicKey = DicKey;
        }

        public String getPriceStandard() {
            return PriceStandard;
        }

        /**
         * Stores the price text unchanged; callers parse it themselves.
         */
        public void setPriceStandard(String PriceStandard) {
            this.PriceStandard = PriceStandard;
        }
    }
}
