package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders a Short in decimal through toString; null stays null.
 */
public class ShortValue {
    public static String toText(Short in) {
        return (in == null ? null : in.toString());
    }
}
