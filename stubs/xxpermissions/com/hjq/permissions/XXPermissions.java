// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any registry here):
// checks through the platform (ContextCompat.checkSelfPermission, Environment.isExternalStorageManager)
// and requests through a headless fragment (Activity.requestPermissions / the all-files settings page),
// answering OnPermissionCallback. Only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                add(p);
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... permissionGroups) {
        if (permissionGroups != null) {
            for (String[] group : permissionGroups) {
                permission(group);
            }
        }
        return this;
    }

    private void add(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    /** Checks the permissions and, for those not yet granted, asks the system; answers the callback. */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        if (requested.isEmpty()) {
            throw new IllegalArgumentException("No permission was given to request");
        }
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            if (!isGranted(context, p)) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(requested, true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            // Nowhere to show the system dialog: answer with the current state.
            deliver(context, activity, requested, callback);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = PermissionFragment.newInstance(requested, callback);
        fm.beginTransaction().add(fragment, PermissionFragment.TAG + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    /** Opens the page of the system settings where the user can grant the given permissions to this app. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Context ctx = activity;
        Intent intent = null;
        // Only the all-files page is chosen in this stub, and every other list opens the app
        // details page, unlike the XXPermissions library, which picks a settings page for each
        // kind of special permission it knows.
        if (permissions != null && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + ctx.getPackageName()));
        }
        if (intent == null || intent.resolveActivity(ctx.getPackageManager()) == null) {
            intent = appDetailsIntent(ctx);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = appDetailsIntent(ctx);
            if (!fallback.getAction().equals(intent.getAction())) {
                activity.startActivity(fallback);
            }
        }
    }

    static Intent appDetailsIntent(Context ctx) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + ctx.getPackageName()));
    }

    // ---- checks shared with the fragment ----

    static boolean isGranted(Context ctx, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return isExternalStorageManager(ctx);
            }
            return checked(ctx, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (android.Manifest.permission.POST_NOTIFICATIONS.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationManagerCompat.from(ctx).areNotificationsEnabled();
        }
        return checked(ctx, permission);
    }

    /**
     * Environment.isExternalStorageManager(); where no external storage is mounted (it then fails) the same
     * answer is read from the app-op behind it.
     */
    private static boolean isExternalStorageManager(Context ctx) {
        try {
            return Environment.isExternalStorageManager();
        } catch (RuntimeException noExternalStorage) {
            AppOpsManager appOps = ctx.getSystemService(AppOpsManager.class);
            int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    ctx.getApplicationInfo().uid, ctx.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return checked(ctx, Permission.MANAGE_EXTERNAL_STORAGE);
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    private static boolean checked(Context ctx, String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True for a permission granted through a settings page instead of the system dialog. */
    static boolean isSpecial(String permission) {
        // Only all-files access counts as special in this stub, unlike the XXPermissions library,
        // which treats further permissions, such as drawing over other apps, as special too.
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** What Activity.requestPermissions must ask for the given (non-special) permission. */
    static List<String> platformNames(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Arrays.asList(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    /** Reads the current state of every requested permission and answers the callback. */
    static void deliver(Context ctx, Activity activity, List<String> requested, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            if (isGranted(ctx, p)) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean doNotAskAgain = false;
        if (activity != null) {
            for (String p : denied) {
                if (isSpecial(p)) {
                    continue;
                }
                for (String name : platformNames(p)) {
                    if (!checked(ctx, name) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                        doNotAskAgain = true;
                    }
                }
            }
        }
        callback.onDenied(denied, doNotAskAgain);
    }

    static Activity findActivity(Context ctx) {
        while (ctx != null) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            if (!(ctx instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) ctx).getBaseContext();
            if (base == ctx) {
                return null;
            }
            ctx = base;
        }
        return null;
    }
}
