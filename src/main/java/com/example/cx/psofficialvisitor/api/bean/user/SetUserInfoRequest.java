/*
 * Mutable holder of the eleven string values listed in the note below. Every value, including
 * dates, height and weight, is text, so units and formats are set by whoever fills it.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

public class SetUserInfoRequest {

    /**
     * UserID : 操作者ID
     * Sex : 性别
     * BirthDate : 出生日期
     * BodyHeight : 体检-身高
     * BodyWeight : 体检-体重
     * RealName : 真实姓名
     * VirtualName : 虚名
     * Mobile : 手机号
     * eMail : 邮箱
     * MarriageState : 婚姻状况
     * DeptID : 所属医院ID
     */

    private String UserID;
    private String Sex;
    private String BirthDate;
    /**
     * BodyHeight and BodyWeight are strings rather than numbers, so nothing here rejects empty
     * text or values in differing units.
     */
    private String BodyHeight;
    private String BodyWeight;
    private String RealName;
    private String VirtualName;
    private String Mobile;
    /**
     * The field is spelled eMail while its accessors are getEMail and setEMail. JavaBeans
     * introspection names that property EMail, so tools reading fields and tools reading getters
     * see different keys.
     */
    private String eMail;
    private String MarriageState;
    /**
     * DeptID, like every field here, defaults to null, so a request built without setDeptID
     * carries no value for it.
     */
    private String DeptID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getBodyHeight() {
        return BodyHeight;
    }

    public void setBodyHeight(String BodyHeight) {
        this.BodyHeight = BodyHeight;
    }

    public String getBodyWeight() {
        return BodyWeight;
    }

    public void setBodyWeight(String BodyWeight) {
        this.BodyWeight = BodyWeight;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getVirtualName() {
        return VirtualName;
    }

    public void setVirtualName(String VirtualName) {
        this.VirtualName = VirtualName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    public String getMarriageState() {
        return MarriageState;
    }

    public void setMarriageState(String MarriageState) {
        this.MarriageState = MarriageState;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String DeptID) {
        this.DeptID = DeptID;
    }
}
