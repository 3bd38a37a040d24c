/*
 * Holds the SDK's one process-wide manager and builds its parts once. startWithConfig checks the
 * Config and marks the manager started. It then creates the cloud, device, container and location
 * managers. When the cloud has a user, it also loads saved data and resumes any pending OTAU deep
 * link, and when BLE is supported it wires a BLEManager with listeners. Until that start succeeds,
 * shared() returns null, so every path that goes through it, such as the documents directory and
 * restartApp, needs startWithConfig to have run first.
 */
package com.ralrovo;

import android.content.Context;
import android.content.Intent;

import io.ralrovo.logger.Log;
import io.ralrovo.sulley.routines.Editable;
import io.ralrovo.sulley.sensor.Sensor;

import java.io.File;
import java.io.Serializable;

public final class SystemManager implements Serializable {

    private static final long serialVersionUID = 1;

    private Config config = null;
    /**
     * Set true only at the end of startWithConfig, after all managers and the BLE listeners exist;
     * nothing in this class sets it back to false.
     */
    private Boolean ready = false;
    private Cloud cloud = null;
    private BLEManager bleManager = null;
    private DeviceManager deviceManager = null;
    private ContainerManager containerManager = null;
    private LocationManager locationManager = null;
    /**
     * Static so it can be stored before the manager starts; startWithConfig passes it to the
     * container manager for recovery, and only when the cloud already has a user.
     */
    private static String otauDeepLink = null;

    private static final String DATABASE_NAME = "database_ralrovo";

    public static String getOTAUDeepLink() {
        return otauDeepLink;
    }

    public static void setOTAUDeepLink(String otauDeepLink) {
        SystemManager.otauDeepLink = otauDeepLink;
    }

    /**
     * Returns the app-private directory named ralrovo from the configured context, which Android
     * creates if it is absent; because it goes through shared(), the manager must be started
     * first.
     */
    static File applicationHiddenDocumentsDirectory() {

        return SystemManager.shared().getConfig().getContext().getDir("ralrovo", Context.MODE_PRIVATE);
    }

    public static String getVersion() {
        return "2.8.0.1";
    }

    /**
     * The Singleton holder for SystemManager, ensures that only one instance of the SystemManager will exist.
     * This initializes a lazy loading on demand Singleton.
     */
    private static class SystemManagerHolder
    {
        public static final SystemManager INSTANCE = new SystemManager();
    }

    private static class SystemManagerTracker {
        /**
         * Gate read by shared(): startWithConfig sets it once and nothing here resets it, so a
         * second start returns early.
         */
        public static Boolean started = false;
    }

    /**
     * Retrieves the singular instance of SystemManager
     * @return - A singular instance of SystemManager provided that the SystemManager
     * has been started.
     */
    public static SystemManager shared() {

        // Before a successful start, callers get null rather than the unconfigured holder
        // instance.
        if (!SystemManagerTracker.started) {
            return null;
        }

        return SystemManagerHolder.INSTANCE;
    }

    private SystemManager() {
        // prevent instantiation of external objects
    }

    /* Bluestream Object Accessors */

    BLEManager getBLEManager() {
        return this.bleManager;
    }
    public LocationManager getLocationManager() {
        return this.locationManager;
    }
    public ContainerManager getContainerManager() {
        return this.containerManager;
    }
    public DeviceManager getDeviceManager() {
        return this.deviceManager;
    }
    public Cloud getCloud() {
        return this.cloud;
    }

    public Config getConfig() {
        return this.config;
    }

    public Boolean isReady() {
        return this.ready;
    }

    /**
     * Null when BLE is not supported, because bleManager is only built in the BLE branch of
     * startWithConfig.
     */
    public RealtimeMode getRealtimeMode() {
        if (this.getBLEManager() != null) {
            return this.getBLEManager().getRealtimeMode();
        }
        return null;
    }

