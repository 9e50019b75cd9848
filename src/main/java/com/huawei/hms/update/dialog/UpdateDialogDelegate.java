/*
 * DelegateHostActivity creates this delegate. On create it shows the dialog with the UpdateInfo
 * taken from EXTRA_UPDATE_INFO, and on destroy it dismisses that dialog.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.huawei.hms.activity.ActivityCallback;

/**
 * Shows the update dialog in its host activity, which returns the outcome to the caller of
 * update.manager.UpdateDialog.show.
 */
public class UpdateDialogDelegate implements ActivityCallback {

	public static final String EXTRA_UPDATE_INFO = "intent.extra.UPDATE_INFO";

	/**
	 * This UpdateDialog is the one in this package, not update.manager.UpdateDialog, which
	 * launches the host.
	 */
	private final UpdateDialog dialog = new UpdateDialog();

	@Override
	public void onCreate(Activity activity, boolean restored) {
		// restored is ignored, so a recreated host shows the dialog again.
		dialog.show(activity, (UpdateInfo) activity.getIntent().getSerializableExtra(EXTRA_UPDATE_INFO));
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning false lets the host's default result handling run.
		return false;
	}

	@Override
	public void onDestroy() {
		dialog.dismiss();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}

	@Override
	public void onResume() {
	}
}
