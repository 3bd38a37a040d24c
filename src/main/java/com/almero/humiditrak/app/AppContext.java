/*
 * Sets up the app process: onCreate builds the Dagger application component, takes shared services
 * from it, configures logging and a notification channel, and counts started activities to move a
 * StateProvider and the sync controller between foreground and background. The device framework is
 * started on demand: initSystemManger calls initializeFramework when needed, which builds a
 * Config, passes it to SystemManager.startWithConfig and then builds the framework component from
 * that same config. initializeUISyncManager creates or reuses the SyncController, which the
 * lifecycle callbacks and stopUISyncManager later resume or stop. Static helpers post local
 * notifications that open the container whose name is parsed from the notification text.
 */
package com.almero.humiditrak.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDexApplication;

import com.ralrovo.Callback;
import com.ralrovo.Cloud;
import com.ralrovo.Config;
import com.ralrovo.Container;
import com.ralrovo.Device;
import com.ralrovo.Foreground;
import com.ralrovo.LocationManagerConfig;
import com.ralrovo.SystemManager;
import com.crashlytics.android.Crashlytics;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.app.utils.SpecificSettingMeta;
import com.almero.humiditrak.injection.component.ApplicationComponent;
import com.almero.humiditrak.injection.component.DaggerApplicationComponent;
import com.almero.humiditrak.injection.component.DaggerFrameworkComponent;
import com.almero.humiditrak.injection.component.FragmentSingletonsComponent;
import com.almero.humiditrak.injection.component.FrameworkComponent;
import com.almero.humiditrak.injection.module.ApplicationModule;
import com.almero.humiditrak.injection.module.FrameworkModule;
import com.almero.humiditrak.newarchitecture.RemedyListenerAdapter;
import com.almero.humiditrak.newarchitecture.SettingsProviderImpl;
import com.almero.humiditrak.newarchitecture.di.AppInjector;
import com.almero.humiditrak.newarchitecture.utils.BatteryMonitor;
import com.almero.humiditrak.synchronization.controllers.SyncController;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_tabs.InstrumentTabsActivity;
import com.almero.humiditrak.ui.splash.SplashActivity;
import com.almero.humiditrak.ui.splash.SplashBrandingConfiguration;
import com.almero.humiditrak.utils.AppForeground;
import com.almero.humiditrak.utils.DatabaseUtil;
import com.almero.humiditrak.utils.LogUtils;
import com.almero.humiditrak.utils.NotificationCleaner;
import com.almero.humiditrak.utils.NotificationUtils;
import com.almero.humiditrak.utils.SpCache;
import com.google.firebase.FirebaseApp;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.ralrovo.logger.Log;
import io.ralrovo.logger.models.LoggerConfig;
import io.ralrovo.sulley.routines.RoutineConfig;
import io.ralrovo.sulley.sensor.StateProvider;
import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

/**
 * @description: This app context
 */
public class AppContext extends MultiDexApplication implements HasActivityInjector {

    /**
     * Set by the constructor, so it holds the application object Android creates; getContext
     * constructs a new one only if this is still null.
     */
    private static AppContext instance;
    /**
     * Word searched for in notification text; the container name is taken from the text in front
     * of it.
     */
    private static String DETECTED_SPLITTER_KEY = "detected";
    private Fabric mFabric;
    private Foreground mForeground;
    private Branch mBranch;
    private FirebaseApp mFirebaseApp;
    private SpCache mSpCache;
    private DatabaseUtil mDatabaseUtil;
    private LoggerConfig loggerConfig;

    private ApplicationComponent mApplicationComponent;
    private FragmentSingletonsComponent mFragmentSingletonsComponent;
    private FrameworkComponent mFrameworkComponent;
    private SystemManager mSystemManager;
    private BrandingManager mBrandingManager;
    private SyncController syncController;

    /**
     * Number of activities between onStart and onStop; moving to 1 or to 0 marks the switch
     * between foreground and background.
     */
    private int activityReferences = 0;
    /**
     * Starts true, so the first activity start at launch does not count as a return to foreground;
     * only a start after every activity has stopped does.
     */
    private boolean isInForeground = true;

