/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Inflater;

/**
 * The in-process chat service: one signed-in user at a time, profiles and messages kept in memory.
 * Answers arrive on the main looper, as the real SDK's do.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG_EXPIRED = 70001;
    static final int ERR_USER_SIG_INVALID = 70003;
    static final int ERR_IDENTIFIER_MISMATCH = 70013;
    static final int ERR_SDKAPPID_MISMATCH = 70014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static Handler mainHandler;

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private int sdkAppID;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * Returns a fixed text here, where the real SDK's getVersion gives its version number.
     */
    public String getVersion() {
        return "in-process stand-in 1.0";
    }

    /**
     * Always returns true and only stores the app id. The real initSDK returns false when
     * initialization fails.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID) {
        this.sdkAppID = sdkAppID;
        return true;
    }

    /** Signs in after checking that the UserSig was made for this user and app and is not expired. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code;
        String desc;
        synchronized (this) {
            code = 0;
            desc = "";
            if (userID == null || userID.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID is empty";
            } else {
                // The UserSig is checked here, in process, against its decoded identifier,
                // SDKAppID and expiry fields only. The real SDK sends it to Tencent's server,
                // which does the check.
                JSONObject sig = decodeSig(userSig);
                if (sig == null) {
                    code = ERR_USER_SIG_INVALID;
                    desc = "userSig can not be decoded";
                } else if (!userID.equals(sig.optString("TLS.identifier"))) {
                    code = ERR_IDENTIFIER_MISMATCH;
                    desc = "userSig was made for another identifier";
                } else if (sig.optLong("TLS.sdkappid", -1) != sdkAppID) {
                    code = ERR_SDKAPPID_MISMATCH;
                    desc = "userSig was made for another SDKAppID";
                } else if (sig.optLong("TLS.time") + sig.optLong("TLS.expire") < System.currentTimeMillis() / 1000) {
                    code = ERR_USER_SIG_EXPIRED;
                    desc = "userSig expired";
                }
            }
            if (code == 0) {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
            }
        }
        final int c = code;
        final String d = desc;
        runOnMain(() -> {
            if (callback == null) return;
            if (c == 0) callback.onSuccess(); else callback.onError(c, d);
        });
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        runOnMain(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    /** Stores the given fields (those not null) of the signed-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        boolean ok;
        synchronized (this) {
            ok = loginUser != null && info != null;
            if (ok) {
                // Profiles live only in this process's memory, and only nickname and face URL are
                // kept. The real SDK saves the profile on its server and also keeps other fields
                // such as the signature and gender.
                V2TIMUserFullInfo mine = profiles.get(loginUser);
                if (mine == null) {
                    mine = new V2TIMUserFullInfo();
                    mine.setUserID(loginUser);
                    profiles.put(loginUser, mine);
                }
                if (info.getNickname() != null) mine.setNickname(info.getNickname());
                if (info.getFaceUrl() != null) mine.setFaceUrl(info.getFaceUrl());
            }
        }
        final boolean success = ok;
        runOnMain(() -> {
            if (callback == null) return;
            if (success) callback.onSuccess();
            else if (info == null) callback.onError(ERR_INVALID_PARAMETERS, "info is null");
            else callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
    }

    synchronized V2TIMUserFullInfo profileOf(String userID) {
        return userID == null ? null : profiles.get(userID);
    }

    static void runOnMain(Runnable r) {
        synchronized (V2TIMManager.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** A UserSig is base64 (with * - _ for + / =) of the zlib-compressed JSON of its fields. */
    private static JSONObject decodeSig(String userSig) {
        if (userSig == null || userSig.isEmpty()) return null;
        try {
            String b64 = userSig.replace('*', '+').replace('-', '/').replace('_', '=');
            byte[] compressed = Base64.decode(b64, Base64.NO_WRAP);
            Inflater inflater = new Inflater();
            inflater.setInput(compressed);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[512];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
            inflater.end();
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
