/*
 * Holds one appointment info ID string, which is set through the constructor or the setter and
 * read back unchanged.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

public class AppointInfoBean {
    private String AppointInfoID ;

    public AppointInfoBean(String appointInfoID) {
        AppointInfoID = appointInfoID;
    }

    public String getAppointInfoID() {
        return AppointInfoID;
    }

    public void setAppointInfoID(String appointInfoID) {
        AppointInfoID = appointInfoID;
    }
}
