/*
 * Thin wrapper over a named SharedPreferences file opened in multi-process mode, with synchronous
 * string writes and reads that fall back to the empty string.
 */
package com.huawei.hms.support.api.game.security;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStorage
{
  protected SharedPreferences prefs;

  public PrefsStorage(Context context, String name)
  {
    if (context == null)
      throw new NullPointerException("context is null!");
    this.prefs = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
  }

  public boolean putString(String key, String value)
  {
    if (this.prefs != null)
    {
      SharedPreferences.Editor editor = this.prefs.edit();
      if (editor != null)
        return editor.putString(key, value).commit();
    }
    return false;
  }

  public String getString(String key)
  {
    if (this.prefs != null)
      return this.prefs.getString(key, "");
    return "";
  }
}
