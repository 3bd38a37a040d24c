/*
 * Mutable settings holder with plain accessors and no validation. Other SDK classes read values
 * from it, such as the sync interval that Cloud passes to its sync manager at sign-in and the
 * realtime flag that BLEManager reads once. The copy constructor gives the SDK its own instance,
 * so setter calls on the caller's object afterwards do not reach it. Several settings have a
 * setter but no getter in this class.
 */
package com.ralrovo;

import android.content.Context;

import io.ralrovo.logger.models.LoggerConfig;
import io.ralrovo.sulley.routines.RoutineConfig;
import io.ralrovo.sulley.sensor.StateProvider;

/**
 * SDK settings handed to {@link SystemManager#startWithConfig(Config)}, which keeps a copy.
 */
public final class Config {

    public enum Server {
        SERVER_PRODUCTION,
        SERVER_DEVELOPMENT,
        SERVER_STAGING
    }

    private Context context;
    private String accountTag;
    private LoggerConfig loggerConfig;
    private boolean realtimeMode;
    /**
     * Production unless setServer picks another server.
     */
    private Server server = Server.SERVER_PRODUCTION;
    private RemedyListener remedyListener;
    private RoutineConfig routineConfig;
    private SettingsProvider settingsProvider;
    private StateProvider stateProvider;
    private String notificationsAppName;
    /**
     * A fresh LocationManagerConfig by default, so the getter returns non-null unless null was
     * set.
     */
    private LocationManagerConfig locationManagerConfig = new LocationManagerConfig();
    /** Minutes between two cloud syncs. */
    private float cloudRefreshRate = 5f;
    private boolean enableOverTheAirUpdate;
    /**
     * Every DeviceType is supported unless a narrower array is set.
     */
    private Device.DeviceType[] supportedDeviceTypes = Device.DeviceType.values();
    private String sweetBlueLicenseKey;

    public Config() {
    }

    /**
     * Copies field by field. Objects and the device-type array are shared with the source rather
     * than duplicated, so changing an element of that array, or the state of a shared listener,
     * shows in both.
     */
    public Config(Config other) {
        context = other.context;
        accountTag = other.accountTag;
        loggerConfig = other.loggerConfig;
        realtimeMode = other.realtimeMode;
        server = other.server;
        remedyListener = other.remedyListener;
        routineConfig = other.routineConfig;
        settingsProvider = other.settingsProvider;
        stateProvider = other.stateProvider;
        notificationsAppName = other.notificationsAppName;
        locationManagerConfig = other.locationManagerConfig;
        cloudRefreshRate = other.cloudRefreshRate;
        enableOverTheAirUpdate = other.enableOverTheAirUpdate;
        supportedDeviceTypes = other.supportedDeviceTypes;
        sweetBlueLicenseKey = other.sweetBlueLicenseKey;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Cloud opens its preferences and BroadcastManager sends through this context, taken from
     * SystemManager's config. It must therefore be set before either is used.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public String getAccountTag() {
        return accountTag;
    }

    /**
     * Sent as accountTag in the sign-up body.
     */
    public void setAccountTag(String accountTag) {
        this.accountTag = accountTag;
    }

    public LoggerConfig getLoggerConfig() {
        return loggerConfig;
    }

    public void setLoggerConfig(LoggerConfig loggerConfig) {
        this.loggerConfig = loggerConfig;
    }

    /**
     * BLEManager reads this once at construction: true maps to REALTIME_MODE_ON and false to
     * REALTIME_MODE_OFF.
     */
    public boolean getRealtimeMode() {
        return realtimeMode;
    }

    public void setRealtimeMode(boolean realtimeMode) {
        this.realtimeMode = realtimeMode;
    }

    public Server getServer() {
        return server;
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public RemedyListener getRemedyListener() {
        return remedyListener;
    }

    public void setRemedyListener(RemedyListener remedyListener) {
        this.remedyListener = remedyListener;
    }

    public void setRoutineConfig(RoutineConfig routineConfig) {
        this.routineConfig = routineConfig;
    }

    public void setSettingsProvider(SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public void setStateProvider(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    public String getNotificationsAppName() {
        return notificationsAppName;
    }

    /**
     * Sent as appName in the sign-up body.
     */
    public void setNotificationsAppName(String notificationsAppName) {
        this.notificationsAppName = notificationsAppName;
    }

    public LocationManagerConfig getLocationManagerConfig() {
        return locationManagerConfig;
    }

    public void setLocationManagerConfig(LocationManagerConfig locationManagerConfig) {
        this.locationManagerConfig = locationManagerConfig;
    }

    /**
     * Cloud passes this to SyncManager.setCloudRefreshRate at each sign-in.
     */
    public float getCloudRefreshRate() {
        return cloudRefreshRate;
    }

    /** @param cloudRefreshRate minutes between two cloud syncs */
    public void setCloudRefreshRate(float cloudRefreshRate) {
        this.cloudRefreshRate = cloudRefreshRate;
    }

    public void setEnableOverTheAirUpdate(boolean enableOverTheAirUpdate) {
        this.enableOverTheAirUpdate = enableOverTheAirUpdate;
    }

    public Device.DeviceType[] getSupportedDeviceTypes() {
        return supportedDeviceTypes;
    }

    public void setSupportedDeviceTypes(Device.DeviceType[] supportedDeviceTypes) {
        // The array is stored as given, not copied.
        this.supportedDeviceTypes = supportedDeviceTypes;
    }

    public void setSweetBlueLicenseKey(String sweetBlueLicenseKey) {
        this.sweetBlueLicenseKey = sweetBlueLicenseKey;
    }

    /** The sensors of this SDK are Bluetooth LE devices. */
    public boolean getBLESupported() {
        return true;
    }
}
