package com.ralrovo;

import android.content.Context;

import io.ralrovo.logger.Log;

import java.util.Date;

/**
 * Proximity of the linked sensors: once initialized with the proximity service on, every linked device whose
 * sensor is in reach dates its container's last proximity.
 */
public final class LocationManager {

    private final LocationManagerConfig config;

    LocationManager(Context context, LocationManagerConfig config) {
        this.config = config != null ? config : new LocationManagerConfig();
    }

    void initialize() {
        if (!config.isProximityServiceEnabled()) {
            return;
        }
        BLEManager bleManager = SystemManager.shared().getBLEManager();
        for (Device device : SystemManager.shared().getDeviceManager().getDevices()) {
            boolean near = bleManager != null && bleManager.getSensorFromSerialNumber(device.getSerialNumber()) != null;
            if (near && device.getContainer() != null) {
                device.getContainer().getTag().setLastProximityDate(new Date());
            }
        }
        Log.i("LocationManager: proximity checked");
    }
}
