/*
 * Gson model of one shipping choice returned for an order: an id, a name and a double price, read
 * only through getters.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

public class ShippingOption {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
