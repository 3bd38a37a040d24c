/*
 * Counts resumed activities across the whole app and logs when the count leaves or returns to
 * zero. init registers one instance with the application, and only the resume and pause callbacks
 * change the count.
 */
package com.almero.humiditrak.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.ralrovo.logger.Log;

/**
 * Logs when the app's screens come to and leave the foreground.
 */
public class AppForeground implements Application.ActivityLifecycleCallbacks {

    /**
     * Resumed minus paused activities; the app counts as in the foreground while this is above
     * zero.
     */
    private int mResumed;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new AppForeground());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the step from 0 to 1 logs; if a second activity resumes while one is already
        // resumed, nothing is logged.
        if (mResumed++ == 0) {
            Log.d("App in foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Moving between two activities of the app logs both lines, because Android pauses the old
        // activity before resuming the new one, so the count passes through zero.
        if (--mResumed == 0) {
            Log.d("App left foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
