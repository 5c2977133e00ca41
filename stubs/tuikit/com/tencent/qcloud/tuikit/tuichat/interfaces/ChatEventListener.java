/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** Taps on chat messages; return true when handled. */
public abstract class ChatEventListener {
    public boolean onMessageClicked(View view, TUIMessageBean messageBean) {
        return false;
    }

    public boolean onMessageLongClicked(View view, TUIMessageBean messageBean) {
        return false;
    }
}
