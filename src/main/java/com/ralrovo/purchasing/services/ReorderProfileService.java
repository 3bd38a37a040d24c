/*
 * Retrofit interface for a container's reorder profiles with one vendor. Each profile is addressed
 * by container, vendor and item id in the path. put and update send the profile wrapped in
 * ReorderProfileBody, delete sends no body, and get lists every profile for the container and
 * vendor pair.
 */
package com.ralrovo.purchasing.services;

import com.ralrovo.purchasing.models.ReorderProfile;
import com.ralrovo.purchasing.models.ReorderProfileBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ReorderProfileService {

    /**
     * The path's itemId selects which profile is written, while the body carries the profile's
     * full contents.
     */
    @PUT("containers/{containerId}/vendors/{vendorId}/reorderprofiles/{itemId}")
    Call<ReorderProfile> put(@Path("containerId") String containerId, @Path("vendorId") String vendorId,
                             @Path("itemId") String itemId, @Body ReorderProfileBody body);

    /**
     * Sends no body; any response body is read as a ReorderProfile.
     */
    @DELETE("containers/{containerId}/vendors/{vendorId}/reorderprofiles/{itemId}")
    Call<ReorderProfile> delete(@Path("containerId") String containerId, @Path("vendorId") String vendorId,
                                @Path("itemId") String itemId);

    /** Replaces the profile of {@code existingItemId} with the one in the body. */
    @POST("containers/{containerId}/vendors/{vendorId}/reorderprofiles/{existingItemId}")
    Call<ReorderProfile> update(@Path("containerId") String containerId, @Path("vendorId") String vendorId,
                                @Path("existingItemId") String existingItemId, @Body ReorderProfileBody body);

    /**
     * Uses the collection path without an item id and returns all profiles for the pair as a list.
     */
    @GET("containers/{containerId}/vendors/{vendorId}/reorderprofiles")
    Call<List<ReorderProfile>> get(@Path("containerId") String containerId, @Path("vendorId") String vendorId);
}
