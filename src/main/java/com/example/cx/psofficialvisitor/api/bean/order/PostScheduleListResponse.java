/*
 * Holds a list of schedule entries in Data. Each entry is a DataBean of string fields plus one
 * boolean Selected flag. The class adds only plain getters and setters, and the rest of its state
 * comes from BaseBean.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostScheduleListResponse extends BaseBean{

    /**
     * Stays null until setData runs, so check for null before iterating. setData stores the list
     * passed in by reference, so later edits to that list show through getData.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Each entry keeps RemainNum, MyNum and Money as strings, so any arithmetic or numeric
     * comparison needs the caller to parse them first; a string comparison would rank "10" below
     * "9".
     */
    public static class DataBean {

        private String OwnerShow_rowNum;
        private String SchedulingID;
        private String SchedulingDate;
        private String SchedulingTime;
        private String RemainNum;
        private String MyNum;
        /**
         * Held as a string rather than a boolean, so any check against it is a string comparison
         * whose accepted values this class does not fix.
         */
        private String IsCanAppoint;
        /**
         * The only non-string field; being a primitive, it starts false on every new entry and can
         * never be null.
         */
        private boolean Selected;
        private String Money;

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public boolean getSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String ownerShow_rowNum) {
            OwnerShow_rowNum = ownerShow_rowNum;
        }

        public String getSchedulingID() {
            return SchedulingID;
        }

        public void setSchedulingID(String SchedulingID) {
            this.SchedulingID = SchedulingID;
        }

        public String getSchedulingDate() {
            return SchedulingDate;
        }

        public void setSchedulingDate(String SchedulingDate) {
            this.SchedulingDate = SchedulingDate;
        }

        public String getSchedulingTime() {
            return SchedulingTime;
        }

        public void setSchedulingTime(String SchedulingTime) {
            this.SchedulingTime = SchedulingTime;
        }

        public String getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(String RemainNum) {
            this.RemainNum = RemainNum;
        }

        public String getMyNum() {
            return MyNum;
        }

        public void setMyNum(String MyNum) {
            this.MyNum = MyNum;
        }

        public String getIsCanAppoint() {
            return IsCanAppoint;
        }

        public void setIsCanAppoint(String IsCanAppoint) {
            this.IsCanAppoint = IsCanAppoint;
        }
    }
}
