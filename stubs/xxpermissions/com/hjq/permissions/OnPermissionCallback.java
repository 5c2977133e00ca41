// Stand-in for XXPermissions (not served by any registry here): the answer to a permission request,
// only the members this app calls. onDenied has a default body so Kotlin callers may pass a lambda.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Some or all of the requested permissions are granted.
     *
     * @param permissions the granted permissions
     * @param allGranted  true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Some of the requested permissions are denied.
     *
     * @param permissions   the denied permissions
     * @param doNotAskAgain true when the system will no longer show its dialog for one of them
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
