/*
 * Holds the decoded reply of a public-paper-list call, and its DataBean also serves as the row
 * model for a sectioned list built on the SectionEntity class of the BaseRecyclerViewAdapterHelper
 * library. Each DataBean is one of three kinds of row: a header row with publish details, a
 * header-or-footer row carrying the isFotter flag, or an item row wrapping one ListBean paper. The
 * constructor used decides which fields are filled.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Does not extend BaseBean. Instead it declares its own public Code and Message fields, which are
 * read and written directly because they have no accessors.
 */
public class PostPublicPaperListResponseBean {

    public int Code;
    public String Message;
    /**
     * Private with accessors, unlike Code and Message, and null until set.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * SectionEntity supplies the header flag, the header text and the wrapped ListBean used by the
     * sectioned adapter, so each instance is one row.
     */
    public static class DataBean extends SectionEntity<DataBean.ListBean> implements Serializable {

        private String PublishSubject;
        /**
         * The field is named List, the same as the java.util.List type. Java keeps type names and
         * variable names apart, so List<ListBean> still names the type while a bare List in an
         * expression names this field.
         */
        private List<ListBean> List;
        private String PublishID;
        private String CreatedDate;
        private String ValidStartDate;
        private String ValidEndDate;
        /**
         * A primitive flag, false unless the second constructor or setFotter sets it; the other
         * two constructors never touch it.
         */
        private boolean isFotter;

        // The header text doubles as the created date.
        public DataBean(boolean isHeader, String header, String PublishID, String PublishSubject,String ValidStartDate,String ValidEndDate) {
          // The super call has to come first; it hands isHeader and header to SectionEntity before
          // the publish fields are copied in. For example, passing true and a date string makes a
          // header row whose getCreatedDate() returns that same string.
          super(isHeader, header);
            this.CreatedDate=header;
            this.PublishID=PublishID;
            this.PublishSubject=PublishSubject;
            this.ValidStartDate=ValidStartDate;
            this.ValidEndDate=ValidEndDate;
        }

        /**
         * Sets only the header flag, the header text and isFotter; PublishID, PublishSubject, the
         * dates and List all stay null.
         */
        public DataBean(boolean isHeader, boolean isFotter, String header) {
            super(isHeader,header);
            this.isFotter=isFotter;

        }
        /**
         * Builds an item row: SectionEntity's single-argument constructor wraps listBean and
         * leaves the row marked as not a header, while PublishID and PublishSubject record the
         * group it belongs to. CreatedDate and the valid dates stay null.
         */
        public DataBean(String PublishID, String PublishSubject,ListBean listBean) {
            super(listBean);
            this.PublishID=PublishID;
            this.PublishSubject=PublishSubject;

        }

        /**
         * The getter and setter drop the is from the field name, so the pair reads as isFotter()
         * and setFotter(...).
         */
        public boolean isFotter() {
            return isFotter;
        }

        public void setFotter(boolean fotter) {
            isFotter = fotter;
        }

        public String getValidStartDate() {
            return ValidStartDate;
        }

        public void setValidStartDate(String validStartDate) {
            ValidStartDate = validStartDate;
        }

        public String getValidEndDate() {
            return ValidEndDate;
        }

        public void setValidEndDate(String validEndDate) {
            ValidEndDate = validEndDate;
        }

        public String getPublishID() {
            return PublishID;
        }

        public void setPublishID(String PublishID) {
            this.PublishID = PublishID;
        }

        public String getPublishSubject() {
            return PublishSubject;
        }

        public void setPublishSubject(String PublishSubject) {
            this.PublishSubject = PublishSubject;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }



        /**
         * One paper inside a publish group. All its fields are Strings that start as null,
         * including the IsCanTest and IsTest flags, which are kept as text rather than booleans.
         */
        public static class ListBean implements Serializable {

            private String QuestionCount;
            private String Remark;
            private String Money;
            private String PaperCode;
            private String TestCount;
            private String FavoriteState;
            private String Introduction;
            private String PaperRecommend;
            private String PaperName;
            private String PaperID;
            private String PaperContentURL;
            private String PaperCoverURL;
            private String IsCanTest;
            private String IsTest;

            public String getPaperID() {
                return PaperID;
            }

            public void setPaperID(String paperID) {
                PaperID = paperID;
            }

            public String getPaperCode() {
                return PaperCode;
            }

            public void setPaperCode(String paperCode) {
                PaperCode = paperCode;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String paperName) {
                PaperName = paperName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String introduction) {
                Introduction = introduction;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String money) {
                Money = money;
            }

            public String getQuestionCount() {
                return QuestionCount;
            }

            public void setQuestionCount(String questionCount) {
                QuestionCount = questionCount;
            }

            public String getFavoriteState() {
                return FavoriteState;
            }

            public void setFavoriteState(String favoriteState) {
                FavoriteState = favoriteState;
            }

            public String getTestCount() {
                return TestCount;
            }

            public void setTestCount(String testCount) {
                TestCount = testCount;
            }

            public String getIsTest() {
                return IsTest;
            }

            public void setIsTest(String isTest) {
                IsTest = isTest;
            }

            public String getIsCanTest() {
                return IsCanTest;
            }

            public void setIsCanTest(String isCanTest) {
                IsCanTest = isCanTest;
            }






            public String getPaperCoverURL() {
                return PaperCoverURL;
            }

            public void setPaperCoverURL(String paperCoverURL) {
                PaperCoverURL = paperCoverURL;
            }

            public String getPaperContentURL() {
                return PaperContentURL;
            }

            public void setPaperContentURL(String paperContentURL) {
                PaperContentURL = paperContentURL;
            }

            public String getPaperRecommend() {
                return PaperRecommend;
            }

            public void setPaperRecommend(String paperRecommend) {
                PaperRecommend = paperRecommend;
            }

        }
    }
}
