/*
 * Receives the remote buoy service's binder callbacks and applies them to the client singleton's
 * shared state. A response reaches the handler registered under its method name, with code 0.
 * openView either hands the view id to BuoyViewManager or starts the transfer activity, and then
 * posts any registered open-view callback to the activity's UI thread.
 */
package com.huawei.hms.support.api.game.buoy;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.gamebox.plugin.gameservice.service.ICallback;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.ActivityChecker;

class BuoyCallback extends ICallback.Stub {

    final BuoyServiceClient client;

    BuoyCallback(BuoyServiceClient client) {
        this.client = client;
    }

    @Override
    public void onInit(int code) throws RemoteException {
        Logger.debug(BuoyServiceClient.TAG, "onInit:" + code);
    }

    @Override
    public void response(String method, String response) throws RemoteException {
        Logger.info(BuoyServiceClient.TAG, "response:" + method);
        Logger.debug(BuoyServiceClient.TAG, "method:" + method + ", response:" + response);
        // Only a warning: the response is still delivered to its handler even when the client is
        // not in the bound state.
        if (this.client.connectionState != 2) {
            Logger.warn(BuoyServiceClient.TAG, "response not bind, method:" + method);
        }

        try {
            if (!TextUtils.isEmpty(method)) {
                // The handler is looked up, not removed, so it gets every later response for this
                // method until it is replaced; empty or unknown methods are dropped.
                BuoyServiceClient.ResultCallback handler = this.client.callbacks.get(method);
                if (handler != null) {
                    handler.onResult(0, response);
                }
            }
        } catch (Exception e) {
            Logger.error(BuoyServiceClient.TAG, "handle the response exception", e);
        }

    }

    @Override
    public void openView(String viewId) throws RemoteException {
        Logger.info(BuoyServiceClient.TAG, "openView:" + viewId);
        if (this.client.contextRef == null) {
            Logger.warn(BuoyServiceClient.TAG, "mContext is null");
            return;
        }
        // When this check fails, the view is opened through the game box transfer activity instead
        // of locally.
        if (ActivityChecker.canOpenLocally(this.client.contextRef.get())) {
            BuoyViewManager.getInstance().setup(this.client.contextRef.get(), viewId);
        } else {
            Logger.info(BuoyServiceClient.TAG, "remote open the view:" + viewId);
            ViewTransferLauncher launcher = new ViewTransferLauncher(this.client.contextRef.get());
            launcher.launch(viewId);
        }

        // The open-view callback is posted only when the context is still alive and is an
        // Activity, since runOnUiThread needs one.
        if (this.client.contextRef.get() != null
            && this.client.contextRef.get() instanceof Activity) {
            Activity activity = (Activity) this.client.contextRef.get();
            ViewCallback callback = BuoyCallbackRegistry.getInstance().getOpenViewCallback();
            if (callback != null) {
                activity.runOnUiThread(new OpenViewTask(this, callback));
            }
        }
    }

}
