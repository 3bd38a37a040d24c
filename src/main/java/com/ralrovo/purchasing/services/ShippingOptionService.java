/*
 * Retrofit interface that asks a vendor for shipping options by POSTing the current order as a
 * PurchaseOrderBody, and reads a list of ShippingOption back.
 */
package com.ralrovo.purchasing.services;

import com.ralrovo.purchasing.models.PurchaseOrderBody;
import com.ralrovo.purchasing.models.ShippingOption;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShippingOptionService {

    @POST("vendors/{vendorId}/shippingoptions")
    Call<List<ShippingOption>> get(@Path("vendorId") String vendorId, @Body PurchaseOrderBody body);
}
