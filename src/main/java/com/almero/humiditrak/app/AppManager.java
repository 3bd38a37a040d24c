/*
 * Keeps one process-wide stack of activities, reached through getAppManager. Activities push
 * themselves with addActivity and drop out with removeActivity.
 */
package com.almero.humiditrak.app;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities that registered themselves.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> mActivities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove drops only the first matching entry and does nothing if the activity was
        // never added.
        mActivities.remove(activity);
    }
}
