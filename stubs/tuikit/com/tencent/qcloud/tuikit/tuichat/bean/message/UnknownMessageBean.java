/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** A custom message whose businessID no bean is registered for. */
public class UnknownMessageBean extends TUIMessageBean {
    public static final String TEXT = "[暂不支持此消息]";

    @Override
    public String onGetDisplayString() {
        return TEXT;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(TEXT);
    }
}
