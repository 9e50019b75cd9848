package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders a Long in decimal through toString; null stays null.
 */
public class LongValue {
    public static String toText(Long in) {
        return (in == null ? null : in.toString());
    }
}
