/*
 * Entry point for vendor purchasing requests. A Builder sets the vendor id on a single manager
 * instance, and each public method builds a fresh Retrofit service, enqueues an asynchronous
 * request and adapts Retrofit's callback to the library's own. Methods that rely on the stored
 * vendor id report NullVendorException through the callback and send nothing when it is unset; the
 * reorder-profile create, delete and edit calls take the vendor from the profile instead.
 * Successful responses hand over the body, and HTTP errors go through
 * RalrovoException.createException with an Unknown default that carries the status message.
 */
package com.ralrovo.purchasing;

import com.ralrovo.Container;
import com.ralrovo.ServiceGenerator;
import com.ralrovo.exception.RalrovoException;
import com.ralrovo.exception.ContainerManagerException;
import com.ralrovo.exception.PurchaseException;
import com.ralrovo.purchasing.models.Address;
import com.ralrovo.purchasing.models.PaymentProfile;
import com.ralrovo.purchasing.models.PurchaseOrder;
import com.ralrovo.purchasing.models.PurchaseOrderBody;
import com.ralrovo.purchasing.models.ReorderProfile;
import com.ralrovo.purchasing.models.ReorderProfileBody;
import com.ralrovo.purchasing.models.ShippingOption;
import com.ralrovo.purchasing.models.StoreItem;
import com.ralrovo.purchasing.services.AddressService;
import com.ralrovo.purchasing.services.PaymentProfileService;
import com.ralrovo.purchasing.services.PurchaseOrderService;
import com.ralrovo.purchasing.services.ReorderProfileService;
import com.ralrovo.purchasing.services.ShippingOptionService;
import com.ralrovo.purchasing.services.StoreItemsService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchasingManager {

    /**
     * Known vendors; withVendor turns each one into the id string passed to the service calls.
     */
    public enum Vendor {
        BOVEDA,
        SAFEANDSOUND
    }

    private static final String BOVEDA_VENDOR_ID = "boveda";
    private static final String SAFEANDSOUND_VENDOR_ID = "safeandsound";

    private static final String TYPE_BILLING = "billing";
    private static final String TYPE_SHIPPING = "shipping";
    private static final String TYPE_ALL = "all";

    /**
     * Null until a Builder method sets it, and the vendor-scoped requests check it first; the
     * Builder writes it directly on the enclosing manager.
     */
    private String vendorId = null;

    /**
     * Inner, non-static class, so each Builder writes the vendorId of the one manager that
     * builder() created; build() returns that same instance rather than a copy, so later Builder
     * calls still change it.
     */
    public class Builder {

        public Builder withVendor(Vendor vendor) {
            // Switching on a null vendor throws NullPointerException; with no default branch, an
            // enum value without a case would leave vendorId as it was.
            switch (vendor) {
                case BOVEDA:
                    vendorId = BOVEDA_VENDOR_ID;
                    break;
                case SAFEANDSOUND:
                    vendorId = SAFEANDSOUND_VENDOR_ID;
                    break;
            }
            return this;
        }

        /**
         * Null or empty strings are ignored and keep the current id; a non-empty value replaces
         * any id set by withVendor, and a later withVendor replaces it again, so the last valid
         * call wins.
         */
        public Builder overrideVendorIdString(String vendorIdString) {
            if (vendorIdString != null && !vendorIdString.isEmpty()) {
                vendorId = vendorIdString;
            }
            return this;
        }

        public PurchasingManager build() {
            return PurchasingManager.this;
        }
    }

    public static Builder builder() {
        // Creates the manager first, then binds a Builder to it through the qualified inner-class
        // new.
        return new PurchasingManager().new Builder();
    }

    /**
     * Each of these helpers asks ServiceGenerator for a service on every call; no service instance
     * is kept on the manager.
     */
    private AddressService createAddressService() {
        return ServiceGenerator.createService(AddressService.class);
    }

    private PaymentProfileService createPaymentProfileService() {
        return ServiceGenerator.createService(PaymentProfileService.class);
    }

    private PurchaseOrderService createPurchaseOrderService() {
        return ServiceGenerator.createService(PurchaseOrderService.class);
    }

    private ReorderProfileService createReorderProfileService() {
        return ServiceGenerator.createService(ReorderProfileService.class);
    }

    private ShippingOptionService createShippingOptionService() {
        return ServiceGenerator.createService(ShippingOptionService.class);
    }

    private StoreItemsService createStoreItemsService() {
        return ServiceGenerator.createService(StoreItemsService.class);
    }

    /**
     * Adapter shared by the billing and shipping address lookups, turning Retrofit's two outcomes
     * into the caller's onSuccess or onFailure.
     */
    private Callback<List<Address>> enqueueAddressesForVendor(final PurchasingCallback<List<Address>> callback) {
        return new Callback<List<Address>>() {
            @Override
            public void onFailure(Call<List<Address>> call, Throwable t) {
                // Transport failures, such as having no network, arrive here and pass through as
                // the raw Throwable.
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<List<Address>> call, Response<List<Address>> response) {
                // isSuccessful covers status 200 to 299. Anything else becomes an exception: 401
                // yields Unauthorized, 422 AccountAlreadyExists, and 500, for example, the Unknown
                // built below from the HTTP status message.
                if(response.isSuccessful()) {
                    // A successful response with no content can deliver null here.
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        };
    }

    /**
     * Reorder-profile writes ignore the returned profile and signal only completion through the
     * no-argument onSuccess.
     */
    private Callback<ReorderProfile> enqueueReorderProfile(final com.ralrovo.Callback callback) {
        return new Callback<ReorderProfile>() {
            @Override
            public void onFailure(Call<ReorderProfile> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<ReorderProfile> call, Response<ReorderProfile> response) {

                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        };
    }

    /**
     * Converts the order into its request body and sends it; the order the server returns is
     * discarded, and only success or failure is reported.
     */
    public void createPurchaseOrder(PurchaseOrder po, final com.ralrovo.Callback callback) {

        // Fails fast through the callback, without throwing or sending a request, when no vendor
        // was chosen.
        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        PurchaseOrderBody body = new PurchaseOrderBody(po);

        createPurchaseOrderService().create(this.vendorId, body).enqueue(new Callback<PurchaseOrder>() {
            @Override
            public void onFailure(Call<PurchaseOrder> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<PurchaseOrder> call, Response<PurchaseOrder> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        });
    }

    /**
     * Unlike the vendor-scoped methods, the target comes entirely from the profile's container,
     * vendor and item ids, so the manager's vendorId is neither checked nor used.
     */
    public void createReorderProfile(ReorderProfile reorderProfile, final com.ralrovo.Callback callback) {

        ReorderProfileBody body = new ReorderProfileBody(reorderProfile);

        createReorderProfileService().put(
                reorderProfile.getContainerId(),
                reorderProfile.getVendorId(),
                reorderProfile.getItemId(),
                body)
                .enqueue(enqueueReorderProfile(callback));
    }

    /**
     * Identified by the same three ids as creation, and sends no request body.
     */
    public void deleteReorderProfile(ReorderProfile reorderProfile, final com.ralrovo.Callback callback) {

        createReorderProfileService().delete(
                reorderProfile.getContainerId(),
                reorderProfile.getVendorId(),
                reorderProfile.getItemId())
                .enqueue(enqueueReorderProfile(callback));
    }

    /**
     * The target is addressed by getExistingItemId rather than the getItemId that create and
     * delete use, while the body is built from the whole profile.
     */
    public void editReorderProfile(ReorderProfile reorderProfile, final com.ralrovo.Callback callback) {

        ReorderProfileBody body = new ReorderProfileBody(reorderProfile);

        createReorderProfileService().update(
                reorderProfile.getContainerId(),
                reorderProfile.getVendorId(),
                reorderProfile.getExistingItemId(),
                body)
                .enqueue(enqueueReorderProfile(callback));
    }

    /**
     * Delivers the vendor's address list to onSuccess, or NullVendorException when no vendor is
     * set.
     */
    public void getBillingAddressesForVendor(PurchasingCallback<List<Address>> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        // TYPE_BILLING holds "billing". The same endpoint serves shipping addresses with
        // TYPE_SHIPPING.
        createAddressService().getByVendorId(this.vendorId, TYPE_BILLING).enqueue(enqueueAddressesForVendor(callback));
    }

    /**
     * Fetches the payment profiles for the vendor; the list arrives as the response body.
     */
    public void getPaymentProfilesForVendor(final PurchasingCallback<List<PaymentProfile>> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        createPaymentProfileService().get(this.vendorId).enqueue(new Callback<List<PaymentProfile>>() {
            @Override
            public void onFailure(Call<List<PaymentProfile>> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<List<PaymentProfile>> call, Response<List<PaymentProfile>> response) {
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        });
    }

    /**
     * Scoped to both the container's identifier and the manager's vendor; container must be
     * non-null, since its identifier is read while the request is built.
     */
    public void getReorderProfilesForVendor(Container container, final PurchasingCallback<List<ReorderProfile>> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        createReorderProfileService().get(container.getIdentifier(), this.vendorId).enqueue(new Callback<List<ReorderProfile>>() {
            @Override
            public void onFailure(Call<List<ReorderProfile>> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<List<ReorderProfile>> call, Response<List<ReorderProfile>> response) {
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        });
    }

    public void getShippingAddressesForVendor(PurchasingCallback<List<Address>> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        // Same flow as the billing lookup but with TYPE_SHIPPING, so both results pass through
        // enqueueAddressesForVendor.
        createAddressService().getByVendorId(this.vendorId, TYPE_SHIPPING).enqueue(enqueueAddressesForVendor(callback));
    }

    /**
     * Sends the order body along with the vendor id and delivers the returned list of options as
     * it is.
     */
    public void getShippingOptionsForVendor(PurchaseOrder po, final PurchasingCallback<List<ShippingOption>> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        PurchaseOrderBody body = new PurchaseOrderBody(po);

        createShippingOptionService().get(this.vendorId, body).enqueue(new Callback<List<ShippingOption>>() {
            @Override
            public void onFailure(Call<List<ShippingOption>> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<List<ShippingOption>> call, Response<List<ShippingOption>> response) {
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        });
    }

    /**
     * Lists the vendor's store items through the same null-vendor check and error mapping as the
     * other lookups.
     */
    public void getStoreItemsForVendor(final PurchasingCallback<List<StoreItem>> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        createStoreItemsService().getItemsByVendorId(this.vendorId).enqueue(new Callback<List<StoreItem>>() {
            @Override
            public void onFailure(Call<List<StoreItem>> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<List<StoreItem>> call, Response<List<StoreItem>> response) {
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                        new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        });
    }

    /**
     * Sends the order to the tax calculation call and delivers the PurchaseOrder the server
     * returns, not the po passed in.
     */
    public void getTaxesForVendor(PurchaseOrder po, final PurchasingCallback<PurchaseOrder> callback) {

        if (this.vendorId == null) {
            callback.onFailure(new PurchaseException.NullVendorException(new Throwable()));
            return;
        }

        PurchaseOrderBody body = new PurchaseOrderBody(po);

        createPurchaseOrderService().taxesCalculate(this.vendorId, body).enqueue(new Callback<PurchaseOrder>() {
            @Override
            public void onFailure(Call<PurchaseOrder> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<PurchaseOrder> call, Response<PurchaseOrder> response) {
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(RalrovoException.createException(response,
                            new ContainerManagerException.Unknown(new Throwable(response.message()))));
                }
            }
        });
    }
}
