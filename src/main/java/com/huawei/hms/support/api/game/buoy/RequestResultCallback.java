/*
 * Maps a request result onto the listener: code 0, which every delivered response carries, gives
 * onSuccess with the response text, and the failure code 2 gives onFailure.
 */
package com.huawei.hms.support.api.game.buoy;

class RequestResultCallback extends RemoteBuoyApiRequestTask.NoOpRequestCallback {

    final RemoteBuoyApiRequestTask outer;

    final TaskListener listener;

    RequestResultCallback(RemoteBuoyApiRequestTask outer, TaskListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onResult(int resultCode, String resultMsg) {
        if (0 == resultCode) {
            this.listener.onSuccess(resultCode, resultMsg);
        } else {
            this.listener.onFailure(resultCode, resultMsg);
        }
    }
}
