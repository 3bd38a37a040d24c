/*
 * Retrofit interface that fetches the list of store items a vendor sells.
 */
package com.ralrovo.purchasing.services;

import com.ralrovo.purchasing.models.StoreItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StoreItemsService {

    @GET("vendors/{vendorId}/storeitems")
    Call<List<StoreItem>> getItemsByVendorId(@Path("vendorId") String vendorId);
}