    /**
     * Used to initialize the singular instance of SystemManager.  Must be initialized to use any
     * functionality within Bluestream Android SDK.  Calls after the first successful start are ignored.
     * @param config - a Config instance with a context, account tag and logger config
     */
    public static void startWithConfig(Config config) {

        Log.d("SystemManager: Started");

        if (SystemManagerTracker.started) {
            return;
        }

        if (config == null) {
            Log.e("SystemManager: Config object missing. Terminating early.");
            return;
        }

        if (!(config instanceof Config)) {
            Log.e("SystemManager: Config cannot be inherited. Terminating early.");
            return;
        }

        if (config.getContext() == null) {
            Log.e("SystemManager: Missing context.  Terminating early.");
            return;
        }

        if (config.getAccountTag() == null) {
            Log.e("SystemManager: Missing account tag.  Terminating early.");
            return;
        }

        if (config.getLoggerConfig() == null) {
            Log.e("SystemManager: Missing logger config.  Terminating early.");
            return;
        }
        Log.configure(config.getLoggerConfig());

        // The manager keeps this Config built from the caller's, while the managers below read the
        // context, location config and remedy listener straight from the caller's object.
        final Config managerConfig = new Config(config);

        final SystemManager manager = SystemManagerHolder.INSTANCE;

        // Set before any manager is built, with config assigned right after, so any call to
        // shared() made while the managers below are constructed gets this instance with its
        // config in place.
        SystemManagerTracker.started = true;

        manager.config = managerConfig;
        manager.cloud = new Cloud();

        manager.deviceManager = new DeviceManager();
        manager.containerManager = new ContainerManager(config.getContext());
        manager.locationManager = new LocationManager(config.getContext(), config.getLocationManagerConfig());

        // Saved devices and containers, location start-up and deep-link recovery happen only when
        // the cloud reports a user; otherwise these managers are left as constructed.
        if (manager.getCloud().getUser() != null) {
            manager.deviceManager.loadDevices();
            manager.containerManager.loadContainers();
            manager.locationManager.initialize();

            if (SystemManager.getOTAUDeepLink() != null) {
                manager.containerManager.handleOTAUDeepLinkRecovery(SystemManager.getOTAUDeepLink());
            }
        }

        if (manager.config.getBLESupported()) {
            manager.bleManager = new BLEManager(config.getContext(), manager.config);
            manager.bleManager.setDataListener(new DefaultDataListener(manager.deviceManager));
            // Both callbacks map the sensor to its Device and broadcast only when that device
            // belongs to a container, sending the same characteristic UUID string under two
            // different actions.
            manager.bleManager.setEditableListener(new Editable.Listener() {
                @Override
                public void didConfirmEditableSettings(Sensor sensor) {
                    Log.i("Confirmed Editable Settings");

                    Device device = manager.getDeviceManager().getDeviceFromSensor(sensor);

                    if (device != null && device.getContainer() != null) {
                        BroadcastManager.sendBroadcast("com.ralrovo.container.editablesettings.confirmed", device.getContainer(), "00002a23-0000-1000-8000-00805f9b34fb",  null);
                    }
                }

                @Override
                public void didFailConfirmEditableSettings(Sensor sensor) {
                    Log.i("Failed to confirm Editable Settings");

                    Device device = manager.getDeviceManager().getDeviceFromSensor(sensor);

                    if (device != null && device.getContainer() != null) {
                        BroadcastManager.sendBroadcast("com.ralrovo.container.editablesettings.failed", device.getContainer(), "00002a23-0000-1000-8000-00805f9b34fb",  null);
                    }
                }
            });

            manager.bleManager.setSensorLifecycleListener(new SensorLifecycleAdapter(manager.deviceManager));
            manager.bleManager.setRemedyListener(config.getRemedyListener());

            // Links each device loaded above to the BLE sensor with the same serial number, so
            // this loop has to come after loadDevices.
            for (Device device : manager.deviceManager.getDevices()) {
                device.setSensor(manager.bleManager.getSensorFromSerialNumber(device.getSerialNumber()));
            }
        }

        // Marked ready after all managers and BLE wiring exist, and before the cloud sync is
        // started.
        manager.ready = true;

        if (manager.getCloud().getUser() != null) {
            // The refresh rate from the caller's Config is applied before the sync manager is
            // started.
            manager.getCloud().getSyncManager().setCloudRefreshRate(config.getCloudRefreshRate());
            manager.getCloud().getSyncManager().start();

            if (manager.config.getBLESupported()) {

            }
        }
    }

    /**
     * Java serialization calls this after reading a SystemManager, so a deserialized copy is
     * replaced by the shared instance, or by null if the manager has not started.
     */
    protected Object readResolve() {
        return SystemManager.shared();
    }

    /**
     * Relaunches the app's launch activity as a new task and kills the current process.
     */
    public static void restartApp() {

        // Depends on a started manager for its context.
        Context context = SystemManager.shared().getConfig().getContext();
        // makeRestartActivityTask builds an intent that launches the package's launcher activity
        // as a fresh task; the process then exits with status 0 so the relaunch begins in a new
        // process.
        Intent restartIntent = Intent.makeRestartActivityTask(context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName())
                        .getComponent());

        context.startActivity(restartIntent);

        Runtime.getRuntime().exit(0);
    }
}
