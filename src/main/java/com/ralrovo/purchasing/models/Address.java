/*
 * Gson model of a vendor address as returned by the addresses endpoint. Every field maps to the
 * JSON key of the same name and has a getter but no setter, so instances are filled only by
 * deserialization.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("id")
    private String id;

    /** "billing" or "shipping". */
    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip")
    private String zip;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
