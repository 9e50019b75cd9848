/*
 * Appender that writes an event's full text only when meetsLevel passes for its name, handing it
 * to both writeLine and echo.
 */
package com.huawei.updatesdk.sdk.logging.appender;

/**
 * 日志信息类
 *
 */
public class SystemLogger extends LoggerBase {

    private String name;

    /**
     * A null path makes writeLine a no-op until setPath is called, and limit 0 turns off rotation.
     */
    protected SystemLogger() {
        super(null, 0);
    }

    public synchronized static void echo(String message) {
    }

    private void writeBoth(String entry) {
        writeLine(entry);
        echo(entry);
    }

    @Override
    public void write(LogManager event) {
        if (shouldLog(event.name, event.level)) {
            writeBoth(event.toString());
        }
    }

    @Override
    public boolean shouldLog(String name, LogLevel level) {
        return meetsLevel(name, level);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
