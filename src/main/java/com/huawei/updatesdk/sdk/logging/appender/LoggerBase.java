/*
 * Base for log appenders that filter entries by level and append the ones that pass to a
 * size-capped file. Subclasses supply write and shouldLog, and logIfEnabled is their shared route:
 * it checks meetsLevel and then calls writeLine. writeLine moves a full file aside to a ".bak"
 * sibling before handing the entry to writeToFile, which writes a rename notice ahead of it after
 * each move. The global and fallback levels, the line separator and count are static, so every
 * instance shares them, while the per-name level map belongs to each instance.
 */
package com.huawei.updatesdk.sdk.logging.appender;

import android.util.Log;

import com.huawei.updatesdk.sdk.logging.buffer.TextBuilder;
import com.huawei.updatesdk.sdk.logging.platform.AndroidLog;
import com.huawei.updatesdk.sdk.tree.Tree;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * 日志基类
 *
 */
public abstract class LoggerBase {
    private String path;
    private long limit;
    /**
     * Counts writeLine calls that reached the file step, across all instances; once it is above
     * zero, rename notices also carry a timestamp.
     */
    static int count = 0;

    public String getName() {
        return null;
    }
    
    /**
     * Opens the file in append mode as UTF-8, so after a successful rename it starts a fresh file.
     * I/O errors go to the Android log instead of being thrown, and both streams are closed in
     * finally.
     */
    private void writeToFile(File newFile, String entry, boolean spill, boolean result, String renamed) {
        OutputStreamWriter oswriter = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile, true);
            oswriter = new OutputStreamWriter(fos, "UTF-8");

            if (spill) {
                String message = result ? "success" : "failure";
                TextBuilder builder = TextBuilder.create()
                    .append("rename to ")
                    .append(renamed)
                    .append(" ").append(message);
                if (count > 0) {
                    builder.appendNewline().append(LogManager.getTimestamp());
                }

                String newfilemsg = LogManager.newEvent().append(builder).toString();
                oswriter.write(newfilemsg);
                oswriter.write(lineSeparator);
            }
            oswriter.write(entry);
            oswriter.write(lineSeparator);
            oswriter.flush();
        } catch (FileNotFoundException e) {
            Log.e("LoggerBase", "println error, error:FileNotFoundException");
        } catch (IOException e) {
            Log.e("LoggerBase", "println error, error:IOException");
        } finally {
            if (oswriter != null) {
                try {
                    oswriter.close();
                } catch (IOException e) {
                    Log.e("LoggerBase", "println, close oswriter error");
                }
            }
            
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("LoggerBase", "println, close oswriter error");
                }
            }
        }
    }

    /**
     * Shared default for any name without its own entry; setLevel on any instance replaces it.
     */
    private static LogLevel globalLevel = LogLevel.INFO;
    /**
     * Read by AndroidLogger.isLoggable; this class never changes it.
     */
    private static LogLevel fallbackLevel = LogLevel.ERROR;
    private static String lineSeparator = System.getProperty("line.separator");
    
    private static void setGlobalLevel(LogLevel newLevel) {
        globalLevel = newLevel;
    }

    private static LogLevel getGlobalLevel() {
        return globalLevel;
    }
    
    public LogLevel getFallbackLevel() {
        return LoggerBase.fallbackLevel;
    }

    /**
     * Per-name overrides; getLevel falls back to the global level when a name has no entry.
     */
    private final Map<String, LogLevel> levels = new HashMap<>();

    public synchronized LogLevel getLevel(String name) {
        LogLevel level = levels.get(name);
        if (level == null) {
            return getGlobalLevel();
        }

        return level;
    }

    /**
     * Sets the global level and overwrites every existing override, so afterwards every name
     * reports newLevel. The notice line is sent only after the lock is released.
     */
    public void setLevel(LogLevel newLevel) {
        synchronized (this) {
            setGlobalLevel(newLevel);
            for (Map.Entry<String, LogLevel> entry : this.levels.entrySet()) {
                entry.setValue(newLevel);
            }
        }

        // ensure there is a log line showing the level setting
        LogManager.newEvent()
            .append("all = ")
            .append(newLevel)
            .send();
    }

    public abstract void write(LogManager event);

    protected void logIfEnabled(String name, LogLevel level, String message) {
        if (meetsLevel(name, level)) {
            writeLine(message);
        }
    }

    public abstract boolean shouldLog(String name, LogLevel level);

    public LoggerBase(String path, long limit) {
        this.path = path;
        this.limit = limit;
    }

    public long getLimit() {
        return limit;
    }

    public synchronized void setPath(String path) {
        this.path = path;
    }

    /**
     * Compares numeric values, so an entry exactly at the setting passes.
     */
    public boolean meetsLevel(String name, LogLevel level) {
        LogLevel setting = getLevel(name);
        if (level.getValue() >= setting.getValue()) {
            return true;
        }

        return false;
    }

    /**
     * Does nothing when path is null. A limit of zero or less skips both parent-directory creation
     * and rotation.
     */
    protected synchronized void writeLine(String entry) {
        String oldFilePath = null;
        if (path != null) {
            long logFileMaxSize = getLimit();
            final File newFile = new File(path);
            if(!newFile.exists()){
                newFile.setReadable(true);
                newFile.setWritable(true);
                newFile.setExecutable(false, false);
            }

            boolean spill = false;
            boolean result = false;
            if (logFileMaxSize > 0) {
                File parentDir = newFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    // If the directory cannot be made, the entry is dropped and count is not
                    // incremented.
                    if (!parentDir.mkdirs()) {
                        return;
                    }
                }
                long nowFileLength = newFile.length();
                // Example with the default limit of 1048576: a 1048500-byte file plus a
                // 100-character entry gives 1048600, which is over the limit, so the file is moved
                // aside.
                if (nowFileLength + entry.length() > logFileMaxSize) {
                    spill = true;

                    // move the full log file aside to the .bak file
                    oldFilePath = path + ".bak";
                    File oldFile = new File(oldFilePath);
                    // An old backup is removed first so the rename can take its name. If the
                    // delete fails, the rename outcome is still recorded in the notice.
                    if (oldFile.exists()) {
                        if (!oldFile.delete()) {
                            AndroidLog.error("LoggerBase", "newfile delete failed!");
                        }
                    }
                    result = newFile.renameTo(oldFile);
                }
            }
            
            // Runs even when the rename failed, in which case the entry is appended to the
            // existing file.
            writeToFile(newFile, entry, spill, result, oldFilePath);
            count++;
        }
    }

    @Override
    public synchronized String toString() {
        // Lists the global level under "default", then each per-name override.
        Tree tree = new Tree();
        tree.put("default", getGlobalLevel());
        for (Map.Entry<String, LogLevel> item : this.levels.entrySet()) {
            tree.put(item.getKey(), item.getValue());
        }

        return tree.getText();
    }
}
