/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Settings of the classic chat screen: extra "more" panel entries, hidden built-in entries, message taps. */
public class TUIChatConfigClassic {
    private static ChatInputMoreDataSource chatInputMoreDataSource;
    private static ChatEventListener chatEventListener;
    private static final Set<Integer> HIDDEN_MORE_ITEMS = new HashSet<>();

    public abstract static class ChatInputMoreDataSource {
        public List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo chatInfo) {
            return Collections.emptyList();
        }
    }

    /** Hides built-in "more" panel entries by their numbers. */
    public static synchronized void hideItemsInMoreMenu(int... items) {
        for (int item : items) HIDDEN_MORE_ITEMS.add(item);
    }

    public static synchronized Set<Integer> getHiddenItemsInMoreMenu() {
        return new HashSet<>(HIDDEN_MORE_ITEMS);
    }

    public static synchronized void setChatInputMoreDataSource(ChatInputMoreDataSource dataSource) {
        chatInputMoreDataSource = dataSource;
    }

    public static synchronized ChatInputMoreDataSource getChatInputMoreDataSource() {
        return chatInputMoreDataSource;
    }

    public static synchronized void setChatEventListener(ChatEventListener listener) {
        chatEventListener = listener;
    }

    public static synchronized ChatEventListener getChatEventListener() {
        return chatEventListener;
    }
}
