/*
 * Runs the purchase flow against one vendor for one container: it lists store items, gathers the
 * default address and payment ids, prices an order, places it, and manages the container's reorder
 * profiles. Each call to the purchasing manager gets a callback that reports to the given view,
 * and failures go to the view's showError through Result. Calls build on each other through shared
 * fields: setSelectedItem and loadCheckout fill what createOrder reads, calculate stores the order
 * that buy sends, and the reorder calls match on the selected item.
 */
package com.almero.humiditrak.ui.purchasing;

import com.almero.humiditrak.app.AppConfig;
import com.almero.humiditrak.app.BaseConfig;
import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.purchasing.PurchasingCallback;
import com.ralrovo.purchasing.PurchasingManager;
import com.ralrovo.purchasing.models.Address;
import com.ralrovo.purchasing.models.PaymentProfile;
import com.ralrovo.purchasing.models.PurchaseOrder;
import com.ralrovo.purchasing.models.ReorderProfile;
import com.ralrovo.purchasing.models.ShippingOption;
import com.ralrovo.purchasing.models.StoreItem;

import java.util.List;
import java.util.Locale;

/**
 * Drives the store of the flavor's vendor for one container: store items, the order's addresses,
 * payment and shipping, taxes, the order itself and the container's reorder profiles.
 */
public class PurchasingPresenter {
    /**
     * Fixed by the build flavor. The Boveda flavor maps to BOVEDA and every other flavor maps to
     * SAFEANDSOUND.
     */
    private final PurchasingManager.Vendor vendor = AppConfig.appFlavor == BaseConfig.FLAVOR_BOVEDA
            ? PurchasingManager.Vendor.BOVEDA : PurchasingManager.Vendor.SAFEANDSOUND;
    private final PurchasingManager manager = PurchasingManager.builder().withVendor(vendor).build();
    private final Container container;
    /**
     * Must be set before calculate and the reorder-profile methods, since they read its id and
     * price with no null check.
     */
    private StoreItem selectedItem;
    /**
     * The three ids are filled by loadCheckout's callbacks. An order built before those answers
     * arrive carries null for the ids still missing.
     */
    private String shippingAddressId;
    private String billingAddressId;
    private String paymentProfileId;
    /**
     * The order from the latest calculate call. calculate compares against it to drop stale tax
     * answers, and buy sends it.
     */
    private PurchaseOrder order;

    public PurchasingPresenter(Container container) {
        this.container = container;
    }

    public boolean hasContainer() {
        return container != null;
    }

    public StoreItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(StoreItem item) {
        selectedItem = item;
    }

    /**
     * Items are passed to the view unfiltered. A failure reaches the view through Result's
     * showError.
     */
    public void loadStoreItems(IPurchasingView view) {
        manager.getStoreItemsForVendor(new Result<List<StoreItem>>(view) {
            @Override
            public void onSuccess(List<StoreItem> items) {
                view.showStoreItems(items);
            }
        });
    }

    /**
     * The three requests run independently and may answer in any order. Each one takes the first
     * entry of its list, and an empty list leaves the earlier id unchanged.
     */
    public void loadCheckout(IPurchasingView view) {
        manager.getShippingAddressesForVendor(new Result<List<Address>>(view) {
            @Override
            public void onSuccess(List<Address> addresses) {
                if (!addresses.isEmpty()) {
                    shippingAddressId = addresses.get(0).getId();
                    view.showAddress(addresses.get(0));
                }
            }
        });
        manager.getBillingAddressesForVendor(new Result<List<Address>>(view) {
            @Override
            public void onSuccess(List<Address> addresses) {
                if (!addresses.isEmpty()) billingAddressId = addresses.get(0).getId();
            }
        });
        manager.getPaymentProfilesForVendor(new Result<List<PaymentProfile>>(view) {
            @Override
            public void onSuccess(List<PaymentProfile> profiles) {
                if (!profiles.isEmpty()) {
                    paymentProfileId = profiles.get(0).getId();
                    view.showPaymentProfile(profiles.get(0));
                }
            }
        });
    }

