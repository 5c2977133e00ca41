/*
 * Models a counselor detail result as nested plain data holders. The outer object carries a list
 * of DataBean entries, and each entry groups six separately typed lists: comment counts, comments,
 * agreement texts, papers, similar counselors and counselor info. Nothing here fetches, parses or
 * checks data. Every value is a String or a list, stored as given and returned by the same
 * reference. Callers fill an instance through the setters and then read the lists section by
 * section, so any list or field that was never set reads as null.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the Data list to what BaseBean holds. getData returns the stored list itself, not a
 * copy, so a change a caller makes to it is seen by every later reader of this object.
 */
public class PostCounselorDetailsResponse extends BaseBean{

    /**
     * Stays null until setData is called, and setData may also be given an empty list, so a reader
     * must handle both a null list and an empty one.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Groups the sections of one detail result. The six lists are independent of each other: one
     * may be filled while another is null or empty, and their lengths need not match.
     */
    public static class DataBean {
        /**
         * Held as a list even though each CommentNumBean wraps a single String. This list field
         * and the nested bean's field share the name CommentNum but belong to different classes,
         * so they never hold the same value.
         */
        private List<CommentNumBean> CommentNum;
        private List<CommentBean> Comment;
        private List<AgreementBean> Agreement;
        private List<PaperBean> Paper;
        private List<SimilarBean> Similar;
        private List<UserInfoBean> UserInfo;

        /**
         * Returns the stored list, not a copy, and returns null when setUserInfo was never called.
         */
        public List<UserInfoBean> getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(List<UserInfoBean> userInfo) {
            UserInfo = userInfo;
        }

        public List<CommentNumBean> getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(List<CommentNumBean> commentNum) {
            CommentNum = commentNum;
        }

        public List<CommentBean> getComment() {
            return Comment;
        }

        public void setComment(List<CommentBean> comment) {
            Comment = comment;
        }

        public List<AgreementBean> getAgreement() {
            return Agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            Agreement = agreement;
        }

        public List<PaperBean> getPaper() {
            return Paper;
        }

        public void setPaper(List<PaperBean> paper) {
            Paper = paper;
        }

        public List<SimilarBean> getSimilar() {
            return Similar;
        }

        public void setSimilar(List<SimilarBean> similar) {
            Similar = similar;
        }


        /**
         * Wraps one count as text. A caller that needs a number must parse it and decide what a
         * null or empty value means.
         */
        public static class CommentNumBean {
            private String CommentNum;
            public String getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(String commentNum) {
                CommentNum = commentNum;
            }
        }

        /**
         * Has the same six String fields as PostMoreCommentResponse.DataBean, but the two are
         * separate types. A list of one cannot be assigned to a list of the other without copying
         * each field.
         */
        public static class CommentBean {
            /**
             * OwnerShow_rowNum is a String like every other field here, so sorting by it as text
             * puts "10" before "9". Parse it to an integer first if numeric order matters.
             */
            private String OwnerShow_rowNum;
            private String VirtualName;
            private String ConsultingType;
            /**
             * The score is text, so a value such as "4.5" must be parsed, for example with
             * Double.parseDouble, before it can be averaged or compared as a number.
             */
            private String CommentScore;
            private String CommentContent;
            /**
             * No date format is enforced, and the String is returned exactly as it was set.
             */
            private String CreatedDate;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String ownerShow_rowNum) {
                OwnerShow_rowNum = ownerShow_rowNum;
            }

            public String getVirtualName() {
                return VirtualName;
            }

            public void setVirtualName(String virtualName) {
                VirtualName = virtualName;
            }

            public String getConsultingType() {
                return ConsultingType;
            }

            public void setConsultingType(String consultingType) {
                ConsultingType = consultingType;
            }

            public String getCommentScore() {
                return CommentScore;
            }

            public void setCommentScore(String commentScore) {
                CommentScore = commentScore;
            }

            public String getCommentContent() {
                return CommentContent;
            }

            public void setCommentContent(String commentContent) {
                CommentContent = commentContent;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String createdDate) {
                CreatedDate = createdDate;
            }
        }

        /**
         * Pairs a name with its content text. Neither field is required, so either may be null.
         */
        public static class AgreementBean {
            private String AgreeName;
            private String AgreeContent;

            public String getAgreeName() {
                return AgreeName;
            }

            public void setAgreeName(String agreeName) {
                AgreeName = agreeName;
            }

            public String getAgreeContent() {
                return AgreeContent;
            }

            public void setAgreeContent(String agreeContent) {
                AgreeContent = agreeContent;
            }
        }

