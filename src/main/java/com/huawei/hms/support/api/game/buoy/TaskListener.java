package com.huawei.hms.support.api.game.buoy;

/**
 * Run task callback.
 *
 */
public interface TaskListener {

    /**
     * execute suc
     * @param resultCode result code
     * @param resultMsg result msg
     */
    void onSuccess(int resultCode, String resultMsg);

    /**
     * execute err
     * @param resultCode result code
     * @param resultMsg result msg
     */
    void onFailure(int resultCode, String resultMsg);
}
