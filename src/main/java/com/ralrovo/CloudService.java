/*
 * Retrofit interface for the account calls that Cloud makes. Each method returns a Call that runs
 * only when it is executed or enqueued. Cloud creates the service with e-mail and password, with a
 * credential or without a token, depending on the call.
 */
package com.ralrovo;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Account endpoints of the cloud.
 */
interface CloudService {

    /** Basic authentication with e-mail and password. */
    @POST("oauth/token")
    Call<OAuth2Credential> login();

    @POST("users")
    Call<Void> signUp(@Body JsonObject account);

    @POST("users/password/reset")
    Call<Void> resetPassword(@Body JsonObject email);

    @GET("users/me")
    Call<User> getUser();

    @POST("users/me/notifications")
    Call<Void> notifyAllHubs(@Body JsonObject notification);
}
