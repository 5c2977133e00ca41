/*
 * Holds a list of dictionary entries. Each entry carries a type code, a key, a value and a
 * selection flag that callers can read and flip through the boolean accessors.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PostDictionaryClassResponse extends BaseBean {

    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList or one of its
     * subclasses.
     */
    private ArrayList<DataBean> Data;

    public ArrayList<DataBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DataBean> data) {
        Data = data;
    }

    /**
     * Implements Serializable and holds only Strings and a boolean. Its only constructor takes all
     * four values, so an entry cannot be created empty and filled in later.
     */
    public static class DataBean implements Serializable{
        /**
         * Whether this item is selected.
         */
        private boolean isSelected;

        /**
         * For example, new DataBean(code, key, value, false) creates an unselected entry, and a
         * later setSelected(true) marks it as selected.
         */
        public DataBean(String dicTypCode, String dicKey, String dicValue, boolean isSelected) {
            DicTypCode = dicTypCode;
            DicKey = dicKey;
            DicValue = dicValue;
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private String DicTypCode;
        private String DicKey;
        private String DicValue;

        public String getDicTypCode() {
            return DicTypCode;
        }

        public void setDicTypCode(String dicTypCode) {
            DicTypCode = dicTypCode;
        }

        public String getDicKey() {
            return DicKey;
        }

        public void setDicKey(String dicKey) {
            DicKey = dicKey;
        }

        public String getDicValue() {
            return DicValue;
        }

        public void setDicValue(String dicValue) {
            DicValue = dicValue;
        }
    }
}
