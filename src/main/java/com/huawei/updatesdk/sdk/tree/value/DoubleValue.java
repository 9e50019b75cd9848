package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders a Double through toString; null stays null.
 */
public class DoubleValue {
    public static String toText(Double in) {
        return (in == null ? null : in.toString());
    }
}
