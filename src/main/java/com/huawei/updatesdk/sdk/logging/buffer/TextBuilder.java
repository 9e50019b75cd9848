/*
 * Chainable text builder over a StringBuilder that can be finished once, after which it holds
 * nothing.
 */
package com.huawei.updatesdk.sdk.logging.buffer;

/**
 * 字符串联
 *
 */
public class TextBuilder {
    private StringBuilder buffer = new StringBuilder(64);

    /**
     * 创建字符串联
     * @return 字符串联构造
     */
    public static TextBuilder create() {
        return new TextBuilder();
    }

    public <T> TextBuilder append(T v) {
        if (buffer != null) {
            this.buffer.append(v);
        }

        return this;
    }

    public TextBuilder appendNewline() {
        return append('\n');
    }

    /**
     * Returns the content and discards the buffer, so later appends are ignored and finish or
     * toString then return "".
     */
    public String finish() {
        String result = "";
        if (this.buffer == null) {
            return result;
        }

        result = this.buffer.toString();
        this.buffer = null;
        return result;
    }

    @Override
    public String toString() {
        return this.buffer == null? "" : this.buffer.toString();
    }
}
