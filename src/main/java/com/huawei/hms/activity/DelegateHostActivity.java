/*
 * Builds an ActivityCallback by reflection from the class name in EXTRA_DELEGATE and forwards the
 * create, result, resume, key and destroy events to it. intentFor writes that name. The class
 * needs an accessible no-argument constructor. If creation fails, the host finishes and delegate
 * stays null, and every other forward checks for that.
 */
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.huawei.hms.support.log.Logger;

/**
 * A translucent activity that hosts an ActivityCallback: it creates the class named in its intent
 * and forwards its life cycle to it.
 */
public class DelegateHostActivity extends Activity {

    /**
     * Both intentFor and onCreate use this key, so the name is written and read under the same
     * extra.
     */
    public static final String EXTRA_DELEGATE = "intent.extra.DELEGATE";

    private static final String TAG = "DelegateHostActivity";

    private ActivityCallback delegate;

    /**
     * An intent for this activity that hosts the given delegate class.
     */
    public static Intent intentFor(Context context, Class<? extends ActivityCallback> delegate) {
        // Class.getName gives the binary name that Class.forName in onCreate resolves again.
        return new Intent(context, DelegateHostActivity.class).putExtra(EXTRA_DELEGATE, delegate.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing extra passes null to Class.forName, which throws NullPointerException. A
            // class that is not an ActivityCallback throws ClassCastException. The catch covers
            // both.
            delegate = (ActivityCallback) Class.forName(getIntent().getStringExtra(EXTRA_DELEGATE))
                .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Logger.error(TAG, "create the delegate failed", e);
            finish();
            // The return stops delegate.onCreate from running on a null delegate.
            return;
        }
        // Each recreation builds a new delegate, with restored set to true, so a delegate cannot
        // rely on its fields surviving a configuration change.
        delegate.onCreate(this, savedInstanceState != null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity's default handling runs when there is no delegate or when the delegate returns
        // false.
        if (delegate == null || !delegate.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (delegate != null) {
            delegate.onKeyDown(keyCode, event);
        }
        // The key is always passed to super, so Back still finishes the host whatever the delegate
        // does.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down first, while the activity is still fully alive.
        if (delegate != null) {
            delegate.onDestroy();
        }
        super.onDestroy();
    }
}
