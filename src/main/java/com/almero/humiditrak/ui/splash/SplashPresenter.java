package com.almero.humiditrak.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.ralrovo.Callback;
import com.ralrovo.Cloud;
import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.crashlytics.android.Crashlytics;
import com.almero.humiditrak.app.AppConfig;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.repository.AndroidServices;
import com.almero.humiditrak.repository.PermissionsCallback;
import com.almero.humiditrak.ui.base.BasePresenter;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.utils.LaunchSyncHelper;
import com.almero.humiditrak.utils.LaunchSyncHelperCallback;
import com.almero.humiditrak.utils.SpCache;

import io.ralrovo.logger.Log;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Drives startup. After the splash ends it checks services and battery optimization, initializes
 * the framework off the main thread, syncs logged-in users, then routes to instruments or login.
 * mSplashActivity is cleared once routed, so later callbacks do nothing.
 */
public class SplashPresenter extends BasePresenter implements ISplashPresenter {
    /**
     * Compared case-insensitively against Build.MANUFACTURER.
     */
    private static String AMAZON_MANUFACTURER_NAME = "Amazon";
    private ISplashActivity mSplashActivity;
    private AndroidServices mAndroidServices;

    // region Injection

    /**
     * Dependencies
     */
    AppContext mAppContext;
    BrandingManager mBrandingManager;

    @Inject
    public SplashPresenter(AppContext mAppContext, ISplashActivity activity, AndroidServices androidServices, BrandingManager brandingManager) {
        this.mSplashActivity = activity;
        this.mAndroidServices = androidServices;
        this.mAppContext = mAppContext;
        this.mBrandingManager = brandingManager;
    }

    // endregion

    // region Public Methods

