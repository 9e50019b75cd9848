/*
 * URL-encodes a value as UTF-8 in form style, where a space becomes "+", and null gives "".
 */
package com.huawei.updatesdk.sdk.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringUtils
{
  private StringUtils()
  {
  }

  // URL-encoding in UTF-8, "" for null
  public static String encode(String value)
  {
    if (value == null)
      return "";
    try
    {
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java platform supports UTF-8, so this branch is not reached in practice.
      return "";
    }
  }
}
