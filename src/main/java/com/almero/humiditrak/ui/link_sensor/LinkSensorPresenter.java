/*
 * Runs the sensor-linking wizard. startLinking creates or reuses an unlinked container, stores the
 * pending callback, starts a scan and arms a 30-second timeout. The scan listener records the
 * sensor it finds. If a link is pending, it stops the search, disables back, links the container
 * to that sensor and then saves the container, with each result posted to the main thread.
 * mPendingLink, mSearching and the timeout runnable are shared state that cancelSearch resets. The
 * host must be set before onStart has any effect, and onDestroy stops the search and drops the
 * host.
 */
package com.almero.humiditrak.ui.link_sensor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.ContainerManager;
import com.ralrovo.Device;
import com.ralrovo.DeviceManager;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.base.BasePresenter;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingManager;

import io.ralrovo.logger.Log;
import io.ralrovo.sulley.sensor.Sensor;

/**
 * App-wide presenter of the linking wizard: looks for a sensor whose button was pressed, links it
 * to a new container (or to the given one on reconnection) and puts that container to the server.
 */
public class LinkSensorPresenter extends BasePresenter implements ILinkSensorPresenter {

    /**
     * Result of a linking step, delivered on the main thread.
     */
    public interface LinkCallback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }

    /**
     * 30000 ms is 30 seconds; if no sensor turns up by then, the pending callback fails with the
     * not-found message.
     */
    private static final long SEARCH_TIMEOUT_MS = 30000;

    private final AppContext mAppContext;
    private final BrandingManager mBrandingManager;
    /**
     * A handler separate from mMainHandler, so onDestroy can drop every blink message without also
     * dropping posted link results.
     */
    private final Handler mBlinkingHandler = new Handler(Looper.getMainLooper());
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ILinkSensorActivity mLinkSensorActivity;
    /**
     * Either created by initUnlinkedContainer or given to reconnect; set back to null by
     * clearLinkingContainer.
     */
    private Container mLinkingContainer;
    /**
     * Kept even when no link is pending, so a sensor found while step 1 is shown can be linked at
     * once later.
     */
    private Sensor mFoundSensor;
    /**
     * Non-null only from startLinking until the sensor is found, the timeout fires or cancelSearch
     * runs.
     */
    private LinkCallback mPendingLink;
    /**
     * false only after reconnect; cancelLinkingContainer unlinks and forgets the container only
     * while this is true.
     */
    private boolean mIsNewContainer = true;
    private boolean mSearching;

    /**
     * One listener instance, so startScan always receives the same object.
     */
    private final DeviceManager.ScanListener mScanListener = this::onSensorFound;

    private final Runnable mSearchTimeout = new Runnable() {
        @Override
        public void run() {
            // The callback is copied first, because cancelSearch sets mPendingLink to null.
            LinkCallback callback = mPendingLink;
            cancelSearch();
            if (callback != null) {
                callback.onFailure(new IllegalStateException(mAppContext.getString(R.string.link_sensor_not_found)));
            }
        }
    };

    public LinkSensorPresenter(AppContext appContext, BrandingManager brandingManager) {
        mAppContext = appContext;
        mBrandingManager = brandingManager;
    }

    private ContainerManager containerManager() {
        return SystemManager.shared().getContainerManager();
    }

    /**
     * Wraps a LinkCallback so that each result is posted to the main thread. With a null callback,
     * success is dropped and failure is only logged.
     */
    private Callback toCallback(LinkCallback linkCallback) {
        return new Callback() {
            @Override
            public void onSuccess() {
                if (linkCallback != null) mMainHandler.post(linkCallback::onSuccess);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("Linking step failed", throwable);
                if (linkCallback != null) mMainHandler.post(() -> linkCallback.onFailure(throwable));
            }
        };
    }

    @Override
    public void onStart() {
        // Without an argument, the wizard opens at view 0.
        onStart(0);
    }

    @Override
    public void onStart(int linkInstructionsNumber) {
        // Without a host there is nothing to brand or display, so the call is ignored.
        if (mLinkSensorActivity == null) {
            return;
        }
        mLinkSensorActivity.applyBranding(mBrandingManager.getBrandingConfiguration().getMyInstrumentListBrandingConfiguration());
        mLinkSensorActivity.displayView(linkInstructionsNumber);
    }

    @Override
    public void onDestroy() {
        // Stops any scan and timeout, clears all pending blink messages and releases the host
        // reference.
        cancelSearch();
        mBlinkingHandler.removeCallbacksAndMessages(null);
        mLinkSensorActivity = null;
    }

    @Override
    public void setLinkSensorActivity(ILinkSensorActivity linkSensorActivity) {
        mLinkSensorActivity = linkSensorActivity;
    }

    @Override
    public void setIsNewContainer(boolean isNewContainer) {
        mIsNewContainer = isNewContainer;
    }

    @Override
    public Container onCustomizeSensor() {
        return mLinkingContainer;
    }

    /**
     * Makes the new container (kept on the phone until it is put to the server) unless one is
     * being linked already; returns its identifier.
     */
    @Override
    public String initUnlinkedContainer() {
        // Only the first call creates a container; later calls return the same identifier until
        // clearLinkingContainer runs.
        if (mLinkingContainer == null) {
            BrandingConfiguration configuration = mBrandingManager.getBrandingConfiguration();
            mLinkingContainer = containerManager().createContainer();
            // The name comes from the branding configuration, falling back to the app's default
            // container name string.
            mLinkingContainer.setName(configuration.getConfigDefaultContainerNameOrFlavorDefault(mAppContext.getString(R.string.default_container_name)));
            mLinkingContainer.setContainerType(configuration.getInstrumentDetailsBrandingConfiguration().getDefaultItem());
            mIsNewContainer = true;
        }
        return mLinkingContainer.getIdentifier();
    }

    @Override
    public void putContainerToServer(LinkCallback callback) {
        // Saves whichever container is currently being linked, reporting the result through the
        // posted wrapper.
        containerManager().saveContainer(mLinkingContainer, toCallback(callback));
    }

    @Override
    public Handler getBlinkingHandler() {
        return mBlinkingHandler;
    }

    /**
     * A sensor blinks once its button is pressed and can be found from then on, so the search
     * starts while the first step is shown.
     */
    @Override
    public void startBlinkingSensor() {
        // The mSearching flag keeps step 1's repeated onResume calls from starting a second scan.
        if (!mSearching) {
            mSearching = true;
            SystemManager.shared().getDeviceManager().startScan(mScanListener);
        }
    }

    @Override
    public void stopBlinkingSensor() {
        // While a link is pending, the scan keeps running even when step 1 pauses, so the search
        // survives moving on to step 2.
        if (mPendingLink == null) {
            cancelSearch();
        }
    }

    @Override
    public BrandingConfiguration getBrandingConfiguration(int linkingFragment) {
        return mBrandingManager.getBrandingConfiguration().getAddNewInstrumentBrandingConfiguration();
    }

    @Override
    public void onFailRetry() {
        // Retry shows view 2 again, which starts the link attempt afresh.
        if (mLinkSensorActivity != null) mLinkSensorActivity.displayView(2);
    }

    @Override
    public void onFailCancel() {
        // A null callback here means the unlink result is only logged if it fails.
        cancelLinkingContainer(mLinkingContainer, null);
        // The screen is closed only when the host is an Activity.
        if (mLinkSensorActivity instanceof Activity) ((Activity) mLinkSensorActivity).finish();
    }

    @Override
    public void startLinking(LinkCallback linkCallback) {
        // The container already has a device, so the callback succeeds at once and synchronously,
        // with no search.
        if (mLinkingContainer != null && mLinkingContainer.getDevice() != null) {
            linkCallback.onSuccess();
            return;
        }
        initUnlinkedContainer();
        mPendingLink = linkCallback;
        // Example: the user presses the sensor button on step 1, the scan reports it with no link
        // pending, and it is stored. Tapping Next then reaches this branch and links immediately,
        // without starting a scan or a timeout.
        if (mFoundSensor != null) {
            onSensorFound(mFoundSensor);
            return;
        }
        startBlinkingSensor();
        // The timeout is armed after the scan starts; cancelSearch or a found sensor removes it.
        mMainHandler.postDelayed(mSearchTimeout, SEARCH_TIMEOUT_MS);
    }

    private void onSensorFound(Sensor sensor) {
        Log.i("Sensor found: " + sensor.getSerialNumber());
        mFoundSensor = sensor;
        LinkCallback callback = mPendingLink;
        if (callback == null) {
            return;
        }
        // Clears mPendingLink and stops the scan, so further scan reports cannot start a second
        // link.
        cancelSearch();
        // Back stays disabled during the link and the save; the step 2 fragment enables it again
        // on either result.
        if (mLinkSensorActivity != null) mLinkSensorActivity.setBackEnabled(false);
        // Two stages: first the link, and on success the save. A failure at either stage reaches
        // the caller's callback.
        linkContainer(mLinkingContainer, new LinkCallback() {
            @Override
            public void onSuccess() {
                putContainerToServer(callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void linkContainer(Container container, LinkCallback linkCallback) {
        // Links to the sensor last reported by the scan, not to a sensor passed in.
        containerManager().linkContainer(container, mFoundSensor, toCallback(linkCallback));
    }

    @Override
    public void cancelSearch() {
        // Safe to call repeatedly: the scan is stopped only if one is running.
        mMainHandler.removeCallbacks(mSearchTimeout);
        mPendingLink = null;
        if (mSearching) {
            mSearching = false;
            SystemManager.shared().getDeviceManager().stopScan();
        }
    }

    @Override
    public void cancelLinkingContainer(Container container, LinkCallback linkCallback) {
        cancelSearch();
        // Only a newly created container is unlinked and forgotten; a container being reconnected
        // is left as it is.
        if (container != null && mIsNewContainer) {
            containerManager().unlinkContainer(container, toCallback(linkCallback));
            clearLinkingContainer();
        }
    }

    /**
     * Lets the given container's sensor connect again; succeeds once it is connected.
     */
    @Override
    public void reconnect(Container container, LinkCallback linkCallback) {
        // No scan is run here: the result is decided right away, and synchronously, from the
        // device's current connection state.
        mLinkingContainer = container;
        mIsNewContainer = false;
        Device device = container.getDevice();
        if (device != null) {
            // Auto-connect is turned on even when the call then reports failure.
            device.setAutoConnect(true);
        }
        if (device != null && device.isConnected()) {
            linkCallback.onSuccess();
        } else {
            linkCallback.onFailure(new IllegalStateException(mAppContext.getString(R.string.link_sensor_not_found)));
        }
    }

    @Override
    public void clearLinkingContainer() {
        // Returns to the state before any linking, so the next initUnlinkedContainer makes a fresh
        // container.
        mLinkingContainer = null;
        mFoundSensor = null;
        mIsNewContainer = true;
    }

    @Override
    public Container getLinkingContainer() {
        return mLinkingContainer;
    }
}
