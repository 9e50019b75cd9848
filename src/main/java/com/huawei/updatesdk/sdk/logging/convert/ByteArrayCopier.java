package com.huawei.updatesdk.sdk.logging.convert;

import java.util.Arrays;

/**
 * 字节数组复制
 */
public final class ByteArrayCopier {
    private ByteArrayCopier() {
    }

    /**
     * A copy of that length, empty for null.
     */
    public static byte[] copy(byte[] data, int length) {
        return data == null ? new byte[0] : Arrays.copyOf(data, length);
    }
}
