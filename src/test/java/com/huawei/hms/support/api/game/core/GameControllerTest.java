package com.huawei.hms.support.api.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.huawei.gamebox.plugin.gameservice.service.GameBuoyServiceStandIn;
import com.huawei.hms.activity.DelegateHostActivity;
import com.huawei.hms.support.api.game.buoy.BuoyServiceClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameControllerTest {

    private static final int MIN_VERSION = 90000;

    private final List<String> results = new ArrayList<>();

    private Application app;

    private Activity game;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE").setPackage("com.huawei.gamebox"),
            new ComponentName("com.huawei.gamebox", "GameBuoyService"), new GameBuoyServiceStandIn());
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        BuoyServiceClient.getInstance().unbind();
    }

    private void start() {
        GameController.getInstance().start(game, MIN_VERSION, (code, msg) -> results.add(code + ":" + msg));
    }

    /** Starts the SDK with the game service missing, and clicks the update dialog's button. */
    private void answerUpdateDialog(int button) {
        start();
        Intent handlerIntent = shadowOf(game).getNextStartedActivity();
        Activity handlerHost = Robolectric.buildActivity(DelegateHostActivity.class, handlerIntent).setup().get();
        ShadowActivity.IntentForResult dialogIntent = shadowOf(handlerHost).getNextStartedActivityForResult();
        Activity dialogHost = Robolectric.buildActivity(DelegateHostActivity.class, dialogIntent.intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The game service needs an update before the game can start.",
            shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialogHost.isFinishing());
        shadowOf(handlerHost).receiveResult(dialogIntent.intent, shadowOf(dialogHost).getResultCode(),
            shadowOf(dialogHost).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handlerHost.isFinishing());
    }

    @Test
    public void installEntersTheGame() {
        answerUpdateDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(List.of("0:done:orientation=1"), results);
    }

    @Test
    public void installThatCannotStartReportsTheUpdateCancelled() {
        shadowOf(app).checkActivities(true);
        answerUpdateDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(GameController.RESULT_UPDATE_CANCELLED + ":null"), results);
    }

    @Test
    public void cancelReportsTheUpdateCancelled() {
        answerUpdateDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(GameController.RESULT_UPDATE_CANCELLED + ":null"), results);
    }

    @Test
    public void installedGameServiceEntersTheGameWithNoDialog() {
        PackageInfo gameService = new PackageInfo();
        gameService.packageName = "com.huawei.gamebox";
        gameService.versionCode = MIN_VERSION;
        shadowOf(app.getPackageManager()).installPackage(gameService);

        start();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(List.of("0:done:orientation=1"), results);
    }
}
