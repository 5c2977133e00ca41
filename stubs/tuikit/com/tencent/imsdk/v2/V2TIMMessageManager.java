/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Creates and sends one-to-one messages. Every message is kept in memory twice, in the sender's and in the
 * receiver's conversation, so either of them sees it when signed in.
 */
public class V2TIMMessageManager {
    /** owner user id -> peer user id -> messages, oldest first. */
    private static final Map<String, Map<String, List<V2TIMMessage>>> STORE = new LinkedHashMap<>();
    private static long lastTimestamp;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data, null, null));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(new V2TIMCustomElem(data, description, extension));
    }

    /**
     * Sends a one-to-one message to receiver (groups are not part of this service). Returns the message id,
     * or null when it could not be sent (the callback then gets the error).
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        int code = 0;
        String desc = "";
        if (me == null) {
            code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (message == null || receiver == null || receiver.isEmpty()) {
            code = V2TIMManager.ERR_INVALID_PARAMETERS;
            desc = groupID != null ? "group messages are not supported" : "message or receiver is empty";
        } else if (message.msgID != null) {
            code = V2TIMManager.ERR_INVALID_PARAMETERS;
            desc = "message was already sent";
        }
        if (code != 0) {
            if (message != null && message.msgID == null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            final int c = code;
            final String d = desc;
            V2TIMManager.runOnMain(() -> {
                if (callback != null) callback.onError(c, d);
            });
            return null;
        }
        synchronized (STORE) {
            message.msgID = UUID.randomUUID().toString();
            message.sender = me;
            message.receiver = receiver;
            long now = System.currentTimeMillis() / 1000;
            lastTimestamp = Math.max(now, lastTimestamp);
            message.timestamp = lastTimestamp;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            conversation(me, receiver).add(message);
            if (!receiver.equals(me)) conversation(receiver, me).add(message);
        }
        V2TIMManager.runOnMain(() -> {
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        return message.msgID;
    }

    /** Up to count messages with userID older than lastMsg (all when lastMsg is null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (STORE) {
            List<V2TIMMessage> all = conversation(me, userID);
            int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
            if (end < 0) end = all.size();
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(all.get(i));
            }
        }
        V2TIMManager.runOnMain(() -> callback.onSuccess(result));
    }

    /** Conversations of owner, the one with the newest message first. */
    static List<V2TIMConversation> conversationsOf(String owner) {
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (STORE) {
            Map<String, List<V2TIMMessage>> byPeer = STORE.get(owner);
            if (byPeer == null) return list;
            for (Map.Entry<String, List<V2TIMMessage>> e : byPeer.entrySet()) {
                List<V2TIMMessage> messages = e.getValue();
                if (!messages.isEmpty()) {
                    list.add(new V2TIMConversation(e.getKey(), messages.get(messages.size() - 1)));
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getTimestamp(), a.getLastMessage().getTimestamp()));
        return list;
    }

    private static List<V2TIMMessage> conversation(String owner, String peer) {
        Map<String, List<V2TIMMessage>> byPeer = STORE.get(owner);
        if (byPeer == null) {
            byPeer = new LinkedHashMap<>();
            STORE.put(owner, byPeer);
        }
        List<V2TIMMessage> list = byPeer.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            byPeer.put(peer, list);
        }
        return list;
    }
}
