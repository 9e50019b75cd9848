/*
 * Keeps one shared instance that makes the notice view visible and posts its removal SHOW_MILLIS
 * later on the main looper.
 */
package com.huawei.hms.support.api.game.ui.notice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows the login notice and takes it down again after a few seconds.
 */
public class BackgroundRenderer
{
  static final long SHOW_MILLIS = 3000L;
  private static BackgroundRenderer instance = new BackgroundRenderer();
  /**
   * Because the handler is bound to the main looper, the removal runs on the UI thread whichever
   * thread calls render.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public static BackgroundRenderer getInstance()
  {
    return instance;
  }

  // The context is the one whose window manager holds the notice
  public void render(final Context context, View view)
  {
    view.setVisibility(View.VISIBLE);
    // Nothing here cancels an earlier removal, so every call to render posts one more.
    this.handler.postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        // The removal uses the context given to render, which must be the one whose window manager
        // holds the notice.
        TopNoticeManager.getInstance().removeLoginNotice(context);
      }
    }, SHOW_MILLIS);
  }
}
