/*
 * Runs the cloud sync on a single scheduled thread between start and stop, or once on its own
 * thread through syncNow. Each sync refreshes the user, merges the cloud's container list into
 * ContainerManager, then for each container fetches the samples newer than its Tag holds and
 * appends them. Broadcasts go out per container and per sample type that got new data. sync is
 * synchronized, so a scheduled run and a syncNow run never overlap, and start and stop wait for a
 * running sync.
 */
package com.ralrovo;

import android.os.Handler;
import android.os.Looper;

import com.ralrovo.database.ImpactData;
import com.ralrovo.database.Tag;

import io.ralrovo.logger.Log;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Periodic cloud sync: every refresh period it reloads the user and the containers and fetches the samples newer
 * than those in each container's Tag, then sends the matching local broadcasts (see BroadcastManager).
 */
public final class SyncManager {

    /**
     * Caps each sample page; a container with more new samples catches up over the following
     * syncs.
     */
    private static final int PAGE_LIMIT = 1000;

    /** Minutes between two syncs. */
    private float cloudRefreshRate = 5f;
    /**
     * Null while stopped; start uses it to ignore a second call.
     */
    private ScheduledExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    SyncManager() {
    }

    /** @param cloudRefreshRate minutes between two syncs (0.5 = every 30 seconds) */
    public void setCloudRefreshRate(float cloudRefreshRate) {
        // The period is read only in start(), so a new rate takes effect after stop() and start().
        this.cloudRefreshRate = cloudRefreshRate;
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        // 5 minutes gives 300000 ms and 0.5 gives 30000 ms; zero, negative or tiny rates are
        // raised to 1000 ms.
        long period = Math.max(1000L, (long) (cloudRefreshRate * 60000L));
        // A fixed delay starts the next sync one period after the last one ends, and the initial
        // delay of 0 runs the first sync at once.
        executor.scheduleWithFixedDelay(() -> {
            try {
                // The catch is needed because a task that throws stops all later scheduled runs of
                // a ScheduledExecutorService.
                sync();
            } catch (Exception e) {
                Log.e("SyncManager: sync failed", e);
            }
        }, 0, period, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (executor != null) {
            // shutdownNow interrupts a sync in progress; a later start creates a new executor.
            executor.shutdownNow();
            executor = null;
        }
    }

    /** One sync now, off the main thread; the callback (may be null) runs on the main thread. */
    public void syncNow(Callback nullableCallback) {
        final Callback callback = nullableCallback != null ? nullableCallback : new Callback();
        // A plain thread because sync blocks on network calls; it waits on the lock if a scheduled
        // sync is running.
        new Thread(() -> {
            try {
                sync();
                mainHandler.post(callback::onSuccess);
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        }, "ralrovo-sync").start();
    }

    private synchronized void sync() throws IOException, com.ralrovo.exception.RalrovoException {
        SystemManager manager = SystemManager.shared();
        // With no logged-in user the sync does nothing and still counts as a success for syncNow.
        if (manager.getCloud().getUser() == null) {
            return;
        }
        manager.getCloud().refreshUser();
        BroadcastManager.sendBroadcast(BroadcastManager.USER_SYNCED_ACTION, null, null, null);

        ContainerService service = ServiceGenerator.createService(ContainerService.class);
        // execute() blocks this worker thread until the response arrives.
        Response<List<Container>> response = service.getContainers().execute();
        if (!response.isSuccessful()) {
            // A failed container list aborts the whole sync before anything is merged.
            throw Cloud.error(response);
        }
        // Each container in the merged list is broadcast whether it changed or not, then its
        // samples are fetched; an IOException for one container skips all containers after it.
        for (Container container : manager.getContainerManager().merge(response.body())) {
            BroadcastManager.sendBroadcast(BroadcastManager.CONTAINER_SYNCED_ACTION, container, null, null);
            syncSamples(service, container);
        }
    }

    private void syncSamples(ContainerService service, Container container) throws IOException {
        Tag tag = container.getTag();
        String id = container.getIdentifier();

        // Example: the newest cached sample is at 12:30:00.000, so this page starts at
        // 12:30:00.001 and returns at most the 1000 oldest samples from there.
        List<DataPoint.EnvironmentalDataPoint> env = service.getEnvData(id, after(tag.getLastEnvironmentalDataPoint(), tag),
                null, PAGE_LIMIT, "TakeFirst").execute().body().getEnvData();
        for (DataPoint.EnvironmentalDataPoint dataPoint : env) {
            // Appended at the end, so the last element stays the newest sample as long as pages
            // arrive oldest first.
            tag.addRawEnvironmentalData(tag.getRawEnvironmentalData().size(), dataPoint);
        }
        notify(env, BroadcastManager.CONTAINER_ENV_DATA_SYNCED_ACTION, container);

        List<DataPoint.BatteryDataPoint> battery = service.getBatteryData(id, after(tag.getLastBatteryDataPoint(), tag),
                null, PAGE_LIMIT, "TakeFirst").execute().body().getBatteryDataPoints();
        for (DataPoint.BatteryDataPoint dataPoint : battery) {
            tag.addRawBatteryData(tag.getRawBatteryData().size(), dataPoint);
        }
        notify(battery, BroadcastManager.CONTAINER_BATTERY_SYNCED_ACTION, container);

        List<DataPoint.AccelerometerDataPoint> impacts = service.getAccelerometerData(id, after(tag.getLastRawImpactDataPoint(), tag),
                null, PAGE_LIMIT, "TakeFirst").execute().body().getAccelerometerDataPoints();
        for (DataPoint.AccelerometerDataPoint dataPoint : impacts) {
            tag.addRawImpactData(tag.getRawImpactData().size(), dataPoint);
            // Each impact is stored twice: raw, and wrapped as ImpactData for the impact list.
            tag.addImpactData(tag.getImpactData().size(), new ImpactData(dataPoint));
        }
        notify(impacts, BroadcastManager.CONTAINER_ACC_READ_ACTION, container);

        List<DataPoint.MovingActivityDataPoint> activity = service.getActivityData(id, after(tag.getLastMovingDataPoint(), tag),
                null, PAGE_LIMIT, "TakeFirst").execute().body().getMovingActivityDataPoints();
        for (DataPoint.MovingActivityDataPoint dataPoint : activity) {
            tag.addRawMovingData(tag.getRawMovingActivityData().size(), dataPoint);
        }
        notify(activity, BroadcastManager.CONTAINER_ACTIVITY_SYNCED_ACTION, container);

        // Only containers with a device get a connection sample; an empty page clears it, so
        // isConnected then relies on the phone alone.
        if (container.getDevice() != null) {
            List<DataPoint.ConnectionDataPoint> connection = service.getConnection(id, null, null, 1, "TakeLast")
                    .execute().body().getConnectionDataPoints();
            container.getDevice().setCloudConnection(connection.isEmpty() ? null : connection.get(0));
        }

        // Pages with "TakeLast"; only the final sample is kept, replacing the stored error code.
        List<DataPoint.ErrorCodeDataPoint> errors = service.getErrorCodeData(id, after(tag.getRawErrorCode(), tag),
                null, PAGE_LIMIT, "TakeLast").execute().body().getErrorCodeDataPoints();
        if (!errors.isEmpty()) {
            tag.setRawErrorCode(errors.get(errors.size() - 1));
        }
    }

    /** Start of the next page: just after the newest cached sample, or the Tag's history start. */
    private static String after(DataPoint last, Tag tag) {
        // The extra millisecond keeps the newest cached sample out of the next page, e.g.
        // 12:30:00.000 becomes 12:30:00.001; with nothing cached the page starts at the Tag's
        // history start.
        Date start = last != null ? new Date(last.getDate().getTime() + 1) : tag.getHistoryStartDate();
        return new ISODateAdapter().serializeToString(start);
    }

    private static void notify(List<?> samples, String action, Container container) {
        // No broadcast when a page came back empty, so listeners hear only of new data.
        if (!samples.isEmpty()) {
            BroadcastManager.sendBroadcast(action, container, null, null);
        }
    }
}
