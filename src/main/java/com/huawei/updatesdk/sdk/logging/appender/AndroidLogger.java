package com.huawei.updatesdk.sdk.logging.appender;

import android.util.Log;

/**
 * android 日志打印类
 *
 */
public class AndroidLogger extends LoggerBase {
    /**
     * 构造函数默认。
     */
    public AndroidLogger() {
        this(null);
    }

    /**
     * 构造函数。
     *
     * @param path 日志打印路径
     */
    public AndroidLogger(String path) {
        // Default size limit is 1024 * 1024 = 1,048,576.
        this(path, 1024 * 1024);
    }
    
    /**
     * 构造函数。
     *
     * @param path 日志打印路径
     * @param limit 日志文件大小上限
     */
    public AndroidLogger(String path, long limit) {
        super(path, limit);
    }

    private boolean isLoggable(String tag, LogLevel level) {
        // Loggable if Android allows the tag, or the level reaches the fallback level
        return Log.isLoggable(tag, level.getValue())
            || level.getValue() >= getFallbackLevel().getValue();
    }

    @Override
    public void write(LogManager event) {
        try {
            String message = event.getMessage();
            // logIfEnabled checks meetsLevel again, so passing only through isLoggable does not
            // reach the file.
            logIfEnabled(event.name, event.level, event.getPrefix() + message);
        } catch (OutOfMemoryError e) {
            Log.e("AndroidLogger", "write error");
        }
    }

    @Override
    public boolean shouldLog(String name, LogLevel level) {
        return meetsLevel(name, level) || isLoggable(name, level);
    }
}
