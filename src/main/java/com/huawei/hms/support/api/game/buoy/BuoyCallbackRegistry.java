/*
 * Keeps one shared instance with two ViewCallback slots, both null at first. Each setter replaces
 * the earlier value, and passing null clears it.
 */
package com.huawei.hms.support.api.game.buoy;

/**
 * Holds the callbacks that a game registers for an opened view and for a lost service connection.
 */
public class BuoyCallbackRegistry {
    private static final BuoyCallbackRegistry INSTANCE = new BuoyCallbackRegistry();

    /**
     * A get followed by a use is not atomic, so a caller should copy the value into a local before
     * checking it for null and calling it.
     */
    private volatile ViewCallback openViewCallback;

    private volatile ViewCallback disconnectCallback;

    public static BuoyCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public ViewCallback getOpenViewCallback() {
        return openViewCallback;
    }

    public void setOpenViewCallback(ViewCallback openViewCallback) {
        this.openViewCallback = openViewCallback;
    }

    public ViewCallback getDisconnectCallback() {
        return disconnectCallback;
    }

    public void setDisconnectCallback(ViewCallback disconnectCallback) {
        this.disconnectCallback = disconnectCallback;
    }
}
