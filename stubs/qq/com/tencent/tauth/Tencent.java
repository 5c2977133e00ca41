/*
 * Stand-in for QQ sign-in (open_sdk; not served by any registry here). A plain stand-in sign-in, not
 * Tencent's service: only the members this app calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Stand-in QQ sign-in: login completes on the main looper with an openid made once per install (kept in
 * SharedPreferences) and a fresh access token.
 * Test hook: {@link #nextError(UiError)} makes the next login report that error instead.
 */
public class Tencent {
    /** Seconds an access token lasts (90 days). */
    public static final long EXPIRES_IN = 7776000L;
    private static final String PREFS = "tencent_qq_standin";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static boolean permissionGranted;
    private static UiError nextError;

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.token = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    /** The user has agreed to the privacy policy; until then login fails. */
    public static synchronized void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Test hook: the next login reports this error to its listener. */
    public static synchronized void nextError(UiError error) {
        nextError = error;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        UiError error;
        synchronized (Tencent.class) {
            error = nextError;
            nextError = null;
            if (error == null && !permissionGranted) {
                error = new UiError(-1, "privacy permission not granted", "call Tencent.setIsPermissionGranted(true) first");
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (error != null) {
            UiError e = error;
            main.post(() -> listener.onError(e));
            return -1;
        }
        String openId = installOpenId();
        String accessToken = randomHex(16);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("pay_token", randomHex(16));
            response.put("expires_in", EXPIRES_IN);
            response.put("expires_time", System.currentTimeMillis() + EXPIRES_IN * 1000);
            response.put("pf", "openmobile_android");
            response.put("pfkey", randomHex(16));
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        token.setOpenId(openId);
        token.setAccessToken(accessToken, String.valueOf(EXPIRES_IN));
        main.post(() -> listener.onComplete(response));
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    /** Login answers through the listener directly, never through an activity result, so nothing is handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    private String installOpenId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "openid_" + token.getAppId();
        String openId = prefs.getString(key, null);
        if (openId == null) {
            openId = randomHex(16).toUpperCase(Locale.ROOT);
            prefs.edit().putString(key, openId).apply();
        }
        return openId;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }
}
