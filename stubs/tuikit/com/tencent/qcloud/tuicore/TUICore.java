/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Opens the kit's screens by their short names. */
public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, String> ACTIVITIES = new HashMap<>();

    static {
        ACTIVITIES.put("TUIC2CChatActivity", "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity");
    }

    public static void startActivity(String activityName, Bundle param) {
        String className = ACTIVITIES.get(activityName);
        Context context = TUIConfig.getAppContext();
        if (className == null || context == null) {
            Log.e(TAG, "startActivity: no screen named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) intent.putExtras(param);
        context.startActivity(intent);
    }
}
