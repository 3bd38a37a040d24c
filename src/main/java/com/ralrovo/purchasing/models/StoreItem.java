/*
 * Gson model of one item a vendor sells, with an id, a name, a description and a double price,
 * filled from StoreItemsService responses.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

public class StoreItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }
}
