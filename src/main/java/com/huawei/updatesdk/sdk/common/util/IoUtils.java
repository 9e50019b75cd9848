/*
 * Closes a resource while ignoring null and any IOException, so a cleanup step cannot throw over
 * an earlier error.
 */
package com.huawei.updatesdk.sdk.common.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils
{
  private IoUtils()
  {
  }

  // Null and a failing close are ignored
  public static void closeQuietly(Closeable closeable)
  {
    if (closeable == null)
      return;
    try
    {
      closeable.close();
    }
    catch (IOException e)
    {
    }
  }
}
