/*
 * Holds the decoded reply of a paper-report-info call: a list of DataBean entries, each describing
 * one paper with its identifiers, tester details, timing, score strings, report fields and three
 * untyped lists. Unlike the paper-list rows, these fields have no initial values and mix String,
 * int and boolean types. Several names are also spelled differently, such as PaperId rather than
 * PaperID and CollectState rather than FavoriteState, so values cannot be copied between the two
 * row types by name alone. Every member is plain storage with a matching getter and setter.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits from BaseBean and adds only the Data list.
 */
public class PostPaperReportInfoResponseBean extends BaseBean{

    /**
     * The list is public and is also exposed through getData and setData, so code can reach it
     * either way; both paths read and write the same reference.
     */
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One report entry. Because it is Serializable, writing one with Java serialization also
     * writes its three lists, and that fails with NotSerializableException if any list, or any
     * element it holds at that time, is not serializable.
     */
    public static class DataBean implements Serializable{
        /**
         * String fields start as null, not as empty strings, so callers must handle null for any
         * value the source did not supply.
         */
        private String PaperId;
        private String PPaperId;
        private String PaperCode;
        private String PaperName;
        private String PaperUrl;
        private String PaperGuide;
        private String PaperIntroduction;
        private String CollectState;
        private String TestState;
        private String PaperResultId;
        /**
         * A primitive boolean: absent data leaves it false, and the getter follows the is-prefix
         * form, which gives the doubled name isIsMissQuestion.
         */
        private boolean IsMissQuestion;
        private String PaperCover;
        private String PublishId;
        private String PublishSubject;
        /**
         * A primitive int, so a missing value reads as 0 and cannot be told apart from a real 0.
         */
        private int PaperTestProgress;
        private String TreatmentId;
        private String TesterId;
        private String TesterIP;
        private int TimeLimit;
        /**
         * An int here, whereas the paper-list row keeps LineNumber as a String; converting between
         * them needs parsing, for example "12" to 12.
         */
        private int LineNumber;
        private String StartDateTime;
        private String EndDateTime;
        private String ModuleId;
        private String ComTypCode;
        private String RealName;
        private String PaperIniScore;
        private String PaperStandScore;
        private String PaperReReportType;
        private String CreatedDate;
        private String PaperReReportID;
        private String PaperReportURL;
        /**
         * Declared with a wildcard, so callers can only read elements as Object and must cast or
         * inspect them; the setter accepts a list of any element type.
         */
        private List<?> QuestionList;
        private List<?> PaperCurrList;
        private List<?> ListGuide;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        /**
         * PPaperId is a field separate from PaperId; each getter returns whatever was last stored,
         * and nothing links the two.
         */
        public String getPPaperId() {
            return PPaperId;
        }

        public void setPPaperId(String PPaperId) {
            this.PPaperId = PPaperId;
        }

        public String getPaperCode() {
            return PaperCode;
        }

        public void setPaperCode(String PaperCode) {
            this.PaperCode = PaperCode;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getPaperUrl() {
            return PaperUrl;
        }

        public void setPaperUrl(String PaperUrl) {
            this.PaperUrl = PaperUrl;
        }

        public String getPaperGuide() {
            return PaperGuide;
        }

        public void setPaperGuide(String PaperGuide) {
            this.PaperGuide = PaperGuide;
        }

        public String getPaperIntroduction() {
            return PaperIntroduction;
        }

        public void setPaperIntroduction(String PaperIntroduction) {
            this.PaperIntroduction = PaperIntroduction;
        }

        public String getCollectState() {
            return CollectState;
        }

        public void setCollectState(String CollectState) {
            this.CollectState = CollectState;
        }

        public String getTestState() {
            return TestState;
        }

        public void setTestState(String TestState) {
            this.TestState = TestState;
        }

        public String getPaperResultId() {
            return PaperResultId;
        }

        public void setPaperResultId(String PaperResultId) {
            this.PaperResultId = PaperResultId;
        }

        public boolean isIsMissQuestion() {
            return IsMissQuestion;
        }

        public void setIsMissQuestion(boolean IsMissQuestion) {
            this.IsMissQuestion = IsMissQuestion;
        }

        public String getPaperCover() {
            return PaperCover;
        }

        public void setPaperCover(String PaperCover) {
            this.PaperCover = PaperCover;
        }

        public String getPublishId() {
            return PublishId;
        }

        public void setPublishId(String PublishId) {
            this.PublishId = PublishId;
        }

        public String getPublishSubject() {
            return PublishSubject;
        }

        public void setPublishSubject(String PublishSubject) {
            this.PublishSubject = PublishSubject;
        }

        /**
         * Returns the stored int unchanged; no range is checked, so negative or very large values
         * pass through as they were set.
         */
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

        public String getTesterIP() {
            return TesterIP;
        }

        public void setTesterIP(String TesterIP) {
            this.TesterIP = TesterIP;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public int getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(int LineNumber) {
            this.LineNumber = LineNumber;
        }

        /**
         * Start and end times are plain strings; nothing here parses them or checks that the start
         * comes before the end.
         */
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

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPaperIniScore() {
            return PaperIniScore;
        }

        public void setPaperIniScore(String PaperIniScore) {
            this.PaperIniScore = PaperIniScore;
        }

        public String getPaperStandScore() {
            return PaperStandScore;
        }

        public void setPaperStandScore(String PaperStandScore) {
            this.PaperStandScore = PaperStandScore;
        }

        public String getPaperReReportType() {
            return PaperReReportType;
        }

        public void setPaperReReportType(String PaperReReportType) {
            this.PaperReReportType = PaperReReportType;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        /**
         * PaperReReportID, PaperReReportType and PaperReportURL are independent strings, each null
         * until it is set.
         */
        public String getPaperReReportID() {
            return PaperReReportID;
        }

        public void setPaperReReportID(String PaperReReportID) {
            this.PaperReReportID = PaperReReportID;
        }

        public String getPaperReportURL() {
            return PaperReportURL;
        }

        public void setPaperReportURL(String PaperReportURL) {
            this.PaperReportURL = PaperReportURL;
        }

        /**
         * Returns the stored list reference, so changes made through it show up in this entry; it
         * is null if never set.
         */
        public List<?> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<?> QuestionList) {
            this.QuestionList = QuestionList;
        }

        public List<?> getPaperCurrList() {
            return PaperCurrList;
        }

        public void setPaperCurrList(List<?> PaperCurrList) {
            this.PaperCurrList = PaperCurrList;
        }

        public List<?> getListGuide() {
            return ListGuide;
        }

        /**
         * Replaces the reference without copying the list passed in, so later changes the caller
         * makes to that list are visible here.
         */
        public void setListGuide(List<?> ListGuide) {
            this.ListGuide = ListGuide;
        }
    }

}
