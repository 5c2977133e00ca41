/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

public class TUIConversationUtils {
    /** The peer id of the chat screen opened last (the conversation that messages from other screens go to). */
    public static String chatId;
}
