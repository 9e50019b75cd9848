package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders a Float through toString; null stays null.
 */
public class FloatValue {
    public static String toText(Float in) {
        return (in == null ? null : in.toString());
    }
}
