// Stand-in for XXPermissions (not served by any registry here): the headless fragment that asks the
// system for the permissions (Activity.requestPermissions, then the all-files settings page for
// MANAGE_EXTERNAL_STORAGE on Android 11+), reads the outcome from the platform and answers the callback.
package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionFragment extends Fragment {

    static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_PERMISSIONS = 1025;
    private static final int REQUEST_SPECIAL = 1026;

    private OnPermissionCallback callback;
    private ArrayList<String> requested;
    private boolean asked;
    private boolean answered;

    public PermissionFragment() {
    }

    static PermissionFragment newInstance(List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requested = requireArguments().getStringArrayList(KEY_PERMISSIONS);
        if (callback == null || requested == null || savedInstanceState != null) {
            // Recreated by the system: the caller's callback is gone, nothing to answer.
            removeSelf();
            return;
        }
        if (!asked) {
            asked = true;
            askPlatform();
        }
    }

    /** Step 1: the ordinary runtime permissions through the system dialog. */
    private void askPlatform() {
        Set<String> names = new LinkedHashSet<>();
        for (String p : requested) {
            if (!XXPermissions.isSpecial(p) && !XXPermissions.isGranted(requireContext(), p)) {
                names.addAll(XXPermissions.platformNames(p));
            }
        }
        if (names.isEmpty()) {
            askSpecial();
        } else {
            requestPermissions(names.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            askSpecial();
        }
    }

    /** Step 2: all-files access, granted by the user on its settings page. */
    private void askSpecial() {
        // Only all-files access is sent to a settings page in this stub, unlike the XXPermissions
        // library, which also opens settings pages for its other special permissions, such as
        // drawing over other apps.
        for (String p : requested) {
            if (XXPermissions.isSpecial(p) && !XXPermissions.isGranted(requireContext(), p)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
                    intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                }
                try {
                    startActivityForResult(intent, REQUEST_SPECIAL);
                    return;
                } catch (RuntimeException e) {
                    break; // no settings page to open: answer with the current state
                }
            }
        }
        answer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL) {
            answer();
        }
    }

    private void answer() {
        if (answered) {
            return;
        }
        answered = true;
        OnPermissionCallback cb = callback;
        callback = null;
        XXPermissions.deliver(requireContext(), requireActivity(), requested, cb);
        removeSelf();
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
