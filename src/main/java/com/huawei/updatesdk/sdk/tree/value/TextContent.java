package com.huawei.updatesdk.sdk.tree.value;

/**
 * Scalar content holding one string. Null and empty both count as empty, so Element.appendTo
 * writes nothing between the parentheses.
 */
public class TextContent extends Content {

    private String text;

    public TextContent() {
    }

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public boolean isScalar() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return (this.text == null || this.text.length() == 0);
    }

    public String getText() {
        return this.text;
    }
}
