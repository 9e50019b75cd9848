/*
 * Gives each level the matching android.util.Log priority, with NONE above all of them.
 */
package com.huawei.updatesdk.sdk.logging.appender;

import android.util.Log;

/**
 * 日志等级，取值同 android.util.Log 的优先级。
 */
public enum LogLevel {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    /** Above every other level: set, it lets only the notices through. */
    NONE(Log.ASSERT + 1);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
