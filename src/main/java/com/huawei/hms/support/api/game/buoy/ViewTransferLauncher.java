package com.huawei.hms.support.api.game.buoy;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.log.Logger;

/**
 * This class is to start the game box transfer activity from client side, asking it to open a view.
 *
 */
public class ViewTransferLauncher {

    private static final String TAG = ViewTransferLauncher.class.getSimpleName();

    private Context context;

    public ViewTransferLauncher(Context context) {
        this.context = context;
    }

    /**
     * Launch the viewId
     *
     * @param viewId string view id
     */
    public void launch(String viewId) {
        if (this.context != null) {
            try {
                // setAction below replaces this action, so the intent actually sent uses
                // ACTION_OPEN_VIEW.
                Intent intent = new Intent("com.huawei.gamebox.transferactivity");
                // The explicit package limits resolution to the game box app.
                intent.setPackage("com.huawei.gamebox");

                intent.setAction("com.huawei.gamebox.ACTION_OPEN_VIEW");
                // The view id travels as the taskId extra.
                intent.putExtra("taskId", viewId);
                // Any exception from startActivity, such as when no activity matches, is logged
                // instead of thrown.
                this.context.startActivity(intent);
            } catch (Exception e) {
                Logger.error(TAG, "start transfer activity exception", e);
            }
        } else {
            Logger.warn(TAG, "openExternalView mContext is null");
        }
    }
}
