/*
 * Drives one session of the SDK under Robolectric. It maps the buoy service's intent to a local
 * service object and starts a plain activity as the game. It then walks the update prompt by hand
 * through two DelegateHostActivity instances and returns the dialog host's result to the first
 * host. After that it sends a buoy request, shows and removes the login notice, stores and reads a
 * secret, and prints the log lines of an event report. The main looper is idled after steps that
 * post work, so that work has run before the next step checks its outcome.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.huawei.gamebox.plugin.gameservice.service.GameBuoyServiceStandIn;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.hms.activity.DelegateHostActivity;
import com.huawei.hms.support.api.game.buoy.BuoyServiceClient;
import com.huawei.hms.support.api.game.core.GameController;
import com.huawei.hms.support.api.game.security.SecretStorage;
import com.huawei.hms.support.api.game.ui.notice.TopNoticeManager;
import com.huawei.hms.support.api.pay.events.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A game using the SDK, with Robolectric as its host: a plain activity stands for the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Runs the tasks that are due on the main looper, such as the dialog's click handling and the
     * host's finish, so the next line sees their effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        // Where Android would bind the game service's buoy service, Robolectric binds the stand-in.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE").setPackage("com.huawei.gamebox"),
            new ComponentName("com.huawei.gamebox", "GameBuoyService"), new GameBuoyServiceStandIn());
        // setup() takes the activity through create, start and resume, so it can start other
        // activities the way a shown game would.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        // The game service is not installed, so the SDK first prompts its update.
        GameController.getInstance().start(game, 90000,
            (code, msg) -> System.out.println("game callback: code " + code + ", answer " + msg));
        // start() launched the host of UpdateResultHandler. Building that host from the recorded
        // intent lets it create that delegate from the class name in the intent's extra.
        Activity handlerHost = Robolectric.buildActivity(DelegateHostActivity.class,
            shadowOf(game).getNextStartedActivity()).setup().get();
        // The recorded intent keeps the request code, which is needed later to hand the prompt's
        // result back to this host.
        ShadowActivity.IntentForResult prompt = shadowOf(handlerHost).getNextStartedActivityForResult();
        // The second host creates the delegate named in the prompt's intent, and that delegate
        // shows the dialog that getLatestDialog returns next.
        Activity dialogHost = Robolectric.buildActivity(DelegateHostActivity.class, prompt.intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("update dialog: " + shadowOf(dialog).getMessage());

        // The player installs: the market opens, then the game is entered through the buoy service.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("install opened: " + shadowOf(app).getNextStartedActivity().getDataString());
        // Robolectric does not deliver a result between these activities on its own. The dialog
        // host's result code and intent are passed to the first host's onActivityResult, which
        // offers them to its delegate.
        shadowOf(handlerHost).receiveResult(prompt.intent, shadowOf(dialogHost).getResultCode(),
            shadowOf(dialogHost).getResultIntent());
        idle();

        // Goes through BuoyServiceClient directly; the callback prints the code and answer it is
        // given.
        BuoyServiceClient.getInstance().request(new RequestInfo("getPlayerLevel", "player=Ada"),
            (code, answer) -> System.out.println("buoy request: code " + code + ", answer " + answer));

        TopNoticeManager.getInstance().showLoginNotice(game, "Ada");
        System.out.println("login notice shown for Ada");
        // The notice is removed right away, so the delayed removal that the renderer posts is
        // never waited for here.
        TopNoticeManager.getInstance().removeLoginNotice(game);

        SecretStorage.getInstance().putSecret(game, "token", "t0k3n");
        System.out.println("secret read back: " + SecretStorage.getInstance().getSecret(game, "token"));

        EventReporter.getInstance().reportEvent(game, "app-id", "enterGame");
        // Prints every entry logged under that tag, which is where the event report's output is
        // looked for.
        ShadowLog.getLogsForTag("HiAnalytics").forEach(item -> System.out.println("event report: " + item.msg));
    }
}
