/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

/** Holds the application context for the chat screens. */
public class TUIConfig {
    private static Context appContext;

    public static synchronized void setAppContext(Context context) {
        if (context != null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given at sign-in, else the running application's. */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) appContext = (Context) app;
            } catch (ReflectiveOperationException ignored) {
                // no running application
            }
        }
        return appContext;
    }
}
