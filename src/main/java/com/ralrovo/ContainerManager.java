package com.ralrovo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import com.ralrovo.exception.ContainerManagerException;
import com.ralrovo.exception.RalrovoException;

import io.ralrovo.logger.Log;
import io.ralrovo.sulley.sensor.Sensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The account's containers. They are kept on this phone between starts and refreshed from the cloud by the
 * SyncManager; creating and saving go to the cloud at once. Callbacks run on the main thread.
 */
public final class ContainerManager {

    private static final String PREFERENCES = "ralrovo_containers";
    private static final String KEY_CONTAINERS = "containers";

    private final Context context;
    private final List<Container> containers = new CopyOnWriteArrayList<>();

    ContainerManager(Context context) {
        this.context = context;
    }

    public List<Container> getContainers() {
        return new ArrayList<>(containers);
    }

    public Container getContainerById(String identifier) {
        for (Container container : containers) {
            if (container.getIdentifier() != null && container.getIdentifier().equals(identifier)) {
                return container;
            }
        }
        return null;
    }

    /** Restores the containers kept on this phone; run after DeviceManager.loadDevices. */
    void loadContainers() {
        containers.clear();
        for (Container container : readCache()) {
            attach(container);
        }
    }

    private void attach(Container container) {
        if (container.getDevice() != null) {
            container.setDevice(SystemManager.shared().getDeviceManager().register(container.getDevice()));
        }
        containers.add(container);
    }

    /**
     * Reconnects the device named by an over-the-air-update link (its serial number), so an interrupted update
     * can resume.
     */
    void handleOTAUDeepLinkRecovery(String serialNumber) {
        Device device = SystemManager.shared().getDeviceManager().getDeviceBySerialNumber(serialNumber);
        Log.i("ContainerManager: OTAU recovery for " + serialNumber + (device != null ? "" : " (unknown device)"));
        if (device != null) {
            device.setAutoConnect(true);
        }
        SystemManager.setOTAUDeepLink(null);
    }

    /**
     * A new container with a fresh identifier, kept on this phone only until {@link #saveContainer} stores it.
     */
    public Container createContainer() {
        return new Container();
    }

    /** Links the sensor to the container as its device and connects it. */
    public void linkContainer(Container container, Sensor sensor, Callback callback) {
        if (!sensor.connect()) {
            callback.onFailure(new ContainerManagerException.Unknown(new Throwable("Sensor " + sensor.getSerialNumber() + " is out of reach")));
            return;
        }
        Device device = SystemManager.shared().getDeviceManager().register(new Device(sensor));
        device.setAutoConnect(true);
        container.setDevice(device);
        callback.onSuccess();
    }

    /** Drops the container's sensor link (before the container is saved, or to unlink a saved one). */
    public void unlinkContainer(Container container, Callback callback) {
        Device device = container.getDevice();
        if (device != null) {
            SystemManager.shared().getDeviceManager().remove(device);
            container.setDevice(null);
        }
        if (containers.contains(container)) {
            saveContainer(container, callback);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Stores the container (name, type, metadata, device) in the cloud, creating it there the first time; a new
     * container joins getContainers() before onSuccess runs.
     */
    public void saveContainer(final Container container, final Callback callback) {
        container.prepareUpload();
        if (containers.contains(container)) {
            writeCache();
        }
        ServiceGenerator.createService(ContainerService.class).updateContainer(container.getIdentifier(), container)
                .enqueue(new retrofit2.Callback<Container>() {
                    @Override
                    public void onResponse(Call<Container> call, Response<Container> response) {
                        if (!response.isSuccessful()) {
                            callback.onFailure(error(response));
                            return;
                        }
                        Container known = getContainerById(container.getIdentifier());
                        if (known != container) {
                            containers.remove(known);
                            containers.add(container);
                            writeCache();
                            BroadcastManager.sendBroadcast(BroadcastManager.CONTAINER_SYNCED_ACTION, container, null, null);
                        }
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(Call<Container> call, Throwable t) {
                        callback.onFailure(new ContainerManagerException.Unknown(t));
                    }
                });
    }

    /**
     * Takes the cloud's list: known containers are updated in place, new ones added, gone ones dropped.
     * Returns the containers after the merge.
     */
    List<Container> merge(List<Container> cloudContainers) {
        List<Container> merged = new ArrayList<>();
        for (Container cloudCopy : cloudContainers) {
            Container known = getContainerById(cloudCopy.getIdentifier());
            if (known != null) {
                known.update(cloudCopy);
                if (known.getDevice() == null && cloudCopy.getDevice() != null) {
                    known.setDevice(SystemManager.shared().getDeviceManager().register(cloudCopy.getDevice()));
                }
                merged.add(known);
            } else {
                attach(cloudCopy);
                merged.add(cloudCopy);
            }
        }
        containers.retainAll(merged);
        writeCache();
        return merged;
    }

    void clear() {
        containers.clear();
        preferences(context).edit().clear().apply();
    }

    private void writeCache() {
        for (Container container : containers) {
            container.prepareUpload();
        }
        preferences(context).edit().putString(KEY_CONTAINERS, Cloud.GSON.toJson(new ArrayList<>(containers))).apply();
    }

    static List<Container> readCache() {
        String json = preferences(SystemManager.shared().getConfig().getContext()).getString(KEY_CONTAINERS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return Cloud.GSON.fromJson(json, new TypeToken<List<Container>>() {}.getType());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static RalrovoException error(Response<?> response) {
        return RalrovoException.createException(response, new ContainerManagerException.Unknown(new Throwable(response.message())));
    }
}
