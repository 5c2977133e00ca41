/*
 * Stand-in for QQ sign-in (open_sdk; not served by any registry here). A plain stand-in sign-in, not
 * Tencent's service: only the members this app calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    /** response is a JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
