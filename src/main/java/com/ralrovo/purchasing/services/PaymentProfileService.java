/*
 * Retrofit interface that fetches the payment profiles stored for one vendor as a JSON list.
 */
package com.ralrovo.purchasing.services;

import com.ralrovo.purchasing.models.PaymentProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PaymentProfileService {

    @GET("vendors/{vendorId}/paymentprofiles")
    Call<List<PaymentProfile>> get(@Path("vendorId") String vendorId);
}
