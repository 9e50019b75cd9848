/*
 * A queue task that sends its RequestInfo through the client singleton and reports the result to
 * its listener through RequestResultCallback.
 */
package com.huawei.hms.support.api.game.buoy;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.hms.support.log.Logger;

/**
 * This class is to request, and will be execute from task queue
 *
 */
public class RemoteBuoyApiRequestTask extends BuoyTask {

    protected RequestInfo requestInfo;

    public RemoteBuoyApiRequestTask(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public void execute(TaskListener listener) {
        Logger.debug("RemoteBuoyApiRequestTask", "start to run RemoteApiRequestTask");
        // If the service is unbound or the remote call fails, the listener gets onFailure(2, null)
        // at once; otherwise it waits for the response to this request's method.
        BuoyServiceClient.getInstance()
            .request(this.requestInfo, new RequestResultCallback(this, listener));
    }

    /**
     * No op request callback.
     *
     */
    static class NoOpRequestCallback implements BuoyServiceClient.ResultCallback {
        @Override
        public void onResult(int resultCode, String resultMsg) {
        }
    }
}
