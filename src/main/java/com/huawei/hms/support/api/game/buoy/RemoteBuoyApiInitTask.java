/*
 * A queue task that binds the client singleton with the given context and reports the bind outcome
 * to its listener through InitResultCallback.
 */
package com.huawei.hms.support.api.game.buoy;

import android.content.Context;

import com.huawei.hms.support.log.Logger;

/** The init task */
public class RemoteBuoyApiInitTask extends BuoyTask {

    /**
     * Passed to BuoyServiceClient.init, where null is rejected with only a warning and no listener
     * call.
     */
    protected Context context;

    public RemoteBuoyApiInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute(TaskListener listener) {
        Logger.debug("RemoteBuoyApiInitTask", "start to run RemoteApiInitTask");
        BuoyServiceClient.getInstance().init(this.context, new InitResultCallback(this, listener));
    }

    /**
     * Init callback class.
     *
     */
    static class NoOpInitCallback implements BuoyServiceClient.ResultCallback {
        @Override
        public void onResult(int resultCode, String resultMsg) {
        }
    }
}
