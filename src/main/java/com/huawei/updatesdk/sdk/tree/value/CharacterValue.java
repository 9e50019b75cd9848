/*
 * Renders a character as itself when it is printable ASCII, otherwise as a backslash-u escape
 * built from four hex digits; null yields null.
 */
package com.huawei.updatesdk.sdk.tree.value;

import com.huawei.updatesdk.sdk.base.data.serial.text.codec.HexDigits;
import com.huawei.updatesdk.sdk.tree.TokenEscaper;

public class CharacterValue {
    public static String toText(Character in) {
        String text = null;
        if (in != null) {
            char ch = in;
            // Space and every non-ASCII character fail this test and take the escaped form.
            if (TokenEscaper.isPrintable(ch)) {
                text = String.valueOf(ch);
            } else {
                StringBuilder sb = new StringBuilder(6);
                sb.append("\\u");
                // Shifts of 12, 8, 4 and 0 feed the digits most significant first; for a tab,
                // 0x0009, the shifted values are 0, 0, 0 and 9.
                sb.append(HexDigits.toDigit(ch >> 12));
                sb.append(HexDigits.toDigit(ch >> 8));
                sb.append(HexDigits.toDigit(ch >> 4));
                sb.append(HexDigits.toDigit(ch >> 0));
                text = sb.toString();
            }
        }
        return text;
    }
}
