/*
 * Shows one login notice as a 60 dp strip at the top of the screen. It uses a system overlay
 * window when the app may draw overlays, and an application window on the activity otherwise.
 * showLoginNotice gets window params from createLayoutParams, which also sets overlayAllowed, adds
 * the NoticeView, and then blurs a screenshot of the activity strip behind it, falling back to
 * BackgroundRenderer if no screenshot is available. loginNotice blocks a second notice until
 * removeLoginNotice clears it, and portrait makes the screenshot crop match the window width.
 */
package com.huawei.hms.support.api.game.ui.notice;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
import static android.view.WindowManager.LayoutParams.TYPE_PHONE;
import static android.view.WindowManager.LayoutParams.TYPE_TOAST;
import static android.view.WindowManager.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hms.support.api.game.core.ScreenHelper;
import com.huawei.hms.support.api.game.security.DisplayUtil;
import com.huawei.hms.support.log.Logger;

public class TopNoticeManager
{
  private static TopNoticeManager instance = new TopNoticeManager();
  private NoticeView loginNotice;
  /**
   * Reset by createLayoutParams on each show; it decides whether the application context or the
   * activity owns the notice window.
   */
  boolean overlayAllowed = true;
  /**
   * Set in showLoginNotice before takeScreenshot reads it, so the crop matches the window width
   * chosen there.
   */
  private boolean portrait;

  public static TopNoticeManager getInstance()
  {
    return instance;
  }

  // Captures the strip of the activity window that lies behind the notice
  private Bitmap takeScreenshot(Activity activity)
  {
    Bitmap bitmap = null;
    try
    {
      View decorView = activity.getWindow().getDecorView();
      decorView.buildDrawingCache();
      Rect frame = new Rect();
      decorView.getWindowVisibleDisplayFrame(frame);
      int top = frame.top;
      Display display = activity.getWindowManager().getDefaultDisplay();
      // The action bar height is added so the strip starts below the action bar.
      if (activity.getActionBar() != null)
        top += activity.getActionBar().getHeight();
      int width = display.getWidth();
      decorView.setDrawingCacheEnabled(true);
      // Portrait crops the full width. Landscape crops the centred 75% to match the window width:
      // with width 2000, x is 250 and the crop is 1500 wide.
      if (this.portrait)
        bitmap = Bitmap.createBitmap(decorView.getDrawingCache(), 0, top, width, DisplayUtil.dpToPx(activity, 60.0F));
      else
        bitmap = Bitmap.createBitmap(decorView.getDrawingCache(), (int)(0.125F * width), top, (int)(width * 0.75F), DisplayUtil.dpToPx(activity, 60.0F));
      decorView.destroyDrawingCache();
    }
    catch (Exception e)
    {
      // Any failure, such as a crop outside the cached bitmap or a missing drawing cache, is
      // logged and null is returned, so the caller falls back to BackgroundRenderer.
      Logger.logException("BuoySDK_TopNotice", "myShot exception:", e);
    }
    return bitmap;
  }

