package com.ralrovo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import com.ralrovo.database.Tag;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * An instrument case in the cloud account: name, type, free-form metadata and the linked device. Its Tag caches
 * the samples synced for it.
 */
public class Container {

    @SerializedName("id")
    private String identifier;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String containerType;

    @SerializedName("metadata")
    private JsonObject metadataJson;

    @SerializedName("device")
    private Device device;

    private transient JSONObject metadata;
    private transient Tag tag;
    private transient PagingController pagingController;

    Container() {
        this.identifier = UUID.randomUUID().toString();
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public Device getDevice() {
        return device;
    }

    void setDevice(Device device) {
        this.device = device;
        if (device != null) {
            device.setContainer(this);
        }
    }

    public String getLinkedDeviceSerialNumber() {
        return device != null ? device.getSerialNumber() : null;
    }

    public synchronized Tag getTag() {
        if (tag == null) {
            tag = new Tag(this);
        }
        return tag;
    }

    public synchronized PagingController getPagingController() {
        if (pagingController == null) {
            pagingController = new PagingController(this);
        }
        return pagingController;
    }

    /**
     * The live metadata object (null when the container has none). Changes are saved by {@link #setMetadata}.
     */
    public synchronized JSONObject getMetadata() {
        if (metadata == null && metadataJson != null) {
            try {
                metadata = new JSONObject(metadataJson.toString());
            } catch (JSONException e) {
                Log.e("Container: unreadable metadata", e);
            }
        }
        return metadata;
    }

    /**
     * Replaces the metadata and saves the container to the cloud.
     */
    public void setMetadata(JSONObject metadata) {
        synchronized (this) {
            this.metadata = metadata;
        }
        SystemManager.shared().getContainerManager().saveContainer(this, new Callback());
    }

    public int getMetadataInt(String key, int defaultValue) {
        JSONObject current = getMetadata();
        return current != null ? current.optInt(key, defaultValue) : defaultValue;
    }

    public double getMetadataDouble(String key, double defaultValue) {
        JSONObject current = getMetadata();
        return current != null ? current.optDouble(key, defaultValue) : defaultValue;
    }

    public String getMetadataString(String key, String defaultValue) {
        JSONObject current = getMetadata();
        return current != null && current.has(key) ? current.optString(key, defaultValue) : defaultValue;
    }

    /** Copies the live metadata into the form sent to the cloud. */
    synchronized void prepareUpload() {
        if (metadata != null) {
            metadataJson = JsonParser.parseString(metadata.toString()).getAsJsonObject();
        }
    }

    /** Takes name, type and metadata of the cloud's copy; the device and the cached samples stay. */
    synchronized void update(Container cloudCopy) {
        name = cloudCopy.name;
        containerType = cloudCopy.containerType;
        metadataJson = cloudCopy.metadataJson;
        metadata = null;
    }
}
