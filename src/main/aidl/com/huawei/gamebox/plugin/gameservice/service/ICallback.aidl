package com.huawei.gamebox.plugin.gameservice.service;

/** The game service's answers to the buoy client. */
interface ICallback {
    void onInit(int code);

    void response(String method, String response);

    void openView(String viewId);
}
