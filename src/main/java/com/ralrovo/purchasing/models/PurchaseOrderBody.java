/*
 * Wraps an order under the JSON key purchaseOrder, the body that the order, tax and
 * shipping-option requests send.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

public class PurchaseOrderBody {

    @SerializedName("purchaseOrder")
    private final PurchaseOrder purchaseOrder;

    public PurchaseOrderBody(PurchaseOrder purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }
}
