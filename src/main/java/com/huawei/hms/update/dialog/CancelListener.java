/*
 * Ends the prompt with RESULT_CANCELED and no data, the same outcome as cancelling the dialog.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The cancel button: the update is not made.
 */
class CancelListener implements DialogInterface.OnClickListener {

	final BaseUpdateDialog dialog;

	CancelListener(BaseUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		dialog.finish(Activity.RESULT_CANCELED, null);
	}
}
