/*
 * Writes bytes as uppercase hex, two digits per byte with the high nibble first, so 0x3C becomes
 * "3C".
 */
package com.huawei.updatesdk.sdk.base.data.serial.text.codec;

/**
 * 字节的十六进制文本
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // b >> 4 sign-extends negative bytes, but toDigit keeps only the low four bits, so -1
            // (0xFF) still gives "FF".
            sb.append(HexDigits.toDigit(b >> 4)).append(HexDigits.toDigit(b));
        }
        return sb.toString();
    }
}
