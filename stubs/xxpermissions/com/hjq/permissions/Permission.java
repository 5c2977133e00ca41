// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any registry here):
// the permission names the app passes, only the members this app calls.
package com.hjq.permissions;

public final class Permission {

    /** All-files access (Android 11+); below Android 11 it stands for the storage permissions. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
