/*
 * Gathers the fields of one consultation submission as plain strings behind getters and setters,
 * with no validation and no derived values. It implements Serializable and, unlike the response
 * classes beside it, does not extend BaseBean. Every field except TerminalType starts null, so a
 * caller fills in what it needs through the setters before using the object.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import java.io.Serializable;

public class SubmitConsultRequest implements Serializable {

    /**
     * Pre-set to "APP" on every new instance, so callers need not set it. setTerminalType replaces
     * the value outright, with no check, so passing null or an empty string wipes the default.
     */
    private String TerminalType = "APP";
    /**
     * Typed as a string, the same type that PostScheduleListResponse.DataBean returns from
     * getSchedulingID, so a value read there fits here without conversion.
     */
    private String SchedulingID;
    private String UserID;
    private String ConModeID;
    /**
     * EmergentPerson, EmergentPersonMobile and EmergentPersonRelationship are three independent
     * strings. Nothing here ties them together or requires that all three be set when one is.
     */
    private String EmergentPerson;
    private String EmergentPersonMobile;
    private String EmergentPersonRelationship;
    /**
     * Kept as a string like the other mobile field, and its setter does no format or length check,
     * so any validation must happen before the value is stored.
     */
    private String PsyMobile;
    private String Family;
    private String Issue;
    private String Purpose;
    private String Somatization;
    private String ConHistory;
    private String PsyTest;
    private String Remark;

    public String getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(String TerminalType) {
        this.TerminalType = TerminalType;
    }

    public String getSchedulingID() {
        return SchedulingID;
    }

    public void setSchedulingID(String SchedulingID) {
        this.SchedulingID = SchedulingID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getConModeID() {
        return ConModeID;
    }

    public void setConModeID(String ConModeID) {
        this.ConModeID = ConModeID;
    }

    public String getEmergentPerson() {
        return EmergentPerson;
    }

    public void setEmergentPerson(String EmergentPerson) {
        this.EmergentPerson = EmergentPerson;
    }

    public String getEmergentPersonMobile() {
        return EmergentPersonMobile;
    }

    public void setEmergentPersonMobile(String EmergentPersonMobile) {
        this.EmergentPersonMobile = EmergentPersonMobile;
    }

    public String getEmergentPersonRelationship() {
        return EmergentPersonRelationship;
    }

    public void setEmergentPersonRelationship(String EmergentPersonRelationship) {
        this.EmergentPersonRelationship = EmergentPersonRelationship;
    }

    public String getPsyMobile() {
        return PsyMobile;
    }

    public void setPsyMobile(String PsyMobile) {
        this.PsyMobile = PsyMobile;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String Family) {
        this.Family = Family;
    }

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String Issue) {
        this.Issue = Issue;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String Purpose) {
        this.Purpose = Purpose;
    }

    public String getSomatization() {
        return Somatization;
    }

    public void setSomatization(String Somatization) {
        this.Somatization = Somatization;
    }

    public String getConHistory() {
        return ConHistory;
    }

    public void setConHistory(String ConHistory) {
        this.ConHistory = ConHistory;
    }

    public String getPsyTest() {
        return PsyTest;
    }

    public void setPsyTest(String PsyTest) {
        this.PsyTest = PsyTest;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }


}
