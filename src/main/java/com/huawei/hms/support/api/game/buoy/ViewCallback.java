/*
 * A no-argument callback run on buoy view-open and service-disconnect events.
 */
package com.huawei.hms.support.api.game.buoy;

public interface ViewCallback {
    void invoke();
}
