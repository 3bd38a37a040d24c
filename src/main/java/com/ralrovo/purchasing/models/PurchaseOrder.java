/*
 * Carries an order to and from the vendor endpoints. The app adds Items and sets the chosen
 * address, payment-profile and shipping-option ids. The response supplies id and the subtotal,
 * shipping, tax and total amounts, which have getters only.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as the shop builds it; the cloud fills in the amounts.
 */
public class PurchaseOrder {

    @SerializedName("id")
    private String id;

    /**
     * Starts as an empty list, and getItems returns this same list, so callers add Items to it in
     * place before sending.
     */
    @SerializedName("items")
    private List<Item> items = new ArrayList<>();

    @SerializedName("billingAddressId")
    private String billingAddressId;

    @SerializedName("shippingAddressId")
    private String shippingAddressId;

    @SerializedName("paymentProfileId")
    private String paymentProfileId;

    @SerializedName("shippingOptionId")
    private String shippingOptionId;

    /**
     * The four amounts are doubles that stay 0.0 on a newly built order until a response's values
     * are deserialized into an instance.
     */
    @SerializedName("subtotal")
    private double subtotal;

    @SerializedName("shipping")
    private double shipping;

    @SerializedName("tax")
    private double tax;

    @SerializedName("total")
    private double total;

    /**
     * One order line, fixed at construction, holding an item id, a quantity and a price; it has no
     * setters.
     */
    public static class Item {

        @SerializedName("itemId")
        private String itemId;

        @SerializedName("quantity")
        private int quantity;

        @SerializedName("price")
        private double price;

        public Item(String itemId, int quantity, double price) {
            this.itemId = itemId;
            this.quantity = quantity;
            this.price = price;
        }

        public String getItemId() {
            return itemId;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }
    }

    public String getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * The four id setters only store the value; nothing in this class checks it against the
     * vendor's lists.
     */
    public void setBillingAddressId(String billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setPaymentProfileId(String paymentProfileId) {
        this.paymentProfileId = paymentProfileId;
    }

    public void setShippingOptionId(String shippingOptionId) {
        this.shippingOptionId = shippingOptionId;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getShipping() {
        return shipping;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }
}
