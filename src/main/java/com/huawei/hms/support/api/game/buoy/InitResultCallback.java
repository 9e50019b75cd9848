/*
 * Turns the client's init result into a TaskListener outcome: code 0 becomes onSuccess and any
 * other code becomes onFailure. So a bind whose bindService returns false (code 10) reaches
 * onFailure(10, null), which ends a task queue run.
 */
package com.huawei.hms.support.api.game.buoy;

import com.huawei.hms.support.log.Logger;

class InitResultCallback extends RemoteBuoyApiInitTask.NoOpInitCallback {

    final RemoteBuoyApiInitTask outer;

    final TaskListener listener;

    InitResultCallback(RemoteBuoyApiInitTask outer, TaskListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onResult(int resultCode, String resultMsg) {
        Logger.debug("RemoteBuoyApiInitTask", "BuoyServiceApiClient init:" + resultCode);
        if (0 == resultCode) {
            this.listener.onSuccess(resultCode, resultMsg);
        } else {
            this.listener.onFailure(resultCode, resultMsg);

        }
    }
}
