/*
 * Looks up string resources by name in the package of the context that GameController.start
 * stored. Until start runs, that context is null.
 */
package com.huawei.hms.utils;

import android.content.Context;

import com.huawei.hms.support.api.game.core.GameController;

/**
 * The app's resources, looked up by name.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static int getStringId(String name) {
        Context context = GameController.getInstance().getContext();
        // getIdentifier gives 0 for an unknown name, and getString(0) in getStringValue then
        // throws Resources.NotFoundException.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static String getStringValue(String name) {
        return GameController.getInstance().getContext().getString(getStringId(name));
    }
}
