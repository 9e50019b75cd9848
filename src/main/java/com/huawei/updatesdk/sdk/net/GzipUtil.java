package com.huawei.updatesdk.sdk.net;

import com.huawei.updatesdk.sdk.logging.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtil
{
  public static byte[] compress(byte[] data)
  {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    DataOutputStream gzipStream = null;
    try
    {
      // The gzip buffer size is data.length, at least 1, as the GZIPOutputStream constructor needs.
      gzipStream = new DataOutputStream(new GZIPOutputStream(byteStream, Math.max(data.length, 1)));
      gzipStream.write(data, 0, data.length);
      gzipStream.flush();
    }
    catch (IOException e)
    {
      // The error is only logged, and whatever bytes were written so far are still returned.
      SdkLogger.logException("GZIPUtil", "gzip error!", e);
    }
    finally
    {
      // Closing finishes the gzip trailer before the bytes are read out.
      if (gzipStream != null)
      {
        try
        {
          gzipStream.close();
        }
        catch (IOException e)
        {
          SdkLogger.logException("GZIPUtil", "gzip error!", e);
        }
      }
    }
    return byteStream.toByteArray();
  }
}
