/*
 * Retrofit interface that lists a vendor's addresses filtered by the type query parameter; the
 * returned Call does nothing until it is executed or enqueued.
 */
package com.ralrovo.purchasing.services;

import com.ralrovo.purchasing.models.Address;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressService {

    /** @param type "billing" or "shipping" */
    @GET("vendors/{vendorId}/addresses")
    Call<List<Address>> getByVendorId(@Path("vendorId") String vendorId, @Query("type") String type);
}
