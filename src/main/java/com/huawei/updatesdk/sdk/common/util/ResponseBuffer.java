/*
 * Collects response bytes in memory and decodes them as UTF-8 only when the content is read. A
 * multi-byte character split across two reads therefore still decodes correctly.
 */
package com.huawei.updatesdk.sdk.common.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The bytes of a response body as they are read.
 */
public class ResponseBuffer
{
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

  public void append(byte[] data, int length)
  {
    // This writes the first length bytes of data. A negative length, such as -1 from read at end
    // of stream, throws IndexOutOfBoundsException.
    bytes.write(data, 0, length);
  }

  public int size()
  {
    return bytes.size();
  }

  // The bytes as UTF-8 text
  public String getContent()
  {
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }
}
