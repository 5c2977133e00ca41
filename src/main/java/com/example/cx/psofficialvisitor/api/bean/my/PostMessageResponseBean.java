/*
 * Holds a message list result: getData returns DataBean entries, each a flat set of string fields
 * with plain accessors. DataBean implements Serializable on its own, while the outer class has
 * only what BaseBean gives it.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取消息列表的响应实体类
 */
public class PostMessageResponseBean extends BaseBean {

        /**
         * Null until setData runs, so callers must check it before iterating.
         */
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * DataBean declares only the seven-argument constructor, so it has no no-argument
         * constructor, and new DataBean() does not compile unless one is added.
         */
        public static class DataBean implements Serializable {
            private String OwnerShow_rowNum;
            private String MessageID;
            private String MessageNM;
            private String MessageType;
            private String ForeignKey;
            private String UserID;
            private String Status;
            private String CreatedDate;
            private String Remark;
            private String PaperID;

            /**
             * KeyID and KeyURL are declared among the accessors rather than with the other fields,
             * but they behave the same, and both are filled by the constructor.
             */
            private String KeyID;
            public String getKeyID() {
                return KeyID;
            }

            public void setKeyID(String keyID) {
                KeyID = keyID;
            }

            private String KeyURL;
            public String getKeyURL() {
                return KeyURL;
            }

            public void setKeyURL(String keyURL) {
                KeyURL = keyURL;
            }

            /**
             * Fills seven fields and leaves OwnerShow_rowNum, MessageID, UserID, Status and
             * PaperID null until their setters run. For example, new DataBean(name, type, key,
             * date, remark, id, url).getMessageID() returns null.
             */
            public DataBean(String messageNM, String messageType, String foreignKey, String createdDate, String remark, String keyID, String keyURL) {
                MessageNM = messageNM;
                MessageType = messageType;
                ForeignKey = foreignKey;
                CreatedDate = createdDate;
                Remark = remark;
                KeyID = keyID;
                KeyURL = keyURL;
            }

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            /**
             * MessageID is not set by the constructor, so a locally built entry returns null here
             * unless setMessageID is called.
             */
            public String getMessageID() {
                return MessageID;
            }

            public void setMessageID(String MessageID) {
                this.MessageID = MessageID;
            }

            public String getMessageNM() {
                return MessageNM;
            }

            public void setMessageNM(String MessageNM) {
                this.MessageNM = MessageNM;
            }

            public String getMessageType() {
                return MessageType;
            }

            public void setMessageType(String MessageType) {
                this.MessageType = MessageType;
            }

            public String getForeignKey() {
                return ForeignKey;
            }

            public void setForeignKey(String ForeignKey) {
                this.ForeignKey = ForeignKey;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * Like MessageID, PaperID stays null for constructor-built entries until setPaperID
             * runs.
             */
            public String getPaperID() {
                return PaperID;
            }

            public void setPaperID(String PaperID) {
                this.PaperID = PaperID;
            }
        }

}
