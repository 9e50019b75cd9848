/*
 * Stores the context and view id passed by BuoyCallback when a view is opened locally; each setup
 * call overwrites both.
 */
package com.huawei.hms.support.api.game.buoy;

import android.content.Context;

public class BuoyViewManager {
    private static BuoyViewManager INSTANCE = new BuoyViewManager();

    private Context appContext;

    private String pendingViewId;

    public static BuoyViewManager getInstance() {
        return INSTANCE;
    }

    public void setup(Context applicationContext, String viewId) {
        this.pendingViewId = viewId;
        this.appContext = applicationContext;
    }

}
