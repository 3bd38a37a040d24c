// Stand-in for the maker's Bluetooth sensor library (io.ralrovo.sulley), which no registry serves here: a sensor that links while near.
package io.ralrovo.sulley.sensor;

import org.json.JSONObject;

import io.ralrovo.sulley.routines.Editable;

public class Sensor {

    private final String serialNumber;
    private final int hardwareVersion;
    private boolean connected;
    private JSONObject settings = new JSONObject();

    public Sensor(String serialNumber, int hardwareVersion) {
        this.serialNumber = serialNumber;
        this.hardwareVersion = hardwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Connects only while the sensor is near (see SensorScanner). */
    public boolean connect() {
        if (!connected && SensorScanner.isNear(serialNumber)) {
            connected = true;
            if (SensorScanner.stateListener != null) {
                SensorScanner.stateListener.onConnected(this);
            }
        }
        return connected;
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            if (SensorScanner.stateListener != null) {
                SensorScanner.stateListener.onDisconnected(this);
            }
        }
    }

    /** Writes editable settings; confirmed only over a live connection. */
    public void writeSettings(JSONObject newSettings, Editable.Listener listener) {
        if (connected) {
            settings = newSettings;
        }
        if (listener != null) {
            if (connected) {
                listener.didConfirmEditableSettings(this);
            } else {
                listener.didFailConfirmEditableSettings(this);
            }
        }
    }

    public JSONObject getSettings() {
        return settings;
    }

    /** A reading taken by the sensor, handed to the library's reading listener while connected. */
    public void report(float temperatureCelsius, float humidityPercent) {
        if (connected && SensorScanner.readingListener != null) {
            SensorScanner.readingListener.onReading(this, System.currentTimeMillis(), temperatureCelsius, humidityPercent);
        }
    }

    public interface StateListener {
        void onConnected(Sensor sensor);

        void onDisconnected(Sensor sensor);
    }

    public interface ReadingListener {
        void onReading(Sensor sensor, long time, float temperatureCelsius, float humidityPercent);
    }
}
