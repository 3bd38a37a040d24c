package com.ralrovo;

import io.ralrovo.sulley.sensor.Sensor;

/**
 * Broadcasts connection changes of linked devices, and writes a connecting device its container's sensor settings,
 * which may have changed while it was away.
 */
final class SensorLifecycleAdapter implements BLEManager.SensorLifecycleListener {

    private final DeviceManager deviceManager;

    SensorLifecycleAdapter(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public void onSensorConnected(Sensor sensor) {
        Device device = deviceManager.getDeviceFromSensor(sensor);
        if (device != null) {
            BroadcastManager.sendDeviceBroadcast(BroadcastManager.DEVICE_CONNECTED_ACTION, device);
            if (device.getContainer() != null) {
                device.getWriteController().syncSettings(new Callback());
            }
        }
    }

    @Override
    public void onSensorDisconnected(Sensor sensor) {
        Device device = deviceManager.getDeviceFromSensor(sensor);
        if (device != null) {
            BroadcastManager.sendDeviceBroadcast(BroadcastManager.DEVICE_DISCONNECTED_ACTION, device);
        }
    }
}
