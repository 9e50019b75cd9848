/*
 * Lists the life-cycle hooks that DelegateHostActivity forwards. The host calls onCreate right
 * after it builds the delegate, and it calls the other hooks only if that build worked.
 */
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * A delegate that DelegateHostActivity creates and forwards its life cycle to.
 */
public interface ActivityCallback {
    /**
     * @param activity the host activity
     * @param restored whether the host is recreated from a saved state
     */
    void onCreate(Activity activity, boolean restored);

    /**
     * @return whether the delegate has handled the result
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The host calls this before its own super.onDestroy, so the delegate can still dismiss
     * windows tied to the activity.
     */
    void onDestroy();

    /**
     * The host ignores what the delegate does with the key: the key always goes on to the
     * activity's own handling too.
     */
    void onKeyDown(int keyCode, KeyEvent event);

    void onResume();
}
