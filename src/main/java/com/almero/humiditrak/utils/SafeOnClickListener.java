/*
 * Subclasses put their click handling in onSafeClick, which onClick calls only for the clicks it
 * lets through.
 */
package com.almero.humiditrak.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Ignores a second click that follows within half a second.
 */
public abstract class SafeOnClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;
    private long mLastClickTime;

    public abstract void onSafeClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks leave mLastClickTime alone. Clicks at 0, 300 and 600 ms run, are dropped
        // and run respectively.
        if (now - mLastClickTime >= MIN_CLICK_INTERVAL) {
            mLastClickTime = now;
            onSafeClick(view);
        }
    }
}
