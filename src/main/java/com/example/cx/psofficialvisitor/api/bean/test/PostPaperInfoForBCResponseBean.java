/*
 * Holds a paper's details together with its question and answer tree, as plain data with no logic
 * beyond getters and setters. Data lists DataBean entries. Each DataBean holds a QuestionList of
 * QuestionListBean, and each question holds an AnswerList of AnswerListBean, which can nest
 * further through its own List field. The three inner classes implement Serializable, so a
 * DataBean can be written out with its whole tree. For that to work, every list and list element
 * inside must also be serializable.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.activity.test.SelfTestAnswerEnum;
import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper. Data stays null until setData runs, and the list is stored by reference, so
 * getData returns the very instance that was set.
 */
public class PostPaperInfoForBCResponseBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One paper with its test state and questions. It implements Serializable and declares no
     * serialVersionUID, so Java computes the stream id from the class's shape. Adding, removing or
     * retyping a field therefore makes instances written earlier fail to read back.
     */
    public static class DataBean implements Serializable{
        /**
         * The String fields through PaperReportURL start as "", so their getters return a non-null
         * value on a fresh instance. A setter called with null still replaces the "" with null.
         */
        private String PaperId = "";
        private String PPaperId ="";
        private String PaperCode ="";
        private String PaperName ="";
        private String PaperUrl = "";
        private String PaperGuide ="";
        private String PaperIntroduction = "";
        private String CollectState = "";
        private String TestState = "";
        private String PaperResultId = "";
        /**
         * Has two setters, setMissQuestion and setIsMissQuestion. Both write this same field, and
         * isMissQuestion reads it back, starting from false.
         */
        private boolean IsMissQuestion = false;
        private String PaperCover ="";
        private String PublishId ="";
        private String PublishSubject = "";
        /**
         * The int fields PaperTestProgress, TimeLimit and LineNumber start at 0 and can never be
         * null. A value of 0 from the getter cannot tell "never set" apart from a set zero.
         */
        private int PaperTestProgress = 0;
        private String TreatmentId = "";
        private String TesterId = "";
        private String TesterIP ="";
        private int TimeLimit = 0;
        private int LineNumber =0;
        private String StartDateTime = "";
        private String EndDateTime = "";
        private String ModuleId = "";
        private String ComTypCode = "";
        private String RealName ="";
        private String PaperIniScore = "";
        private String PaperStandScore = "";
        private String PaperReReportType = "";
        private String CreatedDate = "";
        private String PaperReReportID = "";
        private String PaperReportURL ="";
        /**
         * Unlike the String fields above it, this one has no "" default. getOut_trade_no returns
         * null until setOut_trade_no runs.
         */
        private String Out_trade_no;

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        /**
         * The parameter is lower-case, so the bare assignment writes the field. Giving it the
         * field's exact name would turn the line into a self-assignment.
         */
        public void setOut_trade_no(String out_trade_no) {
            Out_trade_no = out_trade_no;
        }

        /**
         * Writes the same field as setIsMissQuestion further down, so a call to either one changes
         * what isMissQuestion returns.
         */
        public void setMissQuestion(boolean missQuestion) {
            IsMissQuestion = missQuestion;
        }

        /**
         * The three lists have no default and start null. PaperCurrList and ListGuide are typed
         * List<?>, so their elements can only be read as Object here. Serializing the DataBean
         * also requires every element placed in them to be serializable.
         */
        private List<QuestionListBean> QuestionList;
        private List<?> PaperCurrList;
        private List<?> ListGuide;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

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

        public boolean isMissQuestion() {
            return IsMissQuestion;
        }

        /**
         * Same effect as setMissQuestion: it overwrites the one boolean field.
         */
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
         * Returns the stored int unchanged. Nothing in this class bounds it, so any int a setter
         * passes, including a negative one, comes back as is.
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

        /**
         * Stores the value with no range check, so 0 and negative values are kept as given.
         */
        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public int getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(int LineNumber) {
            this.LineNumber = LineNumber;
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
         * Returns the stored list itself, null until setQuestionList runs. Code walking questions
         * must check for null before iterating.
         */
        public List<QuestionListBean> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<QuestionListBean> QuestionList) {
            this.QuestionList = QuestionList;
        }

        /**
         * The wildcard type means a caller that needs typed elements must cast each element. A
         * wrong cast fails at that point, not here.
         */
        public List<?> getPaperCurrList() {
            return PaperCurrList;
        }

        public void setPaperCurrList(List<?> PaperCurrList) {
            this.PaperCurrList = PaperCurrList;
        }

        public List<?> getListGuide() {
            return ListGuide;
        }

        public void setListGuide(List<?> ListGuide) {
            this.ListGuide = ListGuide;
        }

        /**
         * One question. It carries its own answer list, a second answer list typed List<?>,
         * selection bounds, a score and a checked flag. It implements Serializable, so its whole
         * AnswerList tree is written along with it.
         */
        public static class QuestionListBean implements Serializable{

            /**
             * An int, so it reads as 0 until setPreQuestionNumber runs. Its setter assigns without
             * this. because the parameter name is lower-case.
             */
            private int PreQuestionNumber;

            public int getPreQuestionNumber() {
                return PreQuestionNumber;
            }

            public void setPreQuestionNumber(int preQuestionNumber) {
                PreQuestionNumber = preQuestionNumber;
            }

            private String QuestionId;
            private String PQuestionId;
            private String GuideId;
            private int QuestionNumber;
            private int QuestionLineNumber;
            private String QuestionName;
            private String PQuestionName;
            private String QuestionImgPath;
            /**
             * QuestionType and QuestionTimeLimit are plain ints that default to 0. Nothing here
             * limits them to a set of allowed values.
             */
            private int QuestionType;
            private int QuestionTimeLimit;
            /**
             * Written out as 0, the same value Java would give anyway. It is an int, not a
             * boolean, so callers compare it against a number. PIsMultiSelect gets its 0 from
             * Java's default.
             */
            private int IsMultiSelect = 0;
            private int PIsMultiSelect;
            private String StartDateTime;
            private String EndDateTime;
            private String PaReQueAnsID;
            private String PPaReQueAnsID;
            /**
             * AnswerList starts null and PAnswerList is typed List<?>. Both hold the list passed
             * to their setter by reference.
             */
            private List<AnswerListBean> AnswerList;
            private List<?> PAnswerList;
            /**
             * MinSelect and MaxSelect both start at 0. Nothing here checks that MinSelect is at
             * most MaxSelect, or that either one fits the size of AnswerList.
             */
            private int MinSelect ;
            private int MaxSelect ;
            /**
             * The only field in this class with a nonzero start: getTotalScore returns 10 for a
             * question whose setter never ran.
             */
            private int totalScore = 10;

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            /**
             * Starts false and has no counterpart among the other fields. Its getter is
             * isChecked() and its setter is setChecked(), the usual bean naming for a boolean.
             */
            private boolean isChecked = false;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(String QuestionId) {
                this.QuestionId = QuestionId;
            }

            public String getPQuestionId() {
                return PQuestionId;
            }

            public void setPQuestionId(String PQuestionId) {
                this.PQuestionId = PQuestionId;
            }

            public String getGuideId() {
                return GuideId;
            }

            public void setGuideId(String GuideId) {
                this.GuideId = GuideId;
            }

            public int getQuestionNumber() {
                return QuestionNumber;
            }

            public void setQuestionNumber(int QuestionNumber) {
                this.QuestionNumber = QuestionNumber;
            }

            public int getQuestionLineNumber() {
                return QuestionLineNumber;
            }

            public void setQuestionLineNumber(int QuestionLineNumber) {
                this.QuestionLineNumber = QuestionLineNumber;
            }

            public String getQuestionName() {
                return QuestionName;
            }

            public void setQuestionName(String QuestionName) {
                this.QuestionName = QuestionName;
            }

            public String getPQuestionName() {
                return PQuestionName;
            }

            public void setPQuestionName(String PQuestionName) {
                this.PQuestionName = PQuestionName;
            }

            public String getQuestionImgPath() {
                return QuestionImgPath;
            }

            public void setQuestionImgPath(String QuestionImgPath) {
                this.QuestionImgPath = QuestionImgPath;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public int getQuestionTimeLimit() {
                return QuestionTimeLimit;
            }

            public void setQuestionTimeLimit(int QuestionTimeLimit) {
                this.QuestionTimeLimit = QuestionTimeLimit;
            }

            public int getIsMultiSelect() {
                return IsMultiSelect;
            }

            public void setIsMultiSelect(int IsMultiSelect) {
                this.IsMultiSelect = IsMultiSelect;
            }

            public int getPIsMultiSelect() {
                return PIsMultiSelect;
            }

            public void setPIsMultiSelect(int PIsMultiSelect) {
                this.PIsMultiSelect = PIsMultiSelect;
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

            public String getPaReQueAnsID() {
                return PaReQueAnsID;
            }

            public void setPaReQueAnsID(String PaReQueAnsID) {
                this.PaReQueAnsID = PaReQueAnsID;
            }

            public String getPPaReQueAnsID() {
                return PPaReQueAnsID;
            }

            public void setPPaReQueAnsID(String PPaReQueAnsID) {
                this.PPaReQueAnsID = PPaReQueAnsID;
            }

            public List<AnswerListBean> getAnswerList() {
                return AnswerList;
            }

            public void setAnswerList(List<AnswerListBean> AnswerList) {
                this.AnswerList = AnswerList;
            }

            public List<?> getPAnswerList() {
                return PAnswerList;
            }

            public void setPAnswerList(List<?> PAnswerList) {
                this.PAnswerList = PAnswerList;
            }

            public int getMinSelect() {
                return MinSelect;
            }

            public void setMinSelect(int minSelect) {
                MinSelect = minSelect;
            }

            public int getMaxSelect() {
                return MaxSelect;
            }

            public void setMaxSelect(int maxSelect) {
                MaxSelect = maxSelect;
            }

            /**
             * One answer option. Its List field can hold further AnswerListBean children, which
             * makes answers a tree. Serializing a question walks this tree to its leaves.
             */
            public static class AnswerListBean implements Serializable{

                /**
                 * Starts as SelfTestAnswerEnum.ZERO, so getAnswerEnum returns a non-null value on
                 * a fresh instance. Being an enum value, it serializes with the bean.
                 */
                private SelfTestAnswerEnum mAnswerEnum = SelfTestAnswerEnum.ZERO;

                public SelfTestAnswerEnum getAnswerEnum() {
                    return mAnswerEnum;
                }

                public void setAnswerEnum(SelfTestAnswerEnum answerEnum) {
                    this.mAnswerEnum = answerEnum;
                }

                private String AnswerId;
                private String PAnswerId;
                private String AnswerOptions;
                private String AnswerName;
                private String AnswerResult;
                /**
                 * A boolean, so it reads false until setAnswerChecked runs. It is separate from
                 * the question's isChecked field, and nothing here keeps the two in step.
                 */
                private boolean AnswerChecked;
                private int LineNumber;
                private int AnswerType;
                private int AnsOptionType;
                private String AnswerImgPath;
                private String SkipToQuestionId;
                /**
                 * SkipToQuestionId and SkipToQuestionNumber are stored as given. Nothing here
                 * checks them against the questions in the enclosing QuestionList.
                 */
                private int SkipToQuestionNumber;
                /**
                 * Holds child answers of this same type, so answers can nest to any depth. Naming
                 * the field List does not hide the java.util.List type, because Java keeps type
                 * names and variable names apart. List<AnswerListBean> in a declaration still
                 * means the interface.
                 */
                private List<AnswerListBean> List;

                public String getAnswerId() {
                    return AnswerId;
                }

                public void setAnswerId(String AnswerId) {
                    this.AnswerId = AnswerId;
                }

                public String getPAnswerId() {
                    return PAnswerId;
                }

                public void setPAnswerId(String PAnswerId) {
                    this.PAnswerId = PAnswerId;
                }

                public String getAnswerOptions() {
                    return AnswerOptions;
                }

                public void setAnswerOptions(String AnswerOptions) {
                    this.AnswerOptions = AnswerOptions;
                }

                public String getAnswerName() {
                    return AnswerName;
                }

                public void setAnswerName(String AnswerName) {
                    this.AnswerName = AnswerName;
                }

                public String getAnswerResult() {
                    return AnswerResult;
                }

                public void setAnswerResult(String AnswerResult) {
                    this.AnswerResult = AnswerResult;
                }

                public boolean isAnswerChecked() {
                    return AnswerChecked;
                }

                public void setAnswerChecked(boolean AnswerChecked) {
                    this.AnswerChecked = AnswerChecked;
                }

                public int getLineNumber() {
                    return LineNumber;
                }

                public void setLineNumber(int LineNumber) {
                    this.LineNumber = LineNumber;
                }

                public int getAnswerType() {
                    return AnswerType;
                }

                public void setAnswerType(int AnswerType) {
                    this.AnswerType = AnswerType;
                }

                public int getAnsOptionType() {
                    return AnsOptionType;
                }

                public void setAnsOptionType(int AnsOptionType) {
                    this.AnsOptionType = AnsOptionType;
                }

                public String getAnswerImgPath() {
                    return AnswerImgPath;
                }

                public void setAnswerImgPath(String AnswerImgPath) {
                    this.AnswerImgPath = AnswerImgPath;
                }

                public String getSkipToQuestionId() {
                    return SkipToQuestionId;
                }

                public void setSkipToQuestionId(String SkipToQuestionId) {
                    this.SkipToQuestionId = SkipToQuestionId;
                }

                public int getSkipToQuestionNumber() {
                    return SkipToQuestionNumber;
                }

                public void setSkipToQuestionNumber(int SkipToQuestionNumber) {
                    this.SkipToQuestionNumber = SkipToQuestionNumber;
                }

                /**
                 * Returns the stored child list itself, null until setList runs. Code that
                 * recurses through answers must test for null at each level before descending.
                 */
                public List<AnswerListBean> getList() {
                    return List;
                }

                /**
                 * Stores the reference as given, with no check that the list avoids containing
                 * this answer or one of its ancestors. A cycle would make a recursive walk, or
                 * serialization depth, grow without end.
                 */
                public void setList(List<AnswerListBean> List) {
                    this.List = List;
                }
            }
        }
    }
}
