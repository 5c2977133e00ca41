/*
 * Stand-in for QQ sign-in (open_sdk; not served by any registry here). A plain stand-in sign-in, not
 * Tencent's service: only the members this app calls.
 */
package com.tencent.connect.auth;

/** The session of a signed-in QQ user. */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException | NullPointerException e) {
            seconds = 0;
        }
        this.expireTimeInMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public long getExpireTimeInMillis() {
        return expireTimeInMillis;
    }

    public boolean isSessionValid() {
        return accessToken != null && !accessToken.isEmpty() && openId != null && !openId.isEmpty()
                && System.currentTimeMillis() < expireTimeInMillis;
    }
}