        /**
         * Holds one paper entry in nineteen String fields. The counts, the status flags and the
         * creation date are all text, and none has an initial value, so any unset field reads as
         * null.
         */
        public static class PaperBean {
            private String OwnerShow_rowNum;
            private String InfoID;
            private String InfoTitle;
            private String InfoAuthor;
            private String InfoBody;
            private String Http;
            private String InfoFilePath;
            private String InfoOrigin;
            private String CreatedDate;
            private String Remark;
            private String InfoCover;
            /**
             * The five count fields from PaperCount to HitsCount are Strings. Joining two of them
             * with + concatenates, so "3" + "4" gives "34" unless each is parsed first.
             */
            private String PaperCount;
            private String FavoriteCount;
            private String ThumbCount;
            private String CommentCount;
            private String HitsCount;
            /**
             * Unlike UserInfoBean.FavoriteStatus, which starts as "0", this FavoriteStatus and the
             * ThumbStatus below have no initial value and read as null until set.
             */
            private String FavoriteStatus;
            private String ThumbStatus;
            private String State;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String ownerShow_rowNum) {
                OwnerShow_rowNum = ownerShow_rowNum;
            }

            public String getInfoID() {
                return InfoID;
            }

            public void setInfoID(String infoID) {
                InfoID = infoID;
            }

            public String getInfoTitle() {
                return InfoTitle;
            }

            public void setInfoTitle(String infoTitle) {
                InfoTitle = infoTitle;
            }

            public String getInfoAuthor() {
                return InfoAuthor;
            }

            public void setInfoAuthor(String infoAuthor) {
                InfoAuthor = infoAuthor;
            }

            public String getInfoBody() {
                return InfoBody;
            }

            public void setInfoBody(String infoBody) {
                InfoBody = infoBody;
            }

            public String getHttp() {
                return Http;
            }

            public void setHttp(String http) {
                // Stored as given; nothing here checks the form of the text.
                Http = http;
            }

            public String getInfoFilePath() {
                return InfoFilePath;
            }

            public void setInfoFilePath(String infoFilePath) {
                InfoFilePath = infoFilePath;
            }

            public String getInfoOrigin() {
                return InfoOrigin;
            }

            public void setInfoOrigin(String infoOrigin) {
                InfoOrigin = infoOrigin;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String createdDate) {
                CreatedDate = createdDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getInfoCover() {
                return InfoCover;
            }

            public void setInfoCover(String infoCover) {
                InfoCover = infoCover;
            }

            public String getPaperCount() {
                return PaperCount;
            }

            public void setPaperCount(String paperCount) {
                PaperCount = paperCount;
            }

            public String getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(String favoriteCount) {
                FavoriteCount = favoriteCount;
            }

            public String getThumbCount() {
                return ThumbCount;
            }

            public void setThumbCount(String thumbCount) {
                ThumbCount = thumbCount;
            }

            public String getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(String commentCount) {
                CommentCount = commentCount;
            }

            public String getHitsCount() {
                return HitsCount;
            }

            public void setHitsCount(String hitsCount) {
                HitsCount = hitsCount;
            }

            public String getFavoriteStatus() {
                return FavoriteStatus;
            }

            public void setFavoriteStatus(String favoriteStatus) {
                FavoriteStatus = favoriteStatus;
            }

            public String getThumbStatus() {
                return ThumbStatus;
            }

            public void setThumbStatus(String thumbStatus) {
                ThumbStatus = thumbStatus;
            }

            public String getState() {
                return State;
            }

            public void setState(String state) {
                State = state;
            }
        }

        /**
         * Holds a shorter counselor record. Six of its fields have the same names as fields in
         * UserInfoBean, and it adds isMatch, which no other bean in this file has.
         */
        public static class SimilarBean {
            private String OwnerShow_rowNum;
            private String UserID;
            private String RealName;
            private String HeadPhotoURL;
            private String PsyVocaQualification;
            /**
             * Unlike every other field here, this name starts in lower case, so its accessors are
             * getIsMatch and setIsMatch. The value is text, not a boolean.
             */
            private String isMatch;
            private String Sex;

            public String getSex() {
                return Sex;
            }

