/*
 * A Runnable that BuoyCallback.openView posts to the activity's UI thread, so the open-view
 * callback runs on that thread.
 */
package com.huawei.hms.support.api.game.buoy;

class OpenViewTask implements Runnable {

    final BuoyCallback outer;

    final ViewCallback viewCallback;

    OpenViewTask(BuoyCallback outer, ViewCallback viewCallback) {
        this.outer = outer;
        this.viewCallback = viewCallback;
    }

    @Override
    public void run() {
        viewCallback.invoke();
    }
}
