/*
 * A sensor linked to a container. The serial number, type and hardware version are serialized; the
 * live Sensor, owning container, auto-connect flag and cloud connection sample are transient and
 * set at runtime. DeviceManager.register attaches the sensor, and setSensor and setAutoConnect
 * together decide when connect() is called. WriteController copies the sensor settings from the
 * container metadata to the sensor.
 */
package com.ralrovo;

import com.google.gson.annotations.SerializedName;

import io.ralrovo.sulley.routines.Editable;
import io.ralrovo.sulley.sensor.Sensor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sensor linked to a container. The cloud keeps its serial number, type and hardware version; the live sensor
 * is attached while the phone can reach it.
 */
public class Device {

    /**
     * Device(Sensor) always picks this type, and DeviceManager.startScan reports sensors only when
     * the config lists it.
     */
    public enum DeviceType {
        DEVICE_TYPE_TKL
    }

    /** Stored by ordinal in container metadata ("GFM"). */
    public enum AccelerometerMode {
        /**
         * The stored ordinal decides the meaning: 0 is off, 1 is activity and g-force, 2 is
         * activity only, so reordering these constants changes how saved metadata reads.
         */
        ACCELEROMETER_MODE_OFF,
        ACCELEROMETER_MODE_ACTIVITY_AND_GFORCE,
        ACCELEROMETER_MODE_ACTIVITY_ONLY
    }

    /** Container metadata keys written to the sensor by {@link WriteController#syncSettings(Callback)}. */
    private static final String[] SENSOR_SETTINGS = {"GFM", "GFV", "isMotionEnabled", "isProximityEnabled"};

    /**
     * DeviceManager keeps one instance per serial number and calls equals on it, so a registered
     * device needs a non-null serial.
     */
    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("type")
    private DeviceType type;

    @SerializedName("hardwareVersion")
    private int hardwareVersion;

    /**
     * Transient, so Gson skips these: a device read from the cache or the cloud has no sensor, no
     * container, auto-connect off and no cloud sample until runtime code sets them.
     */
    private transient Sensor sensor;
    private transient Container container;
    private transient boolean autoConnect;
    private transient DataPoint.ConnectionDataPoint cloudConnection;

    Device(Sensor sensor) {
        this.serialNumber = sensor.getSerialNumber();
        this.type = DeviceType.DEVICE_TYPE_TKL;
        this.hardwareVersion = sensor.getHardwareVersion();
        this.sensor = sensor;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Container getContainer() {
        return container;
    }

    void setContainer(Container container) {
        this.container = container;
    }

    /**
     * Connects right away when auto-connect is already on; with setAutoConnect doing the same
     * check, whichever of the two is called second starts the connection.
     */
    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
        if (autoConnect && sensor != null) {
            sensor.connect();
        }
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        if (autoConnect && sensor != null) {
            sensor.connect();
        }
    }

    /** Connected to this phone, or, by the newest connection sample in the cloud, to another hub. */
    public boolean isConnected() {
        return isSensorConnected() || (cloudConnection != null && cloudConnection.isConnected());
    }

    private boolean isSensorConnected() {
        return sensor != null && sensor.isConnected();
    }

    void setCloudConnection(DataPoint.ConnectionDataPoint cloudConnection) {
        this.cloudConnection = cloudConnection;
    }

    /**
     * Turning auto-connect off first keeps a later setSensor from reconnecting the device.
     */
    void disconnect() {
        autoConnect = false;
        if (sensor != null) {
            sensor.disconnect();
        }
    }

    public boolean isVersion3() {
        return hardwareVersion == 3;
    }

    public boolean isVersion4() {
        return hardwareVersion == 4;
    }

    /**
     * True for version 4 and every higher version, unlike the exact checks above.
     */
    public boolean isProximitySupported() {
        return hardwareVersion >= 4;
    }

    /**
     * A new controller each call; as an inner class it reads this device's sensor and container
     * when syncSettings runs, not when it is created.
     */
    public WriteController getWriteController() {
        return new WriteController();
    }

    public final class WriteController {

        /**
         * Writes the sensor settings kept in the container metadata to the sensor. Fails when the sensor is not
         * connected.
         */
        public void syncSettings(final Callback callback) {
            if (!isSensorConnected()) {
                callback.onFailure(new IllegalStateException("Sensor " + serialNumber + " is not connected"));
                return;
            }
            JSONObject settings = new JSONObject();
            // With no container or no metadata, settings stays an empty object and is still
            // written to the sensor.
            JSONObject metadata = container != null ? container.getMetadata() : null;
            try {
                // Only keys present in the metadata are copied; missing ones are left out of the
                // JSON rather than written as null.
                for (String key : SENSOR_SETTINGS) {
                    if (metadata != null && metadata.has(key)) {
                        settings.put(key, metadata.get(key));
                    }
                }
            } catch (JSONException e) {
                // JSONObject.put throws for NaN or infinite numbers; the callback then fails and
                // nothing is written.
                callback.onFailure(e);
                return;
            }
            final BLEManager bleManager = SystemManager.shared().getBLEManager();
            sensor.writeSettings(settings, new Editable.Listener() {
                @Override
                public void didConfirmEditableSettings(Sensor sensor) {
                    // The app's editable listener, if any, hears the outcome before the callback
                    // does.
                    if (bleManager != null && bleManager.getEditableListener() != null) {
                        bleManager.getEditableListener().didConfirmEditableSettings(sensor);
                    }
                    callback.onSuccess();
                }

                @Override
                public void didFailConfirmEditableSettings(Sensor sensor) {
                    if (bleManager != null && bleManager.getEditableListener() != null) {
                        bleManager.getEditableListener().didFailConfirmEditableSettings(sensor);
                    }
                    callback.onFailure(new IllegalStateException("Sensor " + serialNumber + " refused the settings"));
                }
            });
        }
    }
}
