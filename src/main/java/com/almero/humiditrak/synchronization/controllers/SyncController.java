/*
 * Starts the SDK's sync manager once a first full sync has succeeded, and turns the SDK's
 * per-container sync broadcasts into alert checks. The three-argument initialize registers a
 * local-broadcast receiver once, checks every known container once, and then falls through to
 * initialize(Callback). mSynced records whether a full sync has happened; while it is false,
 * initialize calls syncNow first and starts the sync manager only if that succeeds. The receiver
 * sends environmental-data broadcasts to the four humidity and temperature checks, and activity
 * broadcasts to the motion helper.
 */
package com.almero.humiditrak.synchronization.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrovo.BroadcastManager;
import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.SyncManager;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.notifications.MotionNotificationHelper;
import com.almero.humiditrak.notifications.BaseEnvironmentalNotificationHelper;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.splash.SplashBrandingConfiguration;

/**
 * Keeps the SDK's cloud sync running while the app is in use, and checks the alerts of each
 * container that the sync brought new readings for, and of every container once at the start.
 */
public class SyncController {

    private final AppContext mAppContext;
    /**
     * True once a full sync is known to have finished, either as read from the splash
     * configuration or after syncNow succeeds; it decides whether initialize can go straight to
     * start.
     */
    private boolean mSynced;
    /**
     * Guards both the receiver registration and the start-up sweep, so a later three-argument call
     * repeats neither.
     */
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The container is looked up again by the id carried in the broadcast; when the
            // manager returns none, the broadcast is dropped.
            Container container = SystemManager.shared().getContainerManager()
                    .getContainerById(intent.getStringExtra(BroadcastManager.EXTRA_CONTAINER_ID));
            if (container == null) {
                return;
            }
            // Only CONTAINER_ACTIVITY_SYNCED_ACTION reaches the else branch, because the filter
            // holds just these two actions.
            if (BroadcastManager.CONTAINER_ENV_DATA_SYNCED_ACTION.equals(intent.getAction())) {
                checkEnvironmentalAlerts(container);
            } else {
                // A new helper for each broadcast is enough, because the last-announced date it
                // compares against lives in the container's metadata.
                new MotionNotificationHelper(mAppContext.getResources(), container).checkAndSendNotification();
            }
        }
    };

    public SyncController(AppContext appContext) {
        mAppContext = appContext;
    }

    public boolean isSynced() {
        return mSynced;
    }

    public void initialize(SplashBrandingConfiguration configuration, BrandingManager brandingManager, Callback callback) {
        // This is reset from the configuration on every call, even when an earlier syncNow already
        // succeeded.
        mSynced = configuration.isFrameworkSynced();
        if (!mReceiverRegistered) {
            IntentFilter filter = new IntentFilter(BroadcastManager.CONTAINER_ENV_DATA_SYNCED_ACTION);
            filter.addAction(BroadcastManager.CONTAINER_ACTIVITY_SYNCED_ACTION);
            // LocalBroadcastManager delivers on the main thread, so the alert checks run there.
            LocalBroadcastManager.getInstance(mAppContext).registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
            // The start-up sync ran before the receiver: its readings are checked here.
            for (Container container : SystemManager.shared().getContainerManager().getContainers()) {
                checkEnvironmentalAlerts(container);
                new MotionNotificationHelper(mAppContext.getResources(), container).checkAndSendNotification();
            }
        }
        // This runs on every call, including when the receiver was already registered.
        initialize(callback);
    }

    public void initialize(final Callback callback) {
        // When already synced, periodic sync starts and success is reported at once.
        if (mSynced) {
            getSyncManager().start();
            // The callback may be null, so every report checks for it first.
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // When not yet synced, one full sync runs first, and start waits for it to succeed.
        getSyncManager().syncNow(new Callback() {
            @Override
            public void onSuccess() {
                mSynced = true;
                getSyncManager().start();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure mSynced stays false and the sync manager is not started, so the next
                // initialize tries syncNow again.
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }
        });
    }

    public void syncNow() {
        getSyncManager().start();
    }

    public void stopSyncing() {
        // mSynced is left as it is, so a later initialize(Callback) restarts syncing without a
        // full sync.
        getSyncManager().stop();
    }

    private SyncManager getSyncManager() {
        // The sync manager is fetched from SystemManager.shared() on every use rather than kept in
        // a field.
        return SystemManager.shared().getCloud().getSyncManager();
    }

    private void checkEnvironmentalAlerts(Container container) {
        // One helper serves all four checks for this container; the two temperature checks pass
        // true as an extra argument.
        BaseEnvironmentalNotificationHelper helper = new BaseEnvironmentalNotificationHelper(mAppContext, container);
        helper.checkAndSendNotification(BaseEnvironmentalNotificationHelper.NOTIFICATION_TYPE_HUMIDITY_HIGH);
        helper.checkAndSendNotification(BaseEnvironmentalNotificationHelper.NOTIFICATION_TYPE_HUMIDITY_LOW);
        helper.checkAndSendNotification(BaseEnvironmentalNotificationHelper.NOTIFICATION_TYPE_TEMPERATURE_HIGH, true);
        helper.checkAndSendNotification(BaseEnvironmentalNotificationHelper.NOTIFICATION_TYPE_TEMPERATURE_LOW, true);
    }
}
