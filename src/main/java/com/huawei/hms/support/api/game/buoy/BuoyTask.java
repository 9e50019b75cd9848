package com.huawei.hms.support.api.game.buoy;

/**
 * This class is base class of all the buoy task, using in the buoy client.
 *
 */
public abstract class BuoyTask {
    /**
     * Run task.
     *
     * @param listener run task callback.
     */
    public void execute(TaskListener listener) {
    }
}
