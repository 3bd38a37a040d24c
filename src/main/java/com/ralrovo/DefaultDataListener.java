/*
 * Takes live environmental readings from the BLE layer. It finds the sensor's device and
 * container, appends the reading to the container's Tag, broadcasts the change and then uploads
 * the reading.
 */
package com.ralrovo;

import io.ralrovo.logger.Log;
import io.ralrovo.sulley.sensor.Sensor;

import java.util.Collections;

/**
 * Files a sensor's live readings in its container's Tag, uploads them to the cloud and broadcasts them.
 */
final class DefaultDataListener implements BLEManager.DataListener {

    private final DeviceManager deviceManager;

    DefaultDataListener(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public void onEnvironmentalData(Sensor sensor, DataPoint.EnvironmentalDataPoint dataPoint) {
        // The lookup goes by serial number, so readings from sensors not registered with
        // DeviceManager, or registered but not linked to a container, are dropped.
        Device device = deviceManager.getDeviceFromSensor(sensor);
        if (device == null || device.getContainer() == null) {
            return;
        }
        Container container = device.getContainer();
        // Passing the current size as the index appends the reading at the end, the same way
        // SyncManager adds cloud pages.
        container.getTag().addRawEnvironmentalData(container.getTag().getRawEnvironmentalData().size(), dataPoint);
        BroadcastManager.sendBroadcast(BroadcastManager.CONTAINER_ENV_DATA_SYNCED_ACTION, container, null, null);
        // The broadcast has already gone out; an upload failure is only logged, and the reading
        // stays in the Tag either way.
        ServiceGenerator.createService(ContainerService.class)
                .addEnvData(container.getIdentifier(), Collections.singletonList(dataPoint))
                .enqueue(Cloud.forward(new Callback() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e("DefaultDataListener: upload failed", throwable);
                    }
                }));
    }
}
