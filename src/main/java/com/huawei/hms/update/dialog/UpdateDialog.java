/*
 * Builds the install prompt for an available update as an AlertDialog with the theme and context
 * from BaseUpdateDialog, plus install and cancel buttons.
 */
package com.huawei.hms.update.dialog;

import android.app.AlertDialog;

import com.huawei.hms.utils.ResourceUtil;

public class UpdateDialog extends BaseUpdateDialog {
	@Override
	protected AlertDialog createDialog() {
		int msgId = ResourceUtil.getStringId("hms_update_message_new");
		int btnOkId = ResourceUtil.getStringId("hms_install");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), getThemeId());
		// hms_update_message_new is used as a format string, and the hms_update_title text fills
		// its placeholder.
		builder.setMessage(getContext().getString(msgId, ResourceUtil.getStringValue("hms_update_title")));
		// Both listeners get this dialog, so button handling can call back into it.
		builder.setPositiveButton(btnOkId, new OkListener(this));
		builder.setNegativeButton(ResourceUtil.getStringId("hms_cancel"), new CancelListener(this));
		
		return builder.create();
	}
}
