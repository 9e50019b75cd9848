/*
 * Converts dp to pixels using the display density, and reads the screen width in pixels.
 */
package com.huawei.hms.support.api.game.security;

import android.content.Context;

/**
 * Sizes on the screen, in pixels.
 */
public final class DisplayUtil
{
  private DisplayUtil()
  {
  }

  public static int dpToPx(Context context, float dp)
  {
    // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 10 dp
    // at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
    return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  public static int getScreenWidth(Context context)
  {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}
