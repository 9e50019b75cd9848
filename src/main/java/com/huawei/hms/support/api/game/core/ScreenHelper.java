/*
 * Provides two stateless helpers: one reads the status bar height by resource name, and the other
 * lets the game's window draw into a display cutout on the short edges.
 */
package com.huawei.hms.support.api.game.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * The screen's status bar and display cutout, so that the SDK's windows line up with the game.
 */
public final class ScreenHelper {

    private ScreenHelper() {
    }

    /**
     * The system's status bar height in pixels, 0 where there is none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimension is not found, which is why the next line
        // checks for a value above 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getDimensionPixelSize converts the dimension to whole pixels for the current density.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the game's window lay out into a display cutout, so its content starts where the
     * SDK's windows are placed.
     */
    public static void prepareWindow(Activity activity) {
        // layoutInDisplayCutoutMode exists from API 28 onward; on older versions the window is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Setting the attributes again makes the window apply the new cutout mode.
            window.setAttributes(params);
        }
    }
}
