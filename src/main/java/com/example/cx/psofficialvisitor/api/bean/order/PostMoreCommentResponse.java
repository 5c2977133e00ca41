/*
 * Models a list of comment rows. Data holds DataBean entries with six String fields, each stored
 * and returned unchanged. The fields match PostCounselorDetailsResponse.DataBean.CommentBean, but
 * the two types are distinct, so comment lists from the two responses can only be merged by
 * copying fields one by one.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostMoreCommentResponse extends BaseBean {

    /**
     * Null until setData is called. getData returns this same list, so changes a caller makes to
     * it are seen by later readers.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * No field has an initial value, so an unset field reads as null.
     */
    public static class DataBean {
        private String OwnerShow_rowNum;
        private String VirtualName;
        private String ConsultingType;
        /**
         * The score is text and must be parsed before any numeric comparison or average.
         */
        private String CommentScore;
        private String CommentContent;
        /**
         * Returned exactly as set. Comparing two of these as strings orders them by time only if
         * both use the same fixed-width format.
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
}
