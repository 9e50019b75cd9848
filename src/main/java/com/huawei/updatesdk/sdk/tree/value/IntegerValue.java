package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders an Integer in decimal through toString; null stays null.
 */
public class IntegerValue {
    public static String toText(Integer in) {
        return (in == null ? null : in.toString());
    }
}
