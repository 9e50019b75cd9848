package com.huawei.gamebox.plugin.gameservice.service;

parcelable RequestInfo;
