/*
 * Converts bytes to Base64 text and back with Base64.DEFAULT, which breaks long output into lines.
 * decode accepts that form and throws IllegalArgumentException on malformed input.
 */
package com.huawei.hms.support.log.codec;

import android.util.Base64;

/**
 * Base64 text for the bytes that the security classes store.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
