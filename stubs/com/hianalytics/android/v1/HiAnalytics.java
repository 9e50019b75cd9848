/*
 * Stand-in for the analytics SDK, which this project can't have: it only logs each event that the
 * SDK's reporters send, with its key and value.
 */
package com.hianalytics.android.v1;

import android.content.Context;
import android.util.Log;

public final class HiAnalytics {

    private HiAnalytics() {
    }

    public static void onEvent(Context context, String key, String value) {
        Log.i("HiAnalytics", "onEvent " + key + ": " + value);
    }
}
