/*
 * Singleton that sends analytics events unless the analytics config disables them. Before sending,
 * it puts a pipe-separated header in front of each value, built from a stored secret, the package
 * name and the app version. It also holds a session id that stays empty until generateSessionId is
 * called.
 */
package com.huawei.hms.support.api.game.security;

import android.content.Context;

import com.hianalytics.android.v1.HiAnalytics;
import com.huawei.hms.support.analytics.AnalyticsConfig;
import com.huawei.hms.utils.VersionUtil;

import java.util.UUID;

public class AnalyticsReporter
{
  private static AnalyticsReporter instance = new AnalyticsReporter();
  private String sessionId = "";

  public static AnalyticsReporter getInstance()
  {
    return instance;
  }

  public void reportEvent(Context context, String eventKey, String eventValue)
  {
    if (!AnalyticsConfig.getInstance().isDisabled())
      HiAnalytics.onEvent(context, eventKey, buildEventValue(context, eventValue));
  }

  private String buildEventValue(Context context, String value)
  {
    // Header is "01|<secret>|<package>|<version>", and the caller's value follows right after the
    // version.
    StringBuilder builder = new StringBuilder("01");
    builder.append("|");
    // getSecret can return null, which StringBuilder appends as the text "null".
    builder.append(SecretStorage.getInstance().getSecret(context, ""));
    builder.append("|");
    builder.append(context.getPackageName());
    builder.append("|");
    builder.append(VersionUtil.getAppVersion(context));
    builder.append("");
    builder.append(value);
    return builder.toString();
  }

  public String getSessionId(boolean withTimestamp)
  {
    if (withTimestamp)
      return this.sessionId + "|" + System.currentTimeMillis();
    return this.sessionId;
  }

  public void generateSessionId()
  {
    // A random UUID with the hyphens removed, giving 32 hex characters.
    this.sessionId = UUID.randomUUID().toString().replaceAll("-", "");
  }
}
