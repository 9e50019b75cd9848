/*
 * Activity callback that shows an update dialog when created. When the result with request code
 * 1000 returns, it either enters the game or tells GameController the update was cancelled, then
 * finishes the host activity. GameController's minimum version is used both for the dialog status
 * and for the check after a cancel. The activity is held through a WeakReference, and onDestroy
 * clears it, so later results are ignored.
 */
package com.huawei.hms.support.api.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.huawei.hms.activity.ActivityCallback;
import com.huawei.hms.support.api.game.core.GameController;
import com.huawei.hms.update.dialog.UpdateInfo;
import com.huawei.hms.update.manager.UpdateDialog;
import com.huawei.hms.utils.ActivityChecker;

import java.lang.ref.WeakReference;

public class UpdateResultHandler
  implements ActivityCallback
{
  private WeakReference<Activity> activityRef;

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Activity activity = getActivity();
    // Results with other request codes, or that arrive after the activity is gone, are ignored but
    // still reported as handled by returning true.
    if ((activity != null) && (requestCode == 1000))
    {
      if (resultCode == Activity.RESULT_OK)
      {
        // With RESULT_OK, an extra of 0 (or no extra, since the default is 0) means go ahead; any
        // other value counts as a cancellation.
        if (data.getIntExtra("intent.extra.RESULT", 0) == 0)
          launchGame(activity);
        else
          GameController.getInstance().onUpdateCancelled();
      }
      else if (resultCode == Activity.RESULT_CANCELED)
      {
        // The update was cancelled: continue only if the installed version is already recent enough
        if (new ActivityChecker(activity).getPackageVersion("") >= GameController.getInstance().getMinVersion())
          launchGame(activity);
        else
          GameController.getInstance().onUpdateCancelled();
      }
      // The activity is finished for every matched result, including result codes other than OK
      // and CANCELED, which neither launch nor cancel.
      activity.finish();
    }
    return true;
  }

  @Override
  public void onCreate(Activity activity, boolean restored)
  {
    this.activityRef = new WeakReference<>(activity);
    UpdateInfo updateInfo = new UpdateInfo();
    updateInfo.setMessage("");
    updateInfo.setPackageName("");
    updateInfo.setStatus(GameController.getInstance().getMinVersion());
    updateInfo.setNeedsUpdate(true);
    // Request code 1000 must match the check in onActivityResult, or the result is ignored.
    UpdateDialog.show(getActivity(), 1000, 2, updateInfo);
  }

  @Override
  public void onDestroy()
  {
    this.activityRef = null;
  }

  @Override
  public void onKeyDown(int keyCode, KeyEvent event)
  {
  }

  @Override
  public void onResume()
  {
  }

  private void launchGame(Activity activity)
  {
    // Any orientation other than landscape, including undefined, is passed on as portrait.
    int orientation = activity.getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_LANDSCAPE)
      orientation = Configuration.ORIENTATION_LANDSCAPE;
    else
      orientation = Configuration.ORIENTATION_PORTRAIT;
    GameController.getInstance().enterGame(activity, orientation);
  }

  private Activity getActivity()
  {
    if (this.activityRef == null)
      return null;
    return this.activityRef.get();
  }
}
