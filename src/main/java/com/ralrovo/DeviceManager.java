package com.ralrovo;

import android.os.Handler;
import android.os.Looper;

import io.ralrovo.sulley.sensor.Sensor;
import io.ralrovo.sulley.sensor.SensorScanner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The devices linked to the account's containers, and the search for new sensors near the phone.
 */
public final class DeviceManager {

    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private volatile ScanListener scanListener;

    DeviceManager() {
    }

    /** Restores the devices of the containers kept on this phone. */
    void loadDevices() {
        devices.clear();
        for (Container container : ContainerManager.readCache()) {
            if (container.getDevice() != null) {
                devices.add(container.getDevice());
            }
        }
    }

    public Iterable<Device> getDevices() {
        return devices;
    }

    public Device getDeviceFromSensor(Sensor sensor) {
        return sensor != null ? getDeviceBySerialNumber(sensor.getSerialNumber()) : null;
    }

    public Device getDeviceBySerialNumber(String serialNumber) {
        for (Device device : devices) {
            if (device.getSerialNumber().equals(serialNumber)) {
                return device;
            }
        }
        return null;
    }

    public interface ScanListener {
        void onSensorFound(Sensor sensor);
    }

    /**
     * Reports, on the main thread, each sensor of a supported type near the phone that no container links yet,
     * until {@link #stopScan()}.
     */
    public void startScan(final ScanListener listener) {
        scanListener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        List<Device.DeviceType> supported = Arrays.asList(SystemManager.shared().getConfig().getSupportedDeviceTypes());
        for (final Sensor sensor : SensorScanner.getNearbySensors()) {
            if (getDeviceBySerialNumber(sensor.getSerialNumber()) == null && supported.contains(Device.DeviceType.DEVICE_TYPE_TKL)) {
                handler.post(() -> {
                    if (scanListener == listener) {
                        listener.onSensorFound(sensor);
                    }
                });
            }
        }
    }

    public void stopScan() {
        scanListener = null;
    }

    /** Keeps one instance per serial number; a new device gets its sensor if the phone can reach it. */
    Device register(Device device) {
        Device known = getDeviceBySerialNumber(device.getSerialNumber());
        if (known != null) {
            return known;
        }
        BLEManager bleManager = SystemManager.shared().getBLEManager();
        if (bleManager != null) {
            device.setSensor(bleManager.getSensorFromSerialNumber(device.getSerialNumber()));
        }
        devices.add(device);
        return device;
    }

    void remove(Device device) {
        device.disconnect();
        devices.remove(device);
    }

    void clear() {
        for (Device device : devices) {
            device.disconnect();
        }
        devices.clear();
    }
}
