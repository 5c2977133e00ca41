/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class TUIChatService {
    public static final int CHAT_TYPE_C2C = 1;
    private static final String TAG = "TUIChatService";
    private static final TUIChatService INSTANCE = new TUIChatService();

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }

    /** Sends the message into the one-to-one conversation chatId; a failure is logged and shown as a toast. */
    public void sendMessage(TUIMessageBean message, String chatId, int chatType, boolean onlineUserOnly) {
        if (message == null || message.getV2TIMMessage() == null || chatId == null || chatId.isEmpty()) {
            TUIChatLog.e(TAG, "sendMessage: no message or no chat (chatId=" + chatId + ")");
            showError("发送失败");
            return;
        }
        String receiver = chatType == CHAT_TYPE_C2C ? chatId : null;
        String groupID = chatType == CHAT_TYPE_C2C ? null : chatId;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), receiver, groupID,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, onlineUserOnly, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIChatLog.d(TAG, "sendMessage: sent " + v2TIMMessage.getMsgID());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "sendMessage: " + code + " " + desc);
                        showError("发送失败: " + desc);
                    }
                });
    }

    private static void showError(String text) {
        Context context = getAppContext();
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