    @Override
    public ISplashActivity getActivity() {
        return mSplashActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mAndroidServices.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOpenApp() {

        // initializeFramework runs on an IO thread. Everything from doOnSuccess onward runs on the
        // main thread because it touches the activity.
        Single.create(emitter -> {

            mAppContext.initializeFramework();

            // The emitted object only signals completion. Its value is never read.
            emitter.onSuccess(new Object());

        })
    // This happens on the IO Thread!
        .subscribeOn(Schedulers.io())

    // This happens on the Main Thread
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(result -> {

            // Just in case the activity that started the Splash screen didn't initialize the SystemManager, do it here.
            mAppContext.initSystemManger();

            // This is performed here because the framework needs to be initialized before we ask it for this information.
            if (checkServerTarget()) {

                // Only logged-in users sync before leaving. Everyone else goes straight to
                // openAppCallback, which routes them to login.
                if (SystemManager.shared().getCloud().getUserStatus() == Cloud.UserState.USER_STATE_LOGGED_IN) {

                    // FIXME: May want to move this and pass this in to component creator
                    LaunchSyncHelper launchSyncHelper = new LaunchSyncHelper(mAppContext);

                    // When sync fails, openAppCallback's failure path routes the user on.
                    launchSyncHelper.syncOnce(new LaunchSyncHelperCallback() {
                        @Override
                        public void syncCompleted() {

                        //TODO: WE MAY NEED A WAY TO OVERWRITE THE FRAMEWORK FLAVOR HERE.
                            SplashBrandingConfiguration splashBrandingConfiguration = mBrandingManager.getBrandingConfiguration().getSplashBrandingConfiguration();
                            splashBrandingConfiguration.setFrameworkSynced(true);

                            // Auto-connect is enabled for every container that has a device.
                            // Containers without one are skipped.
                            for (Container container : SystemManager.shared().getContainerManager()
                                    .getContainers()) {

                                if (container.getDevice() != null) {
                                    container.getDevice().setAutoConnect(true);
                                }
                            }

                            // Now that we have synchronized with the framework we can make the UISyncManager.
                            mAppContext.initializeUISyncManager(splashBrandingConfiguration, openAppCallback);
                        }

                        @Override
                        public void syncFailed(Throwable throwable) {

                            //TODO: PRESENT RETRY FOR USER?
                            Log.e(throwable.getMessage());
                            openAppCallback.onFailure(throwable);
                        }
                    });
                } else {
                    this.openAppCallback.onSuccess();
                }
            }

        })

    // This is executed in the event that an error occurred
        .doOnError(
        throwable -> {
            // Receives errors from initializeFramework and anything thrown in doOnSuccess.
            this.openAppCallback.onFailure(throwable);
        })
        .subscribe(result -> { }, throwable -> { /* handled in doOnError */ });
    }

    @Override
    public void onSplashEnd() {
        // The view is cast to Activity, so the presenter only works with an Activity-backed view.
        mAndroidServices.confirmRequiredServices((Activity) mSplashActivity, new PermissionsCallback() {
            @Override
            public void onPermissionCheckComplete() {
                super.onPermissionCheckComplete();
                // On the dialog path, start resumes when the activity's onActivityResult calls
                // onOpenApp. Otherwise the app opens directly.
                if (shouldRequestBatteryOptimizationDisabling((Activity) mSplashActivity)) {
                    SpCache.putBoolean("PREF_IS_BATTERY_OPTIMIZATION_DISABLING_REQUESTED", true);
                    mSplashActivity.requestBatteryOptimizationDisabling();
                } else {
                    onOpenApp();
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Apply Branding
        SplashBrandingConfiguration splashBrandingConfiguration = mBrandingManager.getBrandingConfiguration().getSplashBrandingConfiguration();
        mSplashActivity.applyBranding(splashBrandingConfiguration);

        // Cast to the concrete SplashActivity class, not just ISplashActivity.
        this.mAppContext.handleBranchDeepLinks((SplashActivity) mSplashActivity);
    }

    // endregion

    // region Inner Classes

    // This is the callback we pass to UISyncManager in the completion. This will be called when UISyncManager is loaded.
    Callback openAppCallback = new Callback() {

        @Override
        public void onFailure(Throwable throwable) {
            // Null means the user was already routed. This guards against navigating twice.
            if (mSplashActivity == null) {
                return;
            }
            // The framework's system manager could not be created
            if (SystemManager.shared() == null) {
                // The process is terminated right after the exception is recorded, so the
                // following return is never reached.
                Crashlytics.logException(new IllegalStateException("System manager failed to initialize"));
                Log.e("System manager failed to initialize");
                System.exit(1);
                return;
            }
            // Run This From The Main Thread
            if (Cloud.UserState.USER_STATE_LOGGED_IN == SystemManager.shared().getCloud().getUserStatus()) {
                Log.e("Failed to init UISyncManager: ", throwable);
                mSplashActivity.openMyInstrumentActivity();
            } else {
                mSplashActivity.openLoginActivity();
            }
            // Releasing and clearing the activity after routing makes later callback calls no-ops.
            mAndroidServices.releaseActivity();
            mSplashActivity = null;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            if (mSplashActivity == null) {
                Log.i("Attempted to handle openAppCallback, but mSplashActivity is NULL!!");
                return;
            }

            // Run This From The Main Thread
            if (Cloud.UserState.USER_STATE_LOGGED_IN == SystemManager.shared().getCloud().getUserStatus()) {
                mSplashActivity.openMyInstrumentActivity();
            } else {
                mSplashActivity.openLoginActivity();
            }
            mAndroidServices.releaseActivity();
            mSplashActivity = null;
        }
    };

    // endregion

    // region Private Helpers

    private boolean checkServerTarget() {
        // -1 means no target is stored yet. The first launch stores the current target and counts
        // as unchanged. Example: stored 0 with a current ordinal of 1 counts as changed and
        // triggers logout.
        int lastServer = SpCache.getInt("PREF_LAST_SERVER_TARGET", -1);
        lastServer = saveServerTargetIfMissing(lastServer);
        if (isServerTargetChanged(lastServer)) {
            saveLastServer();
            SystemManager.shared().getCloud().logout(new Callback() {
                @Override
                public void onSuccess() {
                    mSplashActivity.openLoginActivity();
                }
            });
            // Returning false skips sync and openAppCallback. Navigation to login comes only from
            // the logout callback.
            return false;
        }
        return true;
    }

    private boolean isAmazonDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase(AMAZON_MANUFACTURER_NAME);
    }

    private boolean isServerTargetChanged(int lastServer) {
        // Compares enum ordinals, so reordering the server constants looks like a target change
        // and logs users out.
        return lastServer != AppConfig.server.ordinal();
    }

    private void saveLastServer() {
        SpCache.putInt("PREF_LAST_SERVER_TARGET", AppConfig.server.ordinal());
    }

    private int saveServerTargetIfMissing(int lastServer) {
        if (lastServer == -1) {
            saveLastServer();
            lastServer = AppConfig.server.ordinal();
        }
        return lastServer;
    }

    private boolean shouldRequestBatteryOptimizationDisabling(Activity splashActivity) {
        // Below API 23, or on Amazon devices, the user is never asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isAmazonDevice()) {
            return false;
        }
        PowerManager powerManager = (PowerManager) splashActivity.getSystemService(Context.POWER_SERVICE);
        boolean isIgnoringBatteryOptimizationDisabled = powerManager.isIgnoringBatteryOptimizations(splashActivity.getPackageName());
        boolean isBatteryOptimizationDisablingRequested =
                SpCache.getBoolean("PREF_IS_BATTERY_OPTIMIZATION_DISABLING_REQUESTED", false);
        // Asks once, while the app is not yet exempt from battery optimization.
        return !isIgnoringBatteryOptimizationDisabled && !isBatteryOptimizationDisablingRequested;
    }

    // endregion
}
