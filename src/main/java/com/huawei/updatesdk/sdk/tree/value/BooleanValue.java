package com.huawei.updatesdk.sdk.tree.value;

/**
 * Renders a Boolean as "true" or "false", and null as null.
 */
public class BooleanValue {
    public static String toText(Boolean in) {
        return (in == null ? null : (in ? "true" : "false"));
    }
}
