/*
 * Runs one immediate sync through the SDK's sync manager and turns the SDK Callback into the
 * helper's own callback: onSuccess becomes syncCompleted and onFailure becomes syncFailed.
 */
package com.almero.humiditrak.utils;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.app.AppContext;

/**
 * Fetches the signed-in user's containers and readings once before the first screen opens.
 */
public class LaunchSyncHelper {

    private final AppContext mAppContext;

    public LaunchSyncHelper(AppContext appContext) {
        mAppContext = appContext;
    }

    public void syncOnce(final LaunchSyncHelperCallback callback) {
        SystemManager systemManager = mAppContext.getSystemManager();
        // Without a started SDK, syncFailed is called at once on the calling thread and no sync is
        // requested.
        if (systemManager == null) {
            callback.syncFailed(new IllegalStateException("System manager is not started"));
            return;
        }
        systemManager.getCloud().getSyncManager().syncNow(new Callback() {
            @Override
            public void onSuccess() {
                callback.syncCompleted();
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.syncFailed(throwable);
            }
        });
    }
}
