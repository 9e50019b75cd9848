/*
 * Acts as a singleton that remembers the application context, minimum version and game callback
 * passed to start. With a recent enough game service, start enters the game right away. Otherwise
 * it launches a DelegateHostActivity that hosts UpdateResultHandler to prompt the update.
 * enterGame queues a buoy init task and an enterGame request and runs them with the stored
 * callback, and onUpdateCancelled reports to that same callback. start must run before enterGame,
 * onUpdateCancelled or getContext, since only start sets these fields. ResourceUtil also reads
 * getContext.
 */
package com.huawei.hms.support.api.game.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.hms.activity.DelegateHostActivity;
import com.huawei.hms.support.api.game.buoy.RemoteBuoyApiInitTask;
import com.huawei.hms.support.api.game.buoy.RemoteBuoyApiRequestTask;
import com.huawei.hms.support.api.game.buoy.TaskQueue;
import com.huawei.hms.support.api.game.ui.UpdateResultHandler;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.ActivityChecker;

/**
 * The game's entry to the SDK: it checks the game service's version, has it updated when it is
 * too old, and then enters the game through the buoy service.
 */
public class GameController {

    /** The code that the game's callback gets when the update of the game service is cancelled. */
    public static final int RESULT_UPDATE_CANCELLED = -1;

    static final String GAME_SERVICE_PACKAGE = "com.huawei.gamebox";

    static final String METHOD_ENTER_GAME = "enterGame";

    private static final String TAG = "GameController";

    private static final GameController INSTANCE = new GameController();

    private Context context;

    private int minVersion;

    private TaskQueue.QueueCallback gameCallback;

    public static GameController getInstance() {
        return INSTANCE;
    }

    /**
     * Enters the game at once when the installed game service is at least minVersion; otherwise
     * first prompts the player to update it.
     */
    public void start(Activity game, int minVersion, TaskQueue.QueueCallback gameCallback) {
        // Keeping the application context rather than the activity means the singleton does not
        // hold on to the game's activity.
        this.context = game.getApplicationContext();
        this.minVersion = minVersion;
        this.gameCallback = gameCallback;
        // getPackageVersion returns 0 for a missing package, so a missing game service always
        // leads to the prompt when minVersion is positive. For example, with 90000 required and
        // nothing installed, 0 < 90000 and the prompt is shown.
        if (new ActivityChecker(context).getPackageVersion(GAME_SERVICE_PACKAGE) >= minVersion) {
            // Any orientation other than landscape, including undefined, is reported as portrait.
            boolean landscape = game.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
            enterGame(game, landscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
        } else {
            Logger.info(TAG, "the game service is older than " + minVersion + ", prompt the update");
            // The prompt runs in another activity. Its outcome goes to UpdateResultHandler, not
            // back to this method.
            game.startActivity(DelegateHostActivity.intentFor(game, UpdateResultHandler.class));
        }
    }

    public int getMinVersion() {
        return minVersion;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Binds the buoy service, tells it that the game was entered with this orientation, and hands
     * the result to the game's callback.
     */
    public void enterGame(Activity activity, int orientation) {
        // Each call builds a new queue, and the init task is added before the request task.
        TaskQueue queue = new TaskQueue();
        queue.addTask(new RemoteBuoyApiInitTask(activity));
        // The body is, for example, "orientation=2" for landscape and "orientation=1" for
        // portrait, the values of Configuration's constants.
        queue.addTask(new RemoteBuoyApiRequestTask(new RequestInfo(METHOD_ENTER_GAME, "orientation=" + orientation)));
        queue.runTasks(gameCallback);
    }

    public void onUpdateCancelled() {
        Logger.info(TAG, "the update of the game service is cancelled");
        // The callback gets a null answer together with the cancel code.
        gameCallback.onComplete(RESULT_UPDATE_CANCELLED, null);
    }
}
