/*
 * Sends SDK events as in-process local broadcasts through LocalBroadcastManager, using the context
 * of the shared SystemManager's config. sendBroadcast builds the intent from an action and
 * optional extras. sendDeviceBroadcast adds the device serial number and leaves the container
 * extras to sendBroadcast.
 */
package com.ralrovo;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Local broadcasts of the SDK. Extras: {@link #EXTRA_CONTAINER} holds the serial number of the container's linked
 * device, {@link #EXTRA_CONTAINER_ID} the container id, {@link #EXTRA_DEVICE} the device serial number (device
 * actions), {@link #EXTRA_CHARACTERISTIC} the sensor characteristic UUID.
 */
public final class BroadcastManager {

    public static final String CONTAINER_SYNCED_ACTION = "CONTAINER_SYNCED_ACTION";
    public static final String CONTAINER_ENV_DATA_SYNCED_ACTION = "CONTAINER_ENV_DATA_SYNCED_ACTION";
    public static final String CONTAINER_BATTERY_SYNCED_ACTION = "CONTAINER_BATTERY_SYNCED_ACTION";
    public static final String CONTAINER_ACC_READ_ACTION = "CONTAINER_ACC_READ_ACTION";
    public static final String CONTAINER_ACTIVITY_SYNCED_ACTION = "CONTAINER_ACTIVITY_SYNCED_ACTION";
    public static final String DEVICE_CONNECTED_ACTION = "DEVICE_CONNECTED_ACTION";
    public static final String DEVICE_DISCONNECTED_ACTION = "DEVICE_DISCONNECTED_ACTION";
    public static final String USER_SYNCED_ACTION = "USER_SYNCED_ACTION";

    public static final String EXTRA_CONTAINER = "com.ralrovo.container";
    public static final String EXTRA_CONTAINER_ID = "com.ralrovo.container.id";
    public static final String EXTRA_DEVICE = "com.ralrovo.device";
    public static final String EXTRA_CHARACTERISTIC = "com.ralrovo.characteristic";

    private BroadcastManager() {
    }

    public static void sendBroadcast(String action, Container container, String characteristicUuid, Bundle extras) {
        Intent intent = new Intent(action);
        // Caller extras go in first, so the container and characteristic extras added below
        // overwrite any caller keys with the same names.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A container with no linked device still gets its id, but EXTRA_CONTAINER is put as null.
        if (container != null) {
            intent.putExtra(EXTRA_CONTAINER, container.getLinkedDeviceSerialNumber());
            intent.putExtra(EXTRA_CONTAINER_ID, container.getIdentifier());
        }
        if (characteristicUuid != null) {
            intent.putExtra(EXTRA_CHARACTERISTIC, characteristicUuid);
        }
        // Needs SystemManager to have been started with a config whose context is set.
        LocalBroadcastManager.getInstance(SystemManager.shared().getConfig().getContext()).sendBroadcast(intent);
    }

    static void sendDeviceBroadcast(String action, Device device) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_DEVICE, device.getSerialNumber());
        // A device with no container sends its serial number but no container extras.
        sendBroadcast(action, device.getContainer(), null, extras);
    }
}