    /**
     * The same object is handed to the framework Config in initializeFramework and switched by the
     * lifecycle callbacks, so the framework sees every foreground and background change.
     */
    private StateProvider stateProvider = new StateProvider();

    @Inject DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;


    public AppContext() {
        instance = this;
    }

    /**
     * Keeps the trimmed text before the marker and also drops the one character just before it;
     * for example "Garage detected motion" gives indexOf 7, substring(0, 6) = "Garage". Returns
     * null when the marker is absent (-1) or is at position 0.
     */
    private static String defineContainerName(String content) {
        String result = null;
        int splitPosition = content.indexOf(DETECTED_SPLITTER_KEY);
        if (splitPosition >= 1) {
            result = content.substring(0, splitPosition - 1).trim();
        }
        return result;
    }

    /**
     * Case-insensitive match over the framework's containers, skipping unnamed ones; returns null
     * when no container matches or when two or more do. A null name never matches, because
     * equalsIgnoreCase(null) is false.
     */
    public static Container findContainerByName(String name) {
        Container result = null;
        for (Container container : SystemManager.shared().getContainerManager().getContainers()) {
            if (!TextUtils.isEmpty(container.getName()) && container.getName().equalsIgnoreCase(name)) {
                if (result == null) {
                    result = container;
                } else {
                    // The name is ambiguous
                    result = null;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The cast needs the given context's application to be this class.
     */
    public static AppContext get(Context context) {
        return (AppContext) context.getApplicationContext();
    }

    /**
     * Usually returns the instance stored by the constructor; if there is none, it constructs one,
     * and that constructor stores itself.
     */
    public static AppContext getContext() {
        if (instance == null) {
            instance = new AppContext();
        }

        return instance;
    }

    /**
     * The same object is later passed to the framework in initializeFramework, so onCreate must
     * have set loggerConfig before the framework starts.
     */
    private LoggerConfig getLoggerConfig() {

        return new LoggerConfig()
                .enableConsoleLogging()
                .includeClassNames(true)
                .includeMethodNames(true)
                .includeLineNumbers(true);
    }

    /**
     * The beacon-mode flag is read from SpecificSettingMeta at the moment the framework is
     * configured, so later changes need a new framework start to apply.
     */
    private RoutineConfig getRoutineConfig() {
        RoutineConfig routineConfig = new RoutineConfig();
        SpecificSettingMeta meta = new SpecificSettingMeta();
        routineConfig.setBeaconModeEnabled(meta.isBeaconModeEnabled());
        return routineConfig;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public Branch getBranch() {
        return mBranch;
    }

    public DatabaseUtil getDatabaseUtil() {
        return mDatabaseUtil;
    }

    public Fabric getFabric() {
        return mFabric;
    }

    public Foreground getForeground() {
        return mForeground;
    }

    public SyncController getSyncController() {
        return syncController;
    }

    public SystemManager getSystemManager() {
        return mSystemManager;
    }

    public SpCache getmSpCache() {
        return mSpCache;
    }

    /**
     * A null id opens the instruments list; otherwise the tab screen opens for that container,
     * with its parent activities added so Back moves up. Request code 0 with FLAG_UPDATE_CURRENT
     * lets notifications that target the same activity share one PendingIntent, whose container_id
     * extra is replaced by the latest call.
     */
    private static PendingIntent prepareIntent(String containerId) {
        Intent intent;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        if (containerId == null) {
            intent = new Intent(getContext(), MyInstrumentActivity.class);
        } else {
            intent = new Intent(getContext(), InstrumentTabsActivity.class);
            intent.putExtra("container_id", containerId);
            stackBuilder.addParentStack(InstrumentTabsActivity.class);
        }
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Acts only when Branch is available, the session reports no error and the link carries
     * control parameters. The metadata key numberOfSecondsToEnableLogging turns on remote logging
     * for that many seconds, and a value that is not a number is only logged. The key otau hands
     * its value to SystemManager.
     */
    public void handleBranchDeepLinks(SplashActivity activity) {
        if (getBranch() != null) {
            // Handling Branch-Android-SDK based deep links
            getBranch().initSession((referringParams, linkProperties, error) -> {
                if (error == null) {
                    if (linkProperties != null && linkProperties.getControlParams() != null &&
                            linkProperties.getControlParams().size() > 0) {
                        // handle logging
                        if (referringParams.getMetadata().containsKey("numberOfSecondsToEnableLogging")) {
                            String value = referringParams.getMetadata().get("numberOfSecondsToEnableLogging");
                            try {
                                LogUtils.enableLoggingForPeriod(this, Integer.parseInt(value.trim()));
                                Log.i("Activated remote logging for " + value + " seconds");
                            } catch (NumberFormatException e) {
                                Log.e("Logging period is not a number: " + value);
                            }
                        }

                        // handle OTAU deep link
                        if (referringParams.getMetadata().containsKey("otau")) {
                            String value = referringParams.getMetadata().get("otau");
                            SystemManager.setOTAUDeepLink(value);
                            Log.i("OTAU deep link discovered " + value);
                        }
                    }
                } else {
                    Log.i(error.getMessage());
                }
            }, activity.getIntent().getData(), activity);
        }
    }

    /**
     * Starts the framework if needed, then checks the user state: with no manager or a logged-out
     * user the brand is updated with null; a logged-in user has their username set on crash
     * reports and the logging config refreshed. Other states do nothing.
     */
    public void initSystemManger() {
        if (mFrameworkComponent == null) {
            initializeFramework();
        }
        mSystemManager = mFrameworkComponent.provideSystemManager();

        if (mSystemManager == null || (Cloud.UserState.USER_STATE_LOGGED_OUT == mSystemManager.getCloud().getUserStatus())) {
            AppBrand.updateBrand(getApplicationContext(), null);
        } else if (Cloud.UserState.USER_STATE_LOGGED_IN == mSystemManager.getCloud().getUserStatus()) {
            Crashlytics.setUserEmail(mSystemManager.getCloud().getUser().getUsername());
            LogUtils.updateLoggingConfig(this);
            Log.i("********* Application Staring ********* ");
        }
    }

    /**
     * Must run after onCreate, because it reads loggerConfig and passes the shared stateProvider.
     * SystemManager is started with the config first, and the framework component is then built
     * from that same config.
     */
    public void initializeFramework() {
        Config config = new Config();
        config.setRealtimeMode(false); // setting realtime data off
        config.setServer(AppConfig.server);
        config.setContext(this);
        config.setAccountTag("+" + "SafeAndSound".toLowerCase());
        config.setLoggerConfig(loggerConfig);
        config.setRemedyListener(new RemedyListenerAdapter(this));
        config.setRoutineConfig(getRoutineConfig());
        config.setSettingsProvider(new SettingsProviderImpl());
        config.setStateProvider(stateProvider);

        LocationManagerConfig locationConfig = new LocationManagerConfig();
        locationConfig.setMainActivityClass(BaseActivity.class);
        locationConfig.setIconResource(R.mipmap.notification_material);
        String notificationApp = "com.ralrovo.safesound";
        notificationApp += "-android-prod";
        config.setNotificationsAppName(notificationApp);
        // The array holds only one device type, so the framework is told to support just TKL
        // devices.
        Device.DeviceType [] types = new Device.DeviceType [1];
        types[0] = Device.DeviceType.DEVICE_TYPE_TKL;
        locationConfig.setProximityServiceEnabled(true);
        config.setLocationManagerConfig(locationConfig);
        config.setCloudRefreshRate(0.5f);
        config.setEnableOverTheAirUpdate(true);
        config.setSupportedDeviceTypes(types);
        config.setSweetBlueLicenseKey("YOUR_SWEETBLUE_LICENSE_KEY");

        SystemManager.startWithConfig(config);
        mFrameworkComponent = DaggerFrameworkComponent.builder()
                .frameworkModule(new FrameworkModule(config))
                .build();
    }

    /**
     * There are three cases. An existing controller that is synced gets the callback at once. An
     * existing controller that is not synced is initialized again with only the callback, so the
     * earlier branding config stays. If there is no controller, one is taken from the application
     * component, which needs onCreate to have run.
     */
    public void initializeUISyncManager(SplashBrandingConfiguration config, Callback callback) {
        if (syncController != null) {
            if (syncController.isSynced()) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            } else {
                syncController.initialize(callback);
                return;
            }
        }
        syncController = mApplicationComponent.provideSyncController();
        syncController.initialize(config, mBrandingManager, callback);
    }

    private void registerLifecycleCallback() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ++activityReferences;
                // Because isInForeground starts true, this block is skipped on the first launch
                // and runs only when the app comes back after all activities stopped.
                if (activityReferences == 1 && !isInForeground) {
                    isInForeground = true;
                    stateProvider.toForegroundState();
                    if (syncController != null) {
                        syncController.syncNow();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                --activityReferences;
                // When the last activity stops, syncing pauses but the controller is kept, unlike
                // stopUISyncManager, so syncNow can resume it later.
                if (activityReferences == 0 && isInForeground) {
                    isInForeground = false;
                    stateProvider.toBackgroundState();
                    if (syncController != null) {
                        syncController.stopSyncing();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered first so the activity count is correct from the very first activity start.
        registerLifecycleCallback();
        AppInjector.init(this);
        AppForeground.init(this);

        // Logging is configured before the components are built, so messages they log go through
        // this config.
        loggerConfig = getLoggerConfig();
        Log.configure(loggerConfig);

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        mFirebaseApp = mApplicationComponent.provideFirebaseApp();
        mBranch = mApplicationComponent.provideBranch();
        mForeground = mApplicationComponent.provideForeground();
        mSpCache = mApplicationComponent.provideSpCache();
        mDatabaseUtil = mApplicationComponent.provideDatabaseUtil();
        mFabric = mApplicationComponent.provideFabric();
        mBrandingManager = mApplicationComponent.provideBrandingManager();

        // Saved email and password entries are removed from the preferences cache on every process
        // start.
        SpCache.remove("EMAIL");
        SpCache.remove("PASSWORD");

        // RxJava errors that have no subscriber to receive them are dropped here instead of
        // reaching RxJava's default handler, which would crash the process.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

        NotificationUtils.createNotificationChannel((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE), getString(R.string.app_name));
        registerActivityLifecycleCallbacks( new NotificationCleaner(new WeakReference<>(this)));
        // getContext() returns this instance, because the constructor has already stored it.
        BatteryMonitor batteryMonitor = new BatteryMonitor(getContext());
        batteryMonitor.init();
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Only swaps the component; the services that onCreate already took from the old component
     * stay in their fields.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

    /**
     * Dropping the reference makes the next initializeUISyncManager build a new controller with a
     * branding config.
     */
    public void stopUISyncManager() {
        if (syncController != null) {
            syncController.stopSyncing();
            syncController = null;
        }
    }

    public static void showLocalNotification(String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), "SafeAndSound");

        builder.setSmallIcon(R.mipmap.notification_material)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setColor(getContext().getResources().getColor(R.color.bs_notification_color))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setGroup("common_notifications");

        // If the name before "detected" matches no container, or matches more than one, the
        // notification opens the instruments list.
        Container container = findContainerByName(defineContainerName(content));
        builder.setContentIntent(prepareIntent(container != null ? container.getIdentifier() : null));
        // The id is random in 0 to 9999, seeded with the current time, so separate posts usually
        // do not replace each other, although two can still collide.
        Random generator = new Random(new Date().getTime());
        int notificationId = generator.nextInt(10000);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        notificationManager.notify(notificationId, builder.build());
    }
}
