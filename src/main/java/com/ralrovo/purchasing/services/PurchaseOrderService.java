/*
 * Retrofit interface for a vendor's purchase orders; both calls POST the order wrapped in
 * PurchaseOrderBody and read a PurchaseOrder back.
 */
package com.ralrovo.purchasing.services;

import com.ralrovo.purchasing.models.PurchaseOrder;
import com.ralrovo.purchasing.models.PurchaseOrderBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PurchaseOrderService {

    @POST("vendors/{vendorId}/purchaseorders")
    Call<PurchaseOrder> create(@Path("vendorId") String vendorId, @Body PurchaseOrderBody body);

    /**
     * Posts to the taxes sub-path rather than the create path, returning the order with the
     * amounts the server computed.
     */
    @POST("vendors/{vendorId}/purchaseorders/taxes")
    Call<PurchaseOrder> taxesCalculate(@Path("vendorId") String vendorId, @Body PurchaseOrderBody body);
}
