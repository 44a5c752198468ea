// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only): runtime
// permission checks through ContextCompat and requests through a headless fragment on the
// FragmentActivity; special permissions (settings pages) count as granted only when checked so.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    private static final Set<String> SPECIAL = new HashSet<>(Arrays.asList(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            "android.permission.NOTIFICATION_SERVICE",
            Manifest.permission.PACKAGE_USAGE_STATS,
            "android.permission.SCHEDULE_EXACT_ALARM",
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY,
            Manifest.permission.BIND_VPN_SERVICE));

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    /** Granted permissions are reported at once; the rest are asked for when an activity is at hand. */
    public void request(OnPermissionCallback callback) {
        // Special permissions go through checkSelfPermission and the runtime permission dialog
        // like any other in this stub, whereas the library sends them to their own settings pages.
        List<String> denied = getDenied(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (context instanceof FragmentActivity) {
            PermissionFragment.launch((FragmentActivity) context, new ArrayList<>(permissions), callback);
        } else {
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(denied, false);
        }
    }

    public static boolean isSpecial(String permission) {
        return SPECIAL.contains(permission);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        return isPermanentDenied(activity, Arrays.asList(permissions));
    }

    /** Some permission is denied and the system will not show its rationale any more. */
    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        for (String p : getDenied(activity, permissions)) {
            if (!isSpecial(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Context context, String[]... groups) {
        startPermissionActivity(context, flatten(groups));
    }

    /** Opens the app's details page in system settings. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored in this stub, which always opens the app details
        // page, whereas the library picks a settings page to fit the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        startPermissionActivity((Context) activity, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Activity activity, String[]... groups) {
        startPermissionActivity((Context) activity, flatten(groups));
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity((Context) activity, permissions);
    }

    public static void startPermissionActivity(Fragment fragment, String... permissions) {
        startPermissionActivity(fragment.requireContext(), Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Fragment fragment, String[]... groups) {
        startPermissionActivity(fragment.requireContext(), flatten(groups));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        startPermissionActivity(fragment.requireContext(), permissions);
    }

    private static List<String> flatten(String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] g : groups) Collections.addAll(all, g);
        return all;
    }

    /** Headless fragment that asks for the permissions and reports the result once. */
    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        private List<String> mPermissions;
        private OnPermissionCallback mCallback;

        static void launch(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.mPermissions = permissions;
            fragment.mCallback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) return;
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
                else denied.add(permissions[i]);
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, isPermanentDenied(requireActivity(), denied));
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
