/*
 * Callbacks a purchasing screen receives from the presenter. Every show method except showError
 * defaults to doing nothing, so a screen overrides only what it displays, while each
 * implementation must handle errors itself.
 */
package com.almero.humiditrak.ui.purchasing;

import com.ralrovo.purchasing.models.Address;
import com.ralrovo.purchasing.models.PaymentProfile;
import com.ralrovo.purchasing.models.PurchaseOrder;
import com.ralrovo.purchasing.models.ReorderProfile;
import com.ralrovo.purchasing.models.StoreItem;

import java.util.List;

/**
 * What the purchasing presenter tells a purchasing screen; each screen takes the parts it shows.
 */
public interface IPurchasingView {

    default void showStoreItems(List<StoreItem> items) {
    }

    default void showAddress(Address address) {
    }

    default void showPaymentProfile(PaymentProfile paymentProfile) {
    }

    default void showOrder(PurchaseOrder order) {
    }

    default void showOrderResult(boolean placed, String message) {
    }

    default void showReorderProfile(ReorderProfile reorderProfile) {
    }

    void showError(Throwable throwable);
}
