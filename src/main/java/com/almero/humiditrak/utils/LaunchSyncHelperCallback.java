/*
 * Result of LaunchSyncHelper.syncOnce: completion, or the cause of the failure.
 */
package com.almero.humiditrak.utils;

public interface LaunchSyncHelperCallback {

    void syncCompleted();

    void syncFailed(Throwable throwable);
}
