/*
 * Carries fourteen values as one mutable, serializable object: string identifiers, start and end
 * times kept as text, an int progress count and string flags. Callers fill it either through the
 * thirteen-argument constructor or through the no-argument constructor and the setters. The two
 * paths differ: the constructor skips TmpResult, and only the constructor sets Out_trade_no.
 * Nothing is parsed or validated, so the formats of times, flags and version are whatever the
 * caller passes.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping members changes it and stops earlier serialized copies from being read back.
 */
public class PostSubmitRequestBean implements Serializable {

    private String PaperId;
    private String PaperResultId;
    private String PublishId;
    /**
     * Primitive int, so it cannot be null and reads 0 when the no-argument constructor is used and
     * no setter has run; setPaperTestProgress stores any int, negatives included.
     */
    private int PaperTestProgress;
    private String TreatmentId;
    private String TesterId;
    private String StartDateTime;
    private String EndDateTime;
    private String ModuleId;
    private String ComTypCode;
    /**
     * Not among the constructor's parameters, so an object built with the full constructor keeps
     * TmpResult null until setTmpResult is called.
     */
    private String TmpResult;
    private String IsSimple;
    private String Version;
    /**
     * Written only by the full constructor; the class has no getter or setter for it, and toString
     * does not print it.
     */
    private String Out_trade_no;

    public PostSubmitRequestBean() {

    }

    @Override
    public String toString() {
        // Dumps PaperId through Version on one line, quoting string values and leaving the int
        // unquoted. A null string prints inside the quotes, e.g. PaperId='null', so it looks the
        // same as the text "null".
        return "PostSubmitRequestBean{" +
                "PaperId='" + PaperId + '\'' +
                ", PaperResultId='" + PaperResultId + '\'' +
                ", PublishId='" + PublishId + '\'' +
                ", PaperTestProgress=" + PaperTestProgress +
                ", TreatmentId='" + TreatmentId + '\'' +
                ", TesterId='" + TesterId + '\'' +
                ", StartDateTime='" + StartDateTime + '\'' +
                ", EndDateTime='" + EndDateTime + '\'' +
                ", ModuleId='" + ModuleId + '\'' +
                ", ComTypCode='" + ComTypCode + '\'' +
                ", TmpResult='" + TmpResult + '\'' +
                ", IsSimple='" + IsSimple + '\'' +
                ", Version='" + Version + '\'' +
                '}';
    }

    /**
     * Parameters follow field order except that tmpResult is absent, so isSimple comes right after
     * comTypCode. A value meant for TmpResult passed in eleventh place lands in IsSimple.
     */
    public PostSubmitRequestBean(String paperId,
                                 String paperResultId,
                                 String publishId,
                                 int paperTestProgress,
                                 String treatmentId,
                                 String testerId,
                                 String startDateTime,
                                 String endDateTime,
                                 String moduleId,
                                 String comTypCode,
                                 String isSimple,
                                 String version,
                                 String out_trade_no) {
        PaperId = paperId;
        PaperResultId = paperResultId;
        PublishId = publishId;
        PaperTestProgress = paperTestProgress;
        TreatmentId = treatmentId;
        TesterId = testerId;
        StartDateTime = startDateTime;
        EndDateTime = endDateTime;
        ModuleId = moduleId;
        ComTypCode = comTypCode;
        IsSimple = isSimple;
        Version = version;
        Out_trade_no=out_trade_no;
    }

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public String getPaperResultId() {
        return PaperResultId;
    }

    public void setPaperResultId(String PaperResultId) {
        this.PaperResultId = PaperResultId;
    }

    public String getPublishId() {
        return PublishId;
    }

    public void setPublishId(String PublishId) {
        this.PublishId = PublishId;
    }

    public int getPaperTestProgress() {
        return PaperTestProgress;
    }

    public void setPaperTestProgress(int PaperTestProgress) {
        this.PaperTestProgress = PaperTestProgress;
    }

    public String getTreatmentId() {
        return TreatmentId;
    }

    public void setTreatmentId(String TreatmentId) {
        this.TreatmentId = TreatmentId;
    }

    public String getTesterId() {
        return TesterId;
    }

    public void setTesterId(String TesterId) {
        this.TesterId = TesterId;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String StartDateTime) {
        this.StartDateTime = StartDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String EndDateTime) {
        this.EndDateTime = EndDateTime;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String ModuleId) {
        this.ModuleId = ModuleId;
    }

    public String getComTypCode() {
        return ComTypCode;
    }

    public void setComTypCode(String ComTypCode) {
        this.ComTypCode = ComTypCode;
    }

    public String getTmpResult() {
        return TmpResult;
    }

    public void setTmpResult(String TmpResult) {
        this.TmpResult = TmpResult;
    }

    public String getIsSimple() {
        return IsSimple;
    }

    public void setIsSimple(String IsSimple) {
        this.IsSimple = IsSimple;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}
