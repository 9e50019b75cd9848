/*
 * Listener given to the blur step: once the blurred background is ready, it renders the notice
 * view through BackgroundRenderer. It renders with the application context when overlay windows
 * are allowed and with the activity otherwise, matching the window that holds the notice.
 */
package com.huawei.hms.support.api.game.ui.notice;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class ShowNoticeCallback extends TopNoticeManager.NoopNoticeListener
{
  final TopNoticeManager owner;
  final Context context;

  ShowNoticeCallback(TopNoticeManager owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onReady(Activity activity, View view)
  {
    // overlayAllowed is read from the owner when the callback fires, not when it is built.
    BackgroundRenderer.getInstance().render(this.owner.overlayAllowed ? this.context : activity, view);
  }
}
