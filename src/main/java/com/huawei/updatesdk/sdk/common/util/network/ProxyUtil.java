/*
 * Builds an HTTP proxy from the http.proxyHost and http.proxyPort system properties. It returns
 * null when no host is set or when the context is null.
 */
package com.huawei.updatesdk.sdk.common.util.network;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyUtil
{
  private ProxyUtil()
  {
  }

  // The HTTP proxy that the system's proxy properties name; null when there is none or no context
  public static Proxy getProxy(Context context)
  {
    // The context is only checked for null; nothing else reads it.
    if (context == null)
      return null;
    String host = System.getProperty("http.proxyHost");
    if (TextUtils.isEmpty(host))
      return null;
    // When a host is set but no port is, the port is 80. A port value that is not a number makes
    // parseInt throw NumberFormatException.
    int port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
    // createUnresolved does no DNS lookup here; the host name is resolved when a connection goes
    // through the proxy.
    return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
  }
}
