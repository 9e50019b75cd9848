/*
 * Carries a method name and a body string to the buoy service as a Parcelable; both are written as
 * strings in the order method, then body.
 */
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to the game service's buoy service: the method it asks for and its body.
 */
public class RequestInfo implements Parcelable {

    public static final Creator<RequestInfo> CREATOR = new Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel in) {
            // Reads the two strings in the same order that writeToParcel writes them, so changing
            // the order on either side would swap method and body.
            return new RequestInfo(in.readString(), in.readString());
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };

    private final String method;

    private final String body;

    public RequestInfo(String method, String body) {
        this.method = method;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in CREATOR.
        dest.writeString(method);
        dest.writeString(body);
    }

    @Override
    public String toString() {
        return "RequestInfo{method=" + method + ", body=" + body + "}";
    }
}
