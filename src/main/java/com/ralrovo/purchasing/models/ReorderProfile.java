/*
 * Gson model of a reorder setting, holding a container id, a vendor id, an item id and a quantity.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

/**
 * Automatic reorder of a store item for a container.
 */
public class ReorderProfile {

    @SerializedName("containerId")
    private String containerId;

    @SerializedName("vendorId")
    private String vendorId;

    @SerializedName("itemId")
    private String itemId;

    @SerializedName("quantity")
    private int quantity;

    /** Item whose profile an edit replaces; not sent. */
    private transient String existingItemId;

    /**
     * The quantity is stored as given; nothing here bounds it or rejects zero.
     */
    public ReorderProfile(String containerId, String vendorId, String itemId, int quantity) {
        this.containerId = containerId;
        this.vendorId = vendorId;
        this.itemId = itemId;
        this.quantity = quantity;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getItemId() {
        return itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getExistingItemId() {
        return existingItemId;
    }
}
