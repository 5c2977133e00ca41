/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String userID;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    /** The peer's nickname when the peer has set one, else its user id. */
    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profileOf(userID);
        if (info != null && info.getNickname() != null && !info.getNickname().isEmpty()) {
            return info.getNickname();
        }
        return userID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
