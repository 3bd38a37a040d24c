/*
 * Registers for the platform's battery-changed broadcast in init, and logs a line only when the
 * battery crosses the low threshold in either direction. mLow holds the last logged state and
 * starts false.
 */
package com.almero.humiditrak.newarchitecture.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import io.ralrovo.logger.Log;

/**
 * Logs when the phone's battery runs low.
 */
public class BatteryMonitor {

    private static final int LOW_BATTERY_PERCENT = 15;
    private final Context mContext;
    private boolean mLow;

    public BatteryMonitor(Context context) {
        mContext = context;
    }

    public void init() {
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // The percent is level*100/scale in integer maths. For example, level 30 of scale
                // 200 gives 15, which counts as low, while level 32 gives 16. A missing level (-1)
                // is never low.
                boolean low = level >= 0 && level * 100 / scale <= LOW_BATTERY_PERCENT;
                // Logging happens only on a change, so repeated broadcasts at the same state stay
                // silent.
                if (low != mLow) {
                    mLow = low;
                    Log.i("Phone battery " + (low ? "low: " : "ok: ") + level * 100 / scale + "%");
                }
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