    /**
     * Prices the order: picks the first shipping option for it, then asks for the taxes.
     */
    public void calculate(int quantity, IPurchasingView view) {
        PurchaseOrder order = createOrder(quantity);
        this.order = order;
        // With no shipping options, the order keeps no shipping option id but still goes on to the
        // tax request.
        manager.getShippingOptionsForVendor(order, new Result<List<ShippingOption>>(view) {
            @Override
            public void onSuccess(List<ShippingOption> options) {
                if (!options.isEmpty()) order.setShippingOptionId(options.get(0).getId());
                manager.getTaxesForVendor(order, new Result<PurchaseOrder>(view) {
                    @Override
                    public void onSuccess(PurchaseOrder pricedOrder) {
                        // An answer for a quantity changed since is dropped: buy() sends the latest order.
                        if (order == PurchasingPresenter.this.order) view.showOrder(pricedOrder);
                    }
                });
            }
        });
    }

    /**
     * Sends the order object built by the latest calculate, not the priced copy shown to the view.
     * On failure, the view gets the text from message.
     */
    public void buy(IPurchasingView view) {
        manager.createPurchaseOrder(order, new Callback() {
            @Override
            public void onSuccess() {
                view.showOrderResult(true, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showOrderResult(false, message(throwable));
            }
        });
    }

    /**
     * With no break in the loop, the last profile whose item id matches the selected item wins.
     * Null means no match, and it is stored on the container's tag as well as shown.
     */
    public void loadReorderProfile(IPurchasingView view) {
        manager.getReorderProfilesForVendor(container, new Result<List<ReorderProfile>>(view) {
            @Override
            public void onSuccess(List<ReorderProfile> profiles) {
                ReorderProfile found = null;
                for (ReorderProfile profile : profiles) {
                    if (profile.getItemId().equals(selectedItem.getId())) found = profile;
                }
                container.getTag().setReorderProfile(found);
                view.showReorderProfile(found);
            }
        });
    }

    /**
     * Example: the BOVEDA vendor is sent as "boveda". The Locale.US lowercasing keeps that name
     * the same on devices with any default locale.
     */
    public void saveReorderProfile(int quantity, IPurchasingView view) {
        manager.createReorderProfile(new ReorderProfile(container.getIdentifier(), vendor.name().toLowerCase(Locale.US),
                selectedItem.getId(), quantity), reload(view));
    }

    public void removeReorderProfile(ReorderProfile profile, IPurchasingView view) {
        manager.deleteReorderProfile(profile, reload(view));
    }

    /**
     * After a create or delete succeeds, the profiles are read again so the view and the
     * container's tag match the server.
     */
    private Callback reload(IPurchasingView view) {
        return new Callback() {
            @Override
            public void onSuccess() {
                loadReorderProfile(view);
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showError(throwable);
            }
        };
    }

    /**
     * One line item with the selected item's id, the quantity and its unit price. For example,
     * quantity 3 gives a single item with quantity 3, not three items.
     */
    private PurchaseOrder createOrder(int quantity) {
        PurchaseOrder order = new PurchaseOrder();
        order.getItems().add(new PurchaseOrder.Item(selectedItem.getId(), quantity, selectedItem.getPrice()));
        order.setShippingAddressId(shippingAddressId);
        order.setBillingAddressId(billingAddressId);
        order.setPaymentProfileId(paymentProfileId);
        return order;
    }

    /**
     * Prefers the cause's message. Example: a wrapper whose cause is an exception with message
     * "timeout" yields "timeout". If the chosen exception has no message, it falls back to the
     * outer throwable's toString().
     */
    static String message(Throwable throwable) {
        Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
        return cause.getMessage() != null ? cause.getMessage() : throwable.toString();
    }

    /**
     * Base for the manager callbacks that need only onSuccess. Every failure goes to the view it
     * was built with.
     */
    private abstract static class Result<T> implements PurchasingCallback<T> {
        private final IPurchasingView view;

        Result(IPurchasingView view) {
            this.view = view;
        }

        @Override
        public void onFailure(Throwable throwable) {
            view.showError(throwable);
        }
    }
}
