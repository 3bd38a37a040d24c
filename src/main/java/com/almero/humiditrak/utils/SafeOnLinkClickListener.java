package com.almero.humiditrak.utils;

import android.os.SystemClock;

import com.klinker.android.link_builder.Link;

/**
 * Passes a link click on, ignoring a second click that follows within half a second.
 */
public class SafeOnLinkClickListener implements Link.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;
    private final Link.OnClickListener mListener;
    private long mLastClickTime;

    public SafeOnLinkClickListener(Link.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(String clickedText) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= MIN_CLICK_INTERVAL) {
            mLastClickTime = now;
            mListener.onClick(clickedText);
        }
    }
}