            public void setSex(String sex) {
                Sex = sex;
            }

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String ownerShow_rowNum) {
                OwnerShow_rowNum = ownerShow_rowNum;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String userID) {
                UserID = userID;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public String getHeadPhotoURL() {
                return HeadPhotoURL;
            }

            public void setHeadPhotoURL(String headPhotoURL) {
                HeadPhotoURL = headPhotoURL;
            }

            public String getPsyVocaQualification() {
                return PsyVocaQualification;
            }

            public void setPsyVocaQualification(String psyVocaQualification) {
                PsyVocaQualification = psyVocaQualification;
            }

            public String getIsMatch() {
                return isMatch;
            }

            public void setIsMatch(String isMatch) {
                // The parameter has the same name as the field, so this. is required here. Without
                // it, the assignment would only overwrite the parameter and leave the field
                // unchanged.
                this.isMatch = isMatch;
            }
        }
        /**
         * Holds the full counselor record and is the only class in this file that implements
         * Serializable, so an instance can go through Java serialization on its own. Its enclosing
         * DataBean does not implement Serializable and cannot be serialized the same way. All of
         * its fields are Strings, which are serializable. No serialVersionUID is declared, so the
         * version is computed from the class shape: adding or removing a field makes instances
         * serialized before the change unreadable afterwards.
         */
        public static class UserInfoBean implements Serializable {
            private String OwnerShow_rowNum;
            private String UserID;
            private String RealName;
            private String Sex;
            private String HeadPhotoURL;
            private String PsyVocaQualification;
            private String Degree;
            private String Skill;
            private String WorkLevel;
            private String Profession;
            private String SelfIntroduction;
            private String ConsultNum;
            private String CommentScore;
            private String YearsOfWorking;
            private String PriceStandard;
            /**
             * Age and FavoriteStatus are the two fields this class has beyond
             * PostCounselorForBCResponse.DataBean. Copying only the shared fields from a row of
             * that type into a new instance leaves Age null and FavoriteStatus at "0".
             */
            private String Age;
            private String ResidenceAddress;
            /**
             * The only field in this file with an initial value. A new instance reads "0" until
             * setFavoriteStatus is called, and setting null replaces that value with null rather
             * than restoring "0".
             */
            private String FavoriteStatus = "0";

            public String getFavoriteStatus() {
                return FavoriteStatus;
            }

            public void setFavoriteStatus(String favoriteStatus) {
                FavoriteStatus = favoriteStatus;
            }


            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String ownerShow_rowNum) {
                OwnerShow_rowNum = ownerShow_rowNum;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String userID) {
                UserID = userID;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String sex) {
                Sex = sex;
            }

            /**
             * Returns the stored text; Age is not worked out from any other field.
             */
            public String getAge() {
                return Age;
            }

            public void setAge(String age) {
                Age = age;
            }

            public String getHeadPhotoURL() {
                return HeadPhotoURL;
            }

            public void setHeadPhotoURL(String headPhotoURL) {
                HeadPhotoURL = headPhotoURL;
            }

            public String getDegree() {
                return Degree;
            }

            public void setDegree(String degree) {
                Degree = degree;
            }

            public String getPsyVocaQualification() {
                return PsyVocaQualification;
            }

            public void setPsyVocaQualification(String psyVocaQualification) {
                PsyVocaQualification = psyVocaQualification;
            }

            public String getSkill() {
                return Skill;
            }

            public void setSkill(String skill) {
                Skill = skill;
            }

            public String getWorkLevel() {
                return WorkLevel;
            }

            public void setWorkLevel(String workLevel) {
                WorkLevel = workLevel;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String profession) {
                Profession = profession;
            }

            public String getSelfIntroduction() {
                return SelfIntroduction;
            }

            public void setSelfIntroduction(String selfIntroduction) {
                SelfIntroduction = selfIntroduction;
            }

            public String getConsultNum() {
                return ConsultNum;
            }

            public void setConsultNum(String consultNum) {
                ConsultNum = consultNum;
            }

            public String getCommentScore() {
                return CommentScore;
            }

            /**
             * Has the same text form as CommentBean.CommentScore, but the two are not linked, so
             * setting one leaves the other unchanged.
             */
            public void setCommentScore(String commentScore) {
                CommentScore = commentScore;
            }

            public String getYearsOfWorking() {
                return YearsOfWorking;
            }

            public void setYearsOfWorking(String yearsOfWorking) {
                YearsOfWorking = yearsOfWorking;
            }

            public String getPriceStandard() {
                return PriceStandard;
            }

            /**
             * Stored as given with no numeric check, so a caller that compares or totals prices
             * must parse the value first.
             */
            public void setPriceStandard(String priceStandard) {
                PriceStandard = priceStandard;
            }

            public String getResidenceAddress() {
                return ResidenceAddress;
            }

            /**
             * Like the other setters here except setIsMatch, it assigns the lower-case parameter
             * to a capitalized field, so no this. is needed.
             */
            public void setResidenceAddress(String residenceAddress) {
                ResidenceAddress = residenceAddress;
            }
        }
    }
}
