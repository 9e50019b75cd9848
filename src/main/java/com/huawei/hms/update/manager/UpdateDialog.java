/*
 * Starts DelegateHostActivity for a result, hosting UpdateDialogDelegate with the UpdateInfo as an
 * extra. The outcome arrives in the caller's onActivityResult under requestCode, and type is never
 * read.
 */
package com.huawei.hms.update.manager;

import android.app.Activity;

import com.huawei.hms.activity.DelegateHostActivity;
import com.huawei.hms.update.dialog.UpdateDialogDelegate;
import com.huawei.hms.update.dialog.UpdateInfo;

/**
 * Opens the update prompt in its own host activity; the caller gets its outcome in
 * onActivityResult for requestCode.
 */
public final class UpdateDialog {

    private UpdateDialog() {
    }

    /**
     * @param type the kind of prompt; the update dialog is the only one
     */
    public static void show(Activity activity, int requestCode, int type, UpdateInfo info) {
        // requestCode must be 0 or more: with a negative code, startActivityForResult delivers no
        // result.
        activity.startActivityForResult(
            DelegateHostActivity.intentFor(activity, UpdateDialogDelegate.class)
                .putExtra(UpdateDialogDelegate.EXTRA_UPDATE_INFO, info),
            requestCode);
    }
}
