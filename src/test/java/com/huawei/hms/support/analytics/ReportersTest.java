package com.huawei.hms.support.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hms.support.api.pay.events.EventReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReportersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final com.huawei.hms.support.api.game.security.AnalyticsReporter gameReporter =
        com.huawei.hms.support.api.game.security.AnalyticsReporter.getInstance();

    @After
    public void tearDown() {
        AnalyticsConfig.getInstance().setDisabled(false);
    }

    private static List<String> sent() {
        return ShadowLog.getLogsForTag("HiAnalytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void reportAll() {
        AnalyticsReporter.getInstance().reportEvent(context, "app1", "init");
        EventReporter.getInstance().reportEvent(context, "app2", "pay");
        gameReporter.reportEvent(context, "app3", "|login");
    }

    @Test
    public void eachReporterSendsItsPayload() {
        reportAll();
        assertEquals(List.of(
            "onEvent app1: 01||com.garvafen.hospital.huawei|1.0|20503300|init",
            "onEvent app2: 01||com.garvafen.hospital.huawei|1.0|20503300|pay",
            "onEvent app3: 01||com.garvafen.hospital.huawei|1.0|login"), sent());
    }

    @Test
    public void nothingIsSentWhenDisabled() {
        AnalyticsConfig.getInstance().setDisabled(true);
        reportAll();
        assertTrue(sent().isEmpty());
    }

    @Test
    public void sessionIdIsNewEachTimeAndCarriesTheTimeOnRequest() {
        gameReporter.generateSessionId();
        String first = gameReporter.getSessionId(false);
        gameReporter.generateSessionId();
        String second = gameReporter.getSessionId(false);

        assertTrue(first.matches("[0-9a-f]{32}"));
        assertTrue(!first.equals(second));
        String[] withTime = gameReporter.getSessionId(true).split("\\|");
        assertEquals(second, withTime[0]);
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(withTime[1])) < 60000);
    }
}
