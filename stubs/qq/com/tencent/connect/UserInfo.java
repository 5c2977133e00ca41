/*
 * Stand-in for QQ sign-in (open_sdk; not served by any registry here). A plain stand-in sign-in, not
 * Tencent's service: only the members this app calls.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's QQ profile, answered from a default profile: nickname "QQ用户" + the openid's last four
 * characters, gender "男", no picture (the figureurl fields are empty). System properties qq.nickname,
 * qq.gender and qq.figureurl override them.
 */
public class UserInfo {
    /** QQ's code for an access token that is missing, wrong or expired. */
    public static final int RET_TOKEN_INVALID = 100013;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject json = new JSONObject();
        try {
            if (token == null || !token.isSessionValid()) {
                json.put("ret", RET_TOKEN_INVALID);
                json.put("msg", "access token 无效");
            } else {
                String openId = token.getOpenId();
                String gender = System.getProperty("qq.gender", "男");
                String figure = System.getProperty("qq.figureurl", "");
                json.put("ret", 0);
                json.put("msg", "");
                json.put("is_lost", 0);
                json.put("nickname", System.getProperty("qq.nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4))));
                json.put("gender", gender);
                json.put("gender_type", "女".equals(gender) ? 2 : 1);
                json.put("province", "");
                json.put("city", "");
                json.put("year", "");
                json.put("figureurl", figure);
                json.put("figureurl_1", figure);
                json.put("figureurl_2", figure);
                json.put("figureurl_qq_1", figure);
                json.put("figureurl_qq_2", figure);
                json.put("figureurl_qq", figure);
                json.put("is_yellow_vip", "0");
                json.put("vip", "0");
                json.put("level", "0");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }
}
