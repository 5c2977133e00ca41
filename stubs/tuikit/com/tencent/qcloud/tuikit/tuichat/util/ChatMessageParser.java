/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UnknownMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Turns a message into the bean that shows it: text, a registered custom kind, or "unsupported". */
public class ChatMessageParser {
    private static final String TAG = "ChatMessageParser";

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else {
            bean = null;
            String businessID = getBusinessID(message);
            Class<? extends TUIMessageBean> beanClass = businessID == null ? null : TUIChatConfigs.getCustomMessageBeanClass(businessID);
            if (beanClass != null) {
                try {
                    bean = beanClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e(TAG, "can not make " + beanClass + ": " + e);
                }
            }
            if (bean == null) bean = new UnknownMessageBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** The "businessID" field of a custom message's JSON data, or null. */
    public static String getBusinessID(V2TIMMessage message) {
        if (message.getCustomElem() == null) return null;
        try {
            JSONObject json = new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            String id = json.optString("businessID", json.optString("businessId", ""));
            return id.isEmpty() ? null : id;
        } catch (Exception e) {
            return null;
        }
    }
}
