/*
 * Activity lifecycle callback that cancels every notification the app has posted each time any of
 * its activities resumes; all other lifecycle events do nothing. It holds the app context through
 * a weak reference, so this object does not keep that context alive.
 */
package com.almero.humiditrak.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.almero.humiditrak.app.AppContext;

import java.lang.ref.WeakReference;

/**
 * Clears the app's notifications when one of its screens is shown.
 */
public class NotificationCleaner implements Application.ActivityLifecycleCallbacks {

    private final WeakReference<AppContext> mAppContext;

    public NotificationCleaner(WeakReference<AppContext> appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Once the context has been collected, resuming an activity no longer clears
        // notifications.
        AppContext appContext = mAppContext.get();
        if (appContext != null) {
            NotificationManagerCompat.from(appContext).cancelAll();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
