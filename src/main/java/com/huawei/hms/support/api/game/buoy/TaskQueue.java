package com.huawei.hms.support.api.game.buoy;

import com.huawei.hms.support.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Ths task queue used in buoy client, all the task will be added into the task queue
 *
 */
public class TaskQueue {

    static final String TAG = TaskQueue.class.getSimpleName();

    List<BuoyTask> tasks = new ArrayList<BuoyTask>();

    /**
     * Result of the last successful task; it is reported when the queue runs empty. It starts as 0
     * and null.
     */
    String resultData = null;

    int resultCode = 0;

    /**
     * Add task.
     * @param task task
     */
    public void addTask(BuoyTask task) {
        synchronized (this.tasks) {
            this.tasks.add(task);
        }
    }

    /**
     * Starts only the head task; TaskQueueListener.onSuccess starts the next one. An empty queue
     * completes with the stored result.
     */
    public void runTasks(QueueCallback completion) {
        Logger.debug(TAG, "start to run task");
        synchronized (this.tasks) {
            Logger.debug(TAG, "is there any task in the list");
            if (this.tasks.size() == 0) {
                Logger.debug(TAG, "there is no task");
                completion.onComplete(this.resultCode, this.resultData);
            } else {
                BuoyTask task = this.tasks.get(0);
                // Null entries are removed and skipped.
                if (task == null) {
                    this.tasks.remove(0);
                    this.runTasks(completion);
                } else {
                    // The head stays in the list while it runs and is removed only on success.
                    task.execute(new TaskQueueListener(this, completion));
                }
            }
        }
    }

    public interface QueueCallback {
        /**
         * Called when all tasks have run or a task has stopped the queue.
         * @param resultCode result code
         * @param resultMsg result msg
         */
        void onComplete(int resultCode, String resultMsg);
    }
}
