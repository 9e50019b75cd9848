/*
 * Wraps android.util.Log in static methods that pass the tag and message straight through at the
 * debug, info, warn and error levels. logException does the same thing as the three-argument
 * error.
 */
package com.huawei.hms.support.log;

import android.util.Log;

/**
 * The SDK's log, written to android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void logException(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
