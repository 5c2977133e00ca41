/*
 * Stand-in for the JPush Android SDK (not served by any registry here). A plain stand-in, not the push
 * service: it keeps the alias and tags set on this device in memory so they can be read back; no push
 * arrives by itself: notificationOpened / messageReceived build the broadcasts JPush sends to the app's
 * receiver, for the caller to deliver. Only the members this app needs.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class JPushInterface {
    /** Broadcast to the app's receiver when the user taps one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Broadcast to the app's receiver when a custom (in-app, not shown) message arrives. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The push's extras, a JSON object as text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String PREFS = "jpush_standin";
    private static String alias;
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static int lastSequence;

    /** Makes this install's registration id if there is none yet. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** This install's registration id, made once and kept in SharedPreferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            byte[] b = new byte[9];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
            id = sb.toString();
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        lastSequence = sequence;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        lastSequence = sequence;
    }

    /** Replaces all tags of this device. */
    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        TAGS.clear();
        if (tags != null) TAGS.addAll(tags);
        lastSequence = sequence;
    }

    /** Removes the given tags. */
    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) TAGS.removeAll(tags);
        lastSequence = sequence;
    }

    /** Removes all tags. */
    public static synchronized void cleanTags(Context context, int sequence) {
        TAGS.clear();
        lastSequence = sequence;
    }

    /**
     * Stand-in only: the broadcast this app's receiver gets when the user taps a notification
     * (title, alert text, extras as a JSON object text).
     */
    public static Intent notificationOpened(Context context, int notificationId, String title, String alert, String extrasJson) {
        Intent intent = broadcast(context, ACTION_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        return intent;
    }

    /** Stand-in only: the broadcast this app's receiver gets when a custom message arrives. */
    public static Intent messageReceived(Context context, String title, String message, String extrasJson) {
        Intent intent = broadcast(context, ACTION_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        return intent;
    }

    private static synchronized Intent broadcast(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(++messages));
        return intent;
    }

    private static int messages;

    /** Read-back (stand-in only): the alias now set, or null. */
    public static synchronized String getCurrentAlias() {
        return alias;
    }

    /** Read-back (stand-in only): the tags now set. */
    public static synchronized Set<String> getCurrentTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(TAGS));
    }

    /** Read-back (stand-in only): the sequence number of the last alias or tag call. */
    public static synchronized int getLastSequence() {
        return lastSequence;
    }
}
