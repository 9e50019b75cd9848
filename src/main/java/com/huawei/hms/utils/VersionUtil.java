/*
 * Reads the calling app's own versionName and never returns null.
 */
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as its reports carry it.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * The versionName of the calling app, or "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest declares none. It is mapped to "" as for a
            // failed lookup, so callers can concatenate the result without a null check.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
