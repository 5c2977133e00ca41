/*
 * Carries an object ID and a user ID for a favorite request, set either through the two-argument
 * constructor or through setters after the no-argument one, which leaves both null.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

/**
 * 收藏请求参数实体类
 */

public class PostFavoriteRequest {

    private String ObjectID;
    private String UserID;

    public PostFavoriteRequest() {
    }

    public PostFavoriteRequest(String objectID, String userID) {
        ObjectID = objectID;
        UserID = userID;
    }

    public String getObjectID() {
        return ObjectID;
    }

    public void setObjectID(String ObjectID) {
        this.ObjectID = ObjectID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
