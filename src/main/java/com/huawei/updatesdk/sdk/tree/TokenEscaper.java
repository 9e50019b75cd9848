/*
 * Decides whether a text value must be wrapped in double quotes for the parenthesised form written
 * by Element.appendTo, and builds the quoted form. A value is quoted when it starts or ends with
 * whitespace or contains a colon, parenthesis, apostrophe, asterisk, double quote or caret. Inside
 * the quotes only double quotes and carets are escaped.
 */
package com.huawei.updatesdk.sdk.tree;

public abstract class TokenEscaper {
    public static String quote(String src) {
        // Null and empty are returned as they are, which also keeps the charAt calls below from
        // seeing an empty string.
        if (src == null || src.length() == 0) return src;

        boolean quoted = (isWhitespace(src.charAt(0)) || isWhitespace(src.charAt(src.length() - 1)));

        if (!quoted) {
            // check if it has special characters
            for (int i = 0; i < src.length(); i++) {
                if (needsQuote(src.charAt(i))) {
                    quoted = true;
                    break;
                }
            }
        }

        if (quoted) {
            StringBuilder sb = new StringBuilder(src.length() + 5);
            sb.append('"');
            for (int i = 0; i < src.length(); i++) {
                char ch = src.charAt(i);
                // escape if special
                if (isSpecial(ch)) {
                    // A caret goes before each double quote or caret, e.g. a"b becomes "a^"b" with
                    // the surrounding quotes added.
                    sb.append('^');
                }
                sb.append(ch);
            }
            sb.append('"');
            src = sb.toString();
        }
        return src;
    }

    public static boolean needsQuote(char ch) {
        return (ch == ':' || ch == '(' || ch == ')' || ch == '\'' || ch == '*' || isSpecial(ch));
    }

    public static boolean isSpecial(char ch) {
        return (ch == '"' || ch == '^');
    }

    public static boolean isWhitespace(char ch) {
        return (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n');
    }

    /**
     * True only for ASCII 33 to 126, so space, control characters and all non-ASCII characters
     * count as not printable.
     */
    public static boolean isPrintable(char c) {
        return ((c > 32 && c < 127));
    }
}
