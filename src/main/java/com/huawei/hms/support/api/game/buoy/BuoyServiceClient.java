/*
 * Holds the single connection to the game box buoy service. init binds once and queues handlers
 * until BuoyServiceConnection reports the bind outcome. request sends a RequestInfo with the
 * shared BuoyCallback and files the handler by method name so the response can find it. unbind
 * releases the binding. BuoyCallback and BuoyServiceConnection also read and write the service,
 * state, context and callback map fields, so request reaches the service only after init has
 * succeeded.
 */
package com.huawei.hms.support.api.game.buoy;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.huawei.gamebox.plugin.gameservice.service.ICallback;
import com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.hms.support.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuoyServiceClient {

    static final String TAG = BuoyServiceClient.class.getSimpleName();

    /**
     * Weak, so the client does not keep the caller's context alive; each valid init call replaces
     * it.
     */
    WeakReference<Context> contextRef;

    IGameBuoyService remoteService = null;

    // 0: not bound, 1: binding, 2: bound
    int connectionState = 0;

    private static volatile BuoyServiceClient INSTANCE = new BuoyServiceClient();

    /**
     * One instance is passed with every request, so all responses come back through it.
     */
    private ICallback callback = new BuoyCallback(this);

    private ServiceConnection serviceConnection = new BuoyServiceConnection(this);

    /**
     * Keyed by method name, so a later request or registerCallback for the same method replaces
     * the earlier handler.
     */
    Map<String, ResultCallback> callbacks = Collections.synchronizedMap(new HashMap<String, ResultCallback>());

    /**
     * Holds handlers from init calls made while no service is connected; they wait here until the
     * bind outcome is known and are cleared after notification.
     */
    private List<ResultCallback> pendingCallbacks = new ArrayList<ResultCallback>();

    private BuoyServiceClient() {
    }

    public static BuoyServiceClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ResultCallback handler) {
        Logger.debug(TAG, "start to init the service:" + context);
        if (context == null) {
            Logger.warn(TAG, "param context is null");
            return;
        }
        if (handler == null) {
            Logger.warn(TAG, "param handler is null");
            return;
        }
        this.contextRef = new WeakReference<Context>(context);

        if (this.remoteService != null) {
            Logger.debug(TAG, "remote service is binded");
            handler.onResult(0, null);
        } else {
            pendingCallbacks.add(handler);
            // A second init while a bind is in flight only queues its handler, so bindService runs
            // once and both handlers hear the same outcome.
            if (connectionState == 1) {
                Logger.debug(TAG, "the remote service is binding");
            } else {
                connectionState = 1;
                Logger.debug(TAG, "start to bind service.");
                bindService();
            }
        }
    }

    public void request(RequestInfo requestInfo, ResultCallback handler) {
        try {
            if (this.remoteService == null) {
                Logger.warn(TAG, "remote service is not binded");
                handler.onResult(2, null);
            } else {
                Logger.info(TAG, "request:" + requestInfo.getMethod());
                Logger.debug(TAG, "request info:" + requestInfo.toString());
                // Stored before the remote call, so the handler is in place before any response
                // for this method can arrive.
                callbacks.put(requestInfo.getMethod(), handler);
                remoteService.request(requestInfo, callback);
            }
        } catch (RemoteException e) {
            Logger.error(TAG, "call remoteService.request exception", e);
            handler.onResult(2, null);
            remoteService = null;
        }
    }

    public void registerCallback(String method, ResultCallback callback) {
        this.callbacks.put(method, callback);
    }

    /**
     * Calls unbindService for a bind in flight or completed (state 1 or 2) with a live context.
     * Every path after the first check resets to unbound.
     */
    public void unbind() {
        if (this.contextRef == null) {
            Logger.warn(TAG, "mContext is null");
            return;
        }
        Context context = this.contextRef.get();
        Logger.debug(TAG, "call unbind service:" + context);
        if (context == null) {
            Logger.warn(TAG, "mContext is null, terminate failed");
            this.remoteService = null;
            this.connectionState = 0;
            return;
        }
        if (this.connectionState == 0) {
            Logger.warn(TAG, "the service is not binded, terminate failed");
            this.remoteService = null;
            this.connectionState = 0;
            return;
        }
        if (this.serviceConnection == null) {
            Logger.warn(TAG, "serverConnection is null");
        }
        try {
            context.getApplicationContext().unbindService(this.serviceConnection);
        } catch (Exception e) {
            Logger.error(TAG, "unbind service exception", e);
        }
        this.remoteService = null;
        this.connectionState = 0;
    }

    /**
     * Binds through the application context to the game box package. On success the outcome
     * arrives later in BuoyServiceConnection. If bindService returns false, the state goes back to
     * unbound and every queued handler gets 10.
     */
    private void bindService() {
        Logger.info(TAG, "start to bind service");
        Context context = this.contextRef.get();
        if (context != null) {
            Intent intent = new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE");
            intent.setPackage("com.huawei.gamebox");
            boolean isBindSuccess = context.getApplicationContext().bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
            if (!isBindSuccess) {
                connectionState = 0;
                notifyPendingCallbacks(10);
            }
        } else {
            Logger.warn(TAG, "bindService fail for context is null!");
        }

    }

    /**
     * Null entries are skipped and the list is cleared afterward, so each queued handler is
     * answered once.
     */
    final void notifyPendingCallbacks(int resultCode) {
        for (ResultCallback callback : pendingCallbacks) {
            if (null != callback) {
                callback.onResult(resultCode, null);
            }
        }
        pendingCallbacks.clear();
    }

    public interface ResultCallback {
        void onResult(int resultCode, String responseInfo);
    }
}
