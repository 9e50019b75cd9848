/*
 * Checks whether the overlay permission is granted, and reads a package's installed version code,
 * with 0 when the package is absent.
 */
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * What the device allows the SDK: drawing over the game, and which version of a package is
 * installed.
 */
public class ActivityChecker {

    private final Context context;

    public ActivityChecker(Context context) {
        this.context = context;
    }

    /**
     * Whether the SDK may draw its own window over the game, that is the overlay permission.
     */
    public static boolean canOpenLocally(Context context) {
        // Before API 23 the permission is granted at install time, so the answer is true without
        // asking Settings, whose canDrawOverlays exists only from API 23 on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * The installed version code of the package, 0 when it is missing.
     */
    public int getPackageVersion(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 makes any positive required version count as too old.
            return 0;
        }
    }
}
