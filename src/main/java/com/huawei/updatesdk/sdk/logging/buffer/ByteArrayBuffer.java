/*
 * Holds a byte array and a count of valid bytes, and renders that many bytes as text through
 * ByteArrayToString.
 */
package com.huawei.updatesdk.sdk.logging.buffer;

import com.huawei.updatesdk.sdk.logging.convert.ByteArrayCopier;
import com.huawei.updatesdk.sdk.logging.convert.ByteArrayToString;

/**
 * 字节缓冲区
 *
 */
public class ByteArrayBuffer {
    private byte[] data;
    private int length;

    public ByteArrayBuffer() {
        this(0);
    }

    /**
     * Reserves capacity bytes but counts none of them as valid.
     */
    public ByteArrayBuffer(int capacity) {
        data = new byte[capacity];
        length = 0;
    }

    public ByteArrayBuffer(byte[] data) {
        // A null input is copied with a requested length of zero, and length then follows the
        // copy's size.
        this.data = ByteArrayCopier.copy(data, data == null ? 0 : data.length);
        length = this.data.length;
    }

    @Override
    public String toString() {
        return ByteArrayToString.toText(this.data, this.length);
    }
}
