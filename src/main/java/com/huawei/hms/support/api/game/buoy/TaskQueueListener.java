/*
 * Advances a TaskQueue as each task finishes. On success it drops the head task, saves that task's
 * result and runs the next, so when two tasks succeed the completion gets the second one's code
 * and message. On failure it ends the run at once with the failing code and leaves that task at
 * the head.
 */
package com.huawei.hms.support.api.game.buoy;

import com.huawei.hms.support.log.Logger;

class TaskQueueListener implements TaskListener {

    final TaskQueue queue;

    final TaskQueue.QueueCallback completion;

    TaskQueueListener(TaskQueue queue, TaskQueue.QueueCallback completion) {
        this.queue = queue;
        this.completion = completion;
    }

    @Override
    public void onSuccess(int resultCode, String resultMsg) {
        Logger.debug(TaskQueue.TAG, "handle the task:onContinue");
        synchronized (this.queue.tasks) {
            if (this.queue.tasks.size() > 0) {
                this.queue.tasks.remove(0);
            }
            this.queue.resultData = resultMsg;
            this.queue.resultCode = resultCode;
            this.queue.runTasks(this.completion);
        }
    }

    @Override
    public void onFailure(int resultCode, String resultMsg) {
        Logger.debug(TaskQueue.TAG, "handle the task:onStop");
        this.completion.onComplete(resultCode, resultMsg);
    }
}
