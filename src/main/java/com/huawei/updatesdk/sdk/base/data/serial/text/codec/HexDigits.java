/*
 * Maps the low four bits of an int to an uppercase hex digit, so 0x1A gives 'A'.
 */
package com.huawei.updatesdk.sdk.base.data.serial.text.codec;

/**
 * 十六进制数字
 */
public final class HexDigits {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexDigits() {
    }

    /**
     * The hex digit of the low four bits.
     */
    public static char toDigit(int value) {
        return DIGITS[value & 0xF];
    }
}
