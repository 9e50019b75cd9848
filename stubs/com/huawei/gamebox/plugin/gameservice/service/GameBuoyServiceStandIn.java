/*
 * Stand-in for the game service's buoy service, which runs in the game service's own app and is
 * not rebuilt here. It answers each request through the callback with the request's method and
 * an answer made from its body; a request to open a view first has the client open it.
 */
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.RemoteException;

public class GameBuoyServiceStandIn extends IGameBuoyService.Stub {

    public static final String METHOD_OPEN_VIEW = "openView";

    @Override
    public void request(RequestInfo requestInfo, ICallback callback) throws RemoteException {
        if (METHOD_OPEN_VIEW.equals(requestInfo.getMethod())) {
            callback.openView(requestInfo.getBody());
        }
        callback.response(requestInfo.getMethod(), "done:" + requestInfo.getBody());
    }
}