  public void showLoginNotice(Activity activity, String userName)
  {
    View topNoticeView = null;
    Bitmap screenshot = null;
    if (TextUtils.isEmpty(userName))
    {
      Logger.error("BuoySDK_TopNotice", "userName is null");
      return;
    }
    if (activity == null)
    {
      Logger.error("BuoySDK_TopNotice", "activity is null");
      return;
    }
    // Only one notice at a time; a second call is refused until removeLoginNotice has cleared
    // loginNotice.
    if (this.loginNotice != null)
    {
      Logger.error("BuoySDK_TopNotice", "loginNotice is not null");
      return;
    }
    try
    {
      Context appContext = activity.getApplicationContext();
      // Runs before the finishing check and the window choice below, because it sets
      // overlayAllowed.
      WindowManager.LayoutParams layoutParams = createLayoutParams(appContext);
      // The finishing check applies only when the window is attached to the activity; an overlay
      // window uses the application context instead.
      if ((!this.overlayAllowed) && (activity.isFinishing()))
      {
        Logger.error("BuoySDK_TopNotice", "showLoginNotice activity isFinishing.");
        return;
      }
      this.loginNotice = new NoticeView(appContext, userName);
      ScreenHelper.prepareWindow(activity);
      layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      layoutParams.x = 0;
      // The strip is placed just below the status bar, centred horizontally.
      layoutParams.y = ScreenHelper.getStatusBarHeight(appContext);
      int screenWidth = DisplayUtil.getScreenWidth(appContext);
      if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
      {
        this.portrait = true;
        layoutParams.width = screenWidth;
      }
      else
      {
        this.portrait = false;
        // Landscape uses 75% of the screen width, the same fraction takeScreenshot crops.
        layoutParams.width = ((int)(screenWidth * 0.75F));
      }
      layoutParams.height = DisplayUtil.dpToPx(appContext, 60.0F);
      // The context chosen here decides which window manager owns the view.
      WindowManager windowManager = (WindowManager)(this.overlayAllowed ? appContext : activity).getSystemService(Context.WINDOW_SERVICE);
      windowManager.addView(this.loginNotice, layoutParams);
      Logger.info("BuoySDK_TopNotice", "end showNotice");
      View backgroundView = this.loginNotice.getBackgroundView();
      topNoticeView = this.loginNotice.getTopNoticeView();
      // Screenshots are taken only on Jelly Bean and later; earlier versions go straight to
      // BackgroundRenderer.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        screenshot = takeScreenshot(activity);
      if (screenshot != null)
        NoticeCallback.blurBackground(screenshot, backgroundView, activity, topNoticeView, new ShowNoticeCallback(this, appContext));
      else
        BackgroundRenderer.getInstance().render(this.overlayAllowed ? appContext : activity, topNoticeView);
    }
    catch (Exception e)
    {
      Logger.logException("BuoySDK_TopNotice", "showAsyncLoginNotice exception:", e);
      // Hides the view and removes the notice so loginNotice is cleared and a later call can show
      // a new one.
      if (topNoticeView != null)
        topNoticeView.setVisibility(View.GONE);
      removeLoginNotice(activity);
    }
  }

  // Without the overlay permission the notice is attached to the activity window instead
  private WindowManager.LayoutParams createLayoutParams(Context context)
  {
    // From API 25 the window type depends on the overlay permission; below that a toast-type
    // window is used and overlayAllowed is set to true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
    {
      if (!Settings.canDrawOverlays(context))
      {
        this.overlayAllowed = false;
        // Without overlay permission, an application window is used; FLAG_NOT_FOCUSABLE keeps key
        // input with the underlying window.
        return new WindowManager.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, TYPE_APPLICATION,
            FLAG_NOT_FOCUSABLE | FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
      }
      this.overlayAllowed = true;
      return new WindowManager.LayoutParams(WRAP_CONTENT, WRAP_CONTENT,
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
          FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
    }
    this.overlayAllowed = true;
    return new WindowManager.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, TYPE_TOAST,
        FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
  }

  public void removeLoginNotice(Context context)
  {
    // Does nothing when no notice is shown or no context is given.
    if ((context == null) || (this.loginNotice == null))
      return;
    try
    {
      WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
      windowManager.removeView(this.loginNotice);
    }
    catch (Exception e)
    {
      Logger.logException("BuoySDK_TopNotice", "removeLoginNotice exception:", e);
    }
    finally
    {
      // Cleared in finally, even if removeView throws, so the next showLoginNotice is not blocked.
      this.loginNotice = null;
    }
  }

  /**
   * Listener whose onReady does nothing; ShowNoticeCallback extends it and overrides onReady.
   */
  static class NoopNoticeListener
    implements NoticeCallback.Listener
  {
    NoopNoticeListener()
    {
    }

    @Override
    public void onReady(Activity activity, View view)
    {
    }
  }
}
