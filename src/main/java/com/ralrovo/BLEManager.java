/*
 * Package-private bridge that registers one state listener and one data listener with the sensor
 * scanner when it is built, and passes what they report on to listeners set later. Connect and
 * disconnect events go to the SensorLifecycleListener. Each reading becomes a BLE environmental
 * data point for the DataListener. The realtime mode is fixed from the Config at construction, and
 * sensors are looked up by serial number through the scanner.
 */
package com.ralrovo;

import android.content.Context;

import io.ralrovo.sulley.routines.Editable;
import io.ralrovo.sulley.sensor.Sensor;
import io.ralrovo.sulley.sensor.SensorScanner;

import java.util.Date;

/**
 * Joins the Bluetooth sensor library to the SDK: sensor readings go to the data listener, connection changes to
 * the lifecycle listener.
 */
final class BLEManager {

    interface DataListener {
        void onEnvironmentalData(Sensor sensor, DataPoint.EnvironmentalDataPoint dataPoint);
    }

    interface SensorLifecycleListener {
        void onSensorConnected(Sensor sensor);

        void onSensorDisconnected(Sensor sensor);
    }

    private final RealtimeMode realtimeMode;
    private DataListener dataListener;
    private SensorLifecycleListener sensorLifecycleListener;
    private Editable.Listener editableListener;
    private RemedyListener remedyListener;

    BLEManager(Context context, Config config) {
        // Read once here, so later changes to the Config do not affect this manager.
        realtimeMode = config.getRealtimeMode() ? RealtimeMode.REALTIME_MODE_ON : RealtimeMode.REALTIME_MODE_OFF;
        SensorScanner.setListeners(new Sensor.StateListener() {
            @Override
            public void onConnected(Sensor sensor) {
                // Listeners are looked up when each event arrives. Events that arrive before a
                // setter has run, or after the setter was given null, are dropped.
                if (sensorLifecycleListener != null) {
                    sensorLifecycleListener.onSensorConnected(sensor);
                }
            }

            @Override
            public void onDisconnected(Sensor sensor) {
                if (sensorLifecycleListener != null) {
                    sensorLifecycleListener.onSensorDisconnected(sensor);
                }
            }
        }, (sensor, time, temperatureCelsius, humidityPercent) -> {
            if (dataListener != null) {
                // new Date(time) takes the reading's time as epoch milliseconds.
                dataListener.onEnvironmentalData(sensor, new DataPoint.EnvironmentalDataPoint(new Date(time),
                        DataPoint.Source.BLE, temperatureCelsius, humidityPercent));
            }
        });
    }

    RealtimeMode getRealtimeMode() {
        return realtimeMode;
    }

    void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    void setSensorLifecycleListener(SensorLifecycleListener sensorLifecycleListener) {
        this.sensorLifecycleListener = sensorLifecycleListener;
    }

    void setEditableListener(Editable.Listener editableListener) {
        this.editableListener = editableListener;
    }

    Editable.Listener getEditableListener() {
        return editableListener;
    }

    void setRemedyListener(RemedyListener remedyListener) {
        this.remedyListener = remedyListener;
    }

    /** The sensor with this serial number if the phone can reach it, else null. */
    Sensor getSensorFromSerialNumber(String serialNumber) {
        return SensorScanner.getSensor(serialNumber);
    }
}
