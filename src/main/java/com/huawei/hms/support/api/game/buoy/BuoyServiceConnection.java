/*
 * Reports the bind outcome back to BuoyServiceClient by writing its remoteService and
 * connectionState and answering the handlers queued by init. A disconnect resets the client to
 * unbound and runs the registered disconnect callback, so requests then get 2 until init binds
 * again.
 */
package com.huawei.hms.support.api.game.buoy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService;
import com.huawei.hms.support.log.Logger;

/**
 * <p>
 *     Service connection.
 * </p>
 *
 */
class BuoyServiceConnection implements ServiceConnection {

    final BuoyServiceClient owner;

    BuoyServiceConnection(BuoyServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.info(BuoyServiceClient.TAG, "onServiceDisconnected()...");
        this.owner.remoteService = null;
        this.owner.connectionState = 0;
        ViewCallback callback = BuoyCallbackRegistry.getInstance().getDisconnectCallback();
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info(BuoyServiceClient.TAG, "onServiceConnected()...");
        // asInterface returns null for a null binder; the bind is released and waiting handlers
        // then get 2.
        this.owner.remoteService = IGameBuoyService.Stub.asInterface(service);
        if (this.owner.remoteService == null) {
            Logger.warn(BuoyServiceClient.TAG, "create the remoteService failed");
            this.owner.unbind();
            this.owner.notifyPendingCallbacks(2);
        } else {
            // Queued handlers are answered before the state becomes 2, so a response to a request
            // they send in that window is logged as not bound but still delivered.
            this.owner.notifyPendingCallbacks(0);
            this.owner.connectionState = 2;
        }
    }
}
