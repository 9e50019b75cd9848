package com.huawei.updatesdk.sdk.logging.platform;

import android.util.Log;

/**
 * 直接写 android.util.Log 的错误日志。
 */
public final class AndroidLog {
    private AndroidLog() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
