/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.imsdk.v2;

/** Offline push settings of a message. The in-process service has no offline push, so it holds nothing. */
public class V2TIMOfflinePushInfo {
}
