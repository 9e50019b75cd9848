package com.huawei.gamebox.plugin.gameservice.service;

import com.huawei.gamebox.plugin.gameservice.service.ICallback;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

/** The game service's buoy service, bound by BuoyServiceClient. */
interface IGameBuoyService {
    void request(in RequestInfo requestInfo, ICallback callback);
}
