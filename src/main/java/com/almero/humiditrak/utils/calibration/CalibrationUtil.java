package com.almero.humiditrak.utils.calibration;

import com.ralrovo.Container;
import com.ralrovo.Device;

/**
 * Applies the humidity offsets a calibration stored in the container's metadata: the low offset
 * at 32 %RH and the high offset at 75 %RH, interpolated in between (a one-point calibration stores
 * the same offset twice).
 */
public class CalibrationUtil {

    private static final float LOW_POINT = 32f;
    private static final float HIGH_POINT = 75f;

    private CalibrationUtil() {
    }

    /** The container's humidity reading, calibrated when a device is linked, as the alerts compare it. */
    public static float getCalibratedHumidity(Container container, float humidity) {
        return container.getDevice() != null ? getCalibratedHumidity(container.getDevice(), humidity) : humidity;
    }

    public static float getCalibratedHumidity(Device device, float humidity) {
        Container container = device.getContainer();
        if (container == null) {
            return humidity;
        }
        float low = (float) container.getMetadataDouble("CALIBRATIONLOWOFFSET", 0);
        float high = (float) container.getMetadataDouble("CALIBRATIONHIGHOFFSET", 0);
        return humidity + low + (high - low) * (humidity - LOW_POINT) / (HIGH_POINT - LOW_POINT);
    }
}
