/*
 * Chooses how a string is stored on an element: as it is, or as its UTF-8 bytes passed through
 * ByteEncoder. Element.setValue(String) delegates here and gets back the same element.
 */
package com.huawei.updatesdk.sdk.tree.value;

import com.huawei.updatesdk.sdk.base.data.serial.text.codec.ByteEncoder;
import com.huawei.updatesdk.sdk.logging.platform.AndroidLog;
import com.huawei.updatesdk.sdk.tree.TokenEscaper;

import java.io.UnsupportedEncodingException;

public class StringValue {

    // Text with non-printable characters is stored encoded, marked by the "utf8" namespace.
    public static Element encode(String string, Element element) {
        if (string != null) {
            boolean nonPrint = false;
            for (int i = 0; i < string.length(); i++) {
                char c = string.charAt(i);
                // Whitespace counts as safe because TokenEscaper.quote handles it. For example,
                // "a\tb" stays plain, while a string containing é is encoded.
                if (!TokenEscaper.isPrintable(c) && !TokenEscaper.isWhitespace(c)) {
                    nonPrint = true;
                    break;
                }
            }

            if (nonPrint) {
                try {
                    element.setText(ByteEncoder.encode(string.getBytes("UTF-8")));
                    element.setNamespace("utf8");
                    return element;
                } catch (UnsupportedEncodingException e) {
                    AndroidLog.error("StringValue", "encode error", e);
                }
            }
        }

        // A null string also ends here and leaves empty text content.
        element.setText(string);
        return element;
    }
}
