package com.huawei.updatesdk.sdk.logging.convert;

import com.huawei.updatesdk.sdk.base.data.serial.text.codec.ByteEncoder;

/**
 * 字节数组转十六进制文本
 */
public final class ByteArrayToString {
    private ByteArrayToString() {
    }

    public static String toText(byte[] data, int length) {
        return ByteEncoder.encode(ByteArrayCopier.copy(data, length));
    }
}
