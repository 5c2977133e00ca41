/*
 * Holds a department lookup result as a list of DataBean nodes. Each node can carry its own
 * Children list, so the data forms a tree that callers walk recursively from getData. Only
 * DeptName, DeptID and Children have accessors.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostDepartmentByDeptCodeResponse extends BaseBean implements Serializable {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private String DeptName;
        private String State;
        private String CurNumber;
        private String DeptID;
        private String IsFull;
        private String RegisterNumber;
        /**
         * Nested nodes use the same type, so a leaf has a null or empty Children list, and any
         * recursive walk must check for both.
         */
        private List<DataBean> Children;

        public String getDeptID() {
            return DeptID;
        }

        public void setDeptID(String deptID) {
            DeptID = deptID;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public List<DataBean> getChildren() {
            return Children;
        }

        public void setChildren(List<DataBean> Children) {
            this.Children = Children;
        }
    }
}
