package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders a Byte in decimal through toString; null stays null.
 */
public class ByteValue {
    public static String toText(Byte in) {
        return (in == null ? null : in.toString());
    }
}
