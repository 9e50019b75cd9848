/*
 * show stores the host activity and UpdateInfo, builds the dialog through the subclass's
 * createDialog, and makes cancelling the dialog finish with RESULT_CANCELED. finish dismisses the
 * dialog, sets the host's result and finishes the host, and listeners call it to end the prompt.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/**
 * A dialog of the update prompt, shown over its host activity, which it finishes with the outcome.
 */
public abstract class BaseUpdateDialog {

	public static final String EXTRA_RESULT = "intent.extra.RESULT";

	private Activity activity;

	private AlertDialog dialog;

	/**
	 * This field is package-private so that OkListener can read the package name from it.
	 */
	UpdateInfo updateInfo;

	protected abstract AlertDialog createDialog();

	protected Activity getContext() {
		return activity;
	}

	protected int getThemeId() {
		return android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
	}

	public void show(Activity activity, UpdateInfo updateInfo) {
		this.activity = activity;
		// Both fields are set before createDialog, so the subclass can read them while it builds
		// the dialog.
		this.updateInfo = updateInfo;
		dialog = createDialog();
		dialog.setOnCancelListener(d -> finish(Activity.RESULT_CANCELED, null));
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Clearing the field makes a second dismiss do nothing, such as the one from onDestroy
		// after finish.
		dialog = null;
	}

	void finish(int resultCode, Intent data) {
		dismiss();
		activity.setResult(resultCode, data);
		activity.finish();
	}
}
