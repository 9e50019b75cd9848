package com.huawei.updatesdk.sdk.logging;

import android.util.Log;

import com.huawei.updatesdk.sdk.logging.appender.AndroidLogger;
import com.huawei.updatesdk.sdk.logging.appender.LogLevel;
import com.huawei.updatesdk.sdk.logging.appender.LogManager;

/**
 * 日志工具类。
 */
public class SdkLogger {
    /**
     * Checked by every log* method before LogManager is reached; the Log.e call in initialize does
     * not check it.
     */
    private static boolean enabled = true;

    /**
     * 对日志打印路径、日志等级、默认日志打印器等进行设置。
     *
     * @param logPath 日志打印路径
     */
    public static void initialize(String logPath) {
        // An appender that is already set is kept, so calling initialize again does not replace
        // it.
        if (LogManager.getAppender() == null) {
            LogManager.setAppender(new AndroidLogger());
        }

        if (logPath != null) {
            // The file name is appended directly, so logPath must end with a separator:
            // "/sdcard/logs/" gives "/sdcard/logs/updatestore.txt".
            LogManager.setPath(logPath + "updatestore.txt");
            LogManager.setLevel(LogLevel.DEBUG);

            logInfo("AppStore", "update sdk version:1.303");
        } else {
            // This goes straight to android.util.Log, so it does not depend on the level just set.
            LogManager.setLevel(LogLevel.NONE);
            Log.e("AppStore", "appmarket sdk version:1.303, logPath is null");
        }
    }

    /**
     * info日志打印。
     *
     * @param tag info日志标签
     * @param msg info日志信息
     */
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            LogManager.info(tag).append(msg).send();
        }
    }

    /**
     * exception日志打印。
     *
     * @param tag 日志标签
     * @param msg 日志信息
     * @param e Exception对象
     */
    public static void logException(String tag, String msg, Throwable e) {
        if (enabled) {
            LogManager.error(tag).append(msg).append(e).send();
        }
    }

    /**
     * 是否支持日志打印设置。
     *
     * @param enable 是否支持日志打印
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * 获取是否支持日志打印状态。
     *
     * @return 是否支持日志打印
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * debug日志打印。
     *
     * @param tag debug日志标签
     * @param msg debug日志信息
     */
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            LogManager.debug(tag).append(msg).send();
        }
    }

    /**
     * warning日志打印。
     *
     * @param tag warning日志标签
     * @param msg warning日志信息
     */
    public static void logWarning(String tag, String msg) {
        if (enabled) {
            LogManager.warning(tag).append(msg).send();
        }
    }

    /**
     * error日志打印。
     *
     * @param tag error日志标签
     * @param msg error日志信息
     */
    public static void logError(String tag, String msg) {
        if (enabled) {
            LogManager.error(tag).append(msg).send();
        }
    }
}
