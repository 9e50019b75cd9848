package com.huawei.updatesdk.sdk.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.updatesdk.sdk.logging.appender.AndroidLogger;
import com.huawei.updatesdk.sdk.logging.appender.LogLevel;
import com.huawei.updatesdk.sdk.logging.appender.LogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkLoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        LogManager.setAppender(null);
    }

    @After
    public void tearDown() {
        SdkLogger.setEnabled(true);
    }

    private List<String> lines(File file) throws Exception {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void initializedLoggerWritesEachLevelToTheFile() throws Exception {
        SdkLogger.initialize(folder.getRoot().getPath() + File.separator);
        SdkLogger.logDebug("Tag", "debug line");
        SdkLogger.logWarning("Tag", "warning line");
        SdkLogger.logError("Tag", "error line");
        SdkLogger.logException("Tag", "failed:", new IllegalStateException("boom"));

        List<String> lines = lines(new File(folder.getRoot(), "updatestore.txt"));
        assertEquals(6, lines.size());
        assertTrue(lines.get(0).endsWith(" NONE LogManager: all = DEBUG"));
        assertTrue(lines.get(1).endsWith(" INFO AppStore: update sdk version:1.303"));
        assertTrue(lines.get(2).endsWith(" DEBUG Tag: debug line"));
        assertTrue(lines.get(3).endsWith(" WARN Tag: warning line"));
        assertTrue(lines.get(4).endsWith(" ERROR Tag: error line"));
        assertTrue(lines.get(5).endsWith(" ERROR Tag: failed:java.lang.IllegalStateException: boom"));
    }

    @Test
    public void disabledOrUninitializedLoggerWritesNothing() throws Exception {
        File file = new File(folder.getRoot(), "updatestore.txt");
        SdkLogger.initialize(null);
        SdkLogger.logError("Tag", "error line");
        assertFalse(file.exists());

        SdkLogger.initialize(folder.getRoot().getPath() + File.separator);
        SdkLogger.setEnabled(false);
        SdkLogger.logError("Tag", "not written");
        assertEquals(2, lines(file).size());
    }

    @Test
    public void levelFiltersTheLines() throws Exception {
        File file = new File(folder.getRoot(), "log.txt");
        LogManager.setAppender(new AndroidLogger(file.getPath()));
        LogManager.setLevel(LogLevel.WARN);
        SdkLogger.logInfo("Tag", "info line");
        SdkLogger.logWarning("Tag", "warning line");

        List<String> lines = lines(file);
        assertEquals(2, lines.size());
        assertTrue(lines.get(1).endsWith("warning line"));
        assertEquals("(default(WARN))", LogManager.getAppender().toString());
    }

    @Test
    public void fullFileIsRotatedToBak() throws Exception {
        File file = new File(folder.getRoot(), "log.txt");
        LogManager.setAppender(new AndroidLogger(file.getPath(), 120));
        LogManager.setLevel(LogLevel.DEBUG);
        SdkLogger.logInfo("Tag", "first line");
        SdkLogger.logInfo("Tag", "second line");

        List<String> full = lines(new File(file.getPath() + ".bak"));
        assertEquals(2, full.size());
        assertTrue(full.get(1).endsWith("first line"));
        List<String> lines = lines(file);
        assertTrue(lines.get(0).contains("rename to " + file.getPath() + ".bak success"));
        assertTrue(lines.get(lines.size() - 1).endsWith("second line"));
    }
}
