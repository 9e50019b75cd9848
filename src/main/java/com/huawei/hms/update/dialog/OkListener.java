/*
 * Opens the market URI for the package in updateInfo, then finishes the prompt with RESULT_OK and
 * an EXTRA_RESULT code that tells whether the market could be opened.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.support.log.Logger;

/**
 * The install button: opens the app market's page of the package to update.
 */
class OkListener implements DialogInterface.OnClickListener {

	final BaseUpdateDialog dialog;

	OkListener(BaseUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		// The code is 0 when the market activity started, and 1 when starting it threw, for
		// example ActivityNotFoundException when no app handles market URIs.
		int result = 0;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + dialog.updateInfo.getPackageName()));
			dialog.getContext().startActivity(intent);
		} catch (Exception e) {
			Logger.error("UpdateDialog", "start the update failed", e);
			result = 1;
		}
		// The result is RESULT_OK either way, so the caller must read EXTRA_RESULT to tell success
		// from failure. With no market app, for instance, the caller gets RESULT_OK with 1.
		dialog.finish(Activity.RESULT_OK, new Intent().putExtra(BaseUpdateDialog.EXTRA_RESULT, result));
	}
}
