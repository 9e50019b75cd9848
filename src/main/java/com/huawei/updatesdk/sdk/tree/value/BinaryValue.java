/*
 * Turns binary data into text through ByteArrayBuffer.toString, wrapping a raw array first; null
 * input yields null.
 */
package com.huawei.updatesdk.sdk.tree.value;

import com.huawei.updatesdk.sdk.logging.buffer.ByteArrayBuffer;

public class BinaryValue {
    public static String toText(ByteArrayBuffer in) {
        return (in == null ? null : in.toString());
    }

    public static String toText(byte[] in) {
        return (in == null ? null : new ByteArrayBuffer(in).toString());
    }
}
