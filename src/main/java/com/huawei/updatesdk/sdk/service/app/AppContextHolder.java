package com.huawei.updatesdk.sdk.service.app;

import android.content.Context;

/**
 * The application context that the game hands to the update SDK.
 */
public final class AppContextHolder
{
  private static final AppContextHolder instance = new AppContextHolder();
  private volatile Context context;

  private AppContextHolder()
  {
  }

  public static AppContextHolder get()
  {
    return instance;
  }

  public Context getContext()
  {
    return this.context;
  }

  public void setContext(Context context)
  {
    this.context = context.getApplicationContext();
  }
}
