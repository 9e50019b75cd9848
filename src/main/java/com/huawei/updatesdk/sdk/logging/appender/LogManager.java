/*
 * Represents a single log event. debug, info, warning, error or newEvent create it, append fills
 * it, and send writes it both to android.util.Log and to the shared static appender. send does
 * nothing until setAppender has run and the appender's shouldLog accepts the event. setPath and
 * setLevel call the appender directly, so it must be set before they are used.
 */
package com.huawei.updatesdk.sdk.logging.appender;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志事件：一条日志的名称、等级和内容，及写它的日志打印器。
 */
public class LogManager {
    /**
     * The field is volatile, so an appender set on one thread is seen by send on any other thread.
     */
    private static volatile LoggerBase appender;

    final String name;
    final LogLevel level;
    /**
     * The timestamp is taken when the event is created, not when it is sent.
     */
    private final String time = getTimestamp();
    private final StringBuilder message = new StringBuilder();

    private LogManager(String name, LogLevel level) {
        this.name = name;
        this.level = level;
    }

    public static LoggerBase getAppender() {
        return appender;
    }

    public static void setAppender(LoggerBase newAppender) {
        appender = newAppender;
    }

    public static void setPath(String path) {
        appender.setPath(path);
    }

    public static void setLevel(LogLevel level) {
        appender.setLevel(level);
    }

    public static String getTimestamp() {
        // A new SimpleDateFormat is made for each call because that class is not thread-safe.
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    public static LogManager debug(String tag) {
        return new LogManager(tag, LogLevel.DEBUG);
    }

    public static LogManager info(String tag) {
        return new LogManager(tag, LogLevel.INFO);
    }

    public static LogManager warning(String tag) {
        return new LogManager(tag, LogLevel.WARN);
    }

    public static LogManager error(String tag) {
        return new LogManager(tag, LogLevel.ERROR);
    }

    /**
     * A notice of the logger itself, written whatever the level.
     */
    public static LogManager newEvent() {
        return new LogManager("LogManager", LogLevel.NONE);
    }

    /**
     * Returns this so calls can be chained, for example info("Tag").append("n=").append(3).send().
     */
    public LogManager append(Object value) {
        message.append(value);
        return this;
    }

    public String getMessage() {
        return message.toString();
    }

    public String getPrefix() {
        // The level appears by its enum name, for example "<time> WARN Tag: ".
        return time + " " + level + " " + name + ": ";
    }

    public void send() {
        // The volatile field is read once into a local, so a concurrent setAppender(null) cannot
        // null it between the check and the write.
        LoggerBase target = appender;
        if (target != null && target.shouldLog(name, level)) {
            // Math.min turns NONE (8) into ASSERT (7), because Log.println takes priorities only
            // up to ASSERT.
            Log.println(Math.min(level.getValue(), Log.ASSERT), name, getMessage());
            target.write(this);
        }
    }

    @Override
    public String toString() {
        return getPrefix() + getMessage();
    }
}
