package com.huawei.updatesdk.sdk.tree.value;

/**
 * Base for element content, which reports whether it is a single scalar value and whether it holds
 * nothing.
 */
public abstract class Content {

    public Content() {
    }

    public abstract boolean isScalar();

    public abstract boolean isEmpty();
}
