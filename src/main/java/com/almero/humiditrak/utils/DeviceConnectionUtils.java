/*
 * Null-tolerant connection check: a missing device counts as not connected.
 */
package com.almero.humiditrak.utils;

import com.ralrovo.Device;

public class DeviceConnectionUtils {

    private DeviceConnectionUtils() {
    }

    public static boolean isConnected(Device device) {
        return device != null && device.isConnected();
    }
}
