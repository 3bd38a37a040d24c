/*
 * Declares the Retrofit calls for the container endpoints; the SDK builds an implementation with
 * ServiceGenerator.createService(ContainerService.class). ContainerManager uses updateContainer,
 * DefaultDataListener uses addEnvData, and SyncManager uses getContainers and the sample pages,
 * running each call synchronously on its own worker thread. Every sample page takes the same five
 * parameters, and Retrofit leaves a query parameter out of the URL when its value is null.
 */
package com.ralrovo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Container endpoints of the cloud. Sample pages take ISO dates, a limit and a page format (see PagingController).
 */
interface ContainerService {

    /**
     * SyncManager.sync passes this list to ContainerManager.merge, which replaces the containers
     * kept on the phone with it.
     */
    @GET("containers")
    Call<List<Container>> getContainers();

    /** Creates the container under this id, or updates it. */
    @PUT("containers/{containerId}")
    Call<Container> updateContainer(@Path("containerId") String containerId, @Body Container container);

    /**
     * DefaultDataListener posts each live reading as a one-element list, right after filing it in
     * the container's Tag.
     */
    @POST("containers/{containerId}/ambient")
    Call<Void> addEnvData(@Path("containerId") String containerId, @Body List<DataPoint.EnvironmentalDataPoint> samples);

    /**
     * SyncManager passes the start from after(), a null end, limit 1000 and "TakeFirst", so each
     * sync gets at most the 1000 oldest samples past the newest one cached.
     */
    @GET("containers/{containerId}/ambient")
    Call<PagingController.EnvironmentalPagingResponse> getEnvData(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);

    @GET("containers/{containerId}/accelerometer")
    Call<PagingController.AccelerometerPagingResponse> getAccelerometerData(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);

    /**
     * SyncManager calls this with null start and end, limit 1 and "TakeLast", and keeps the single
     * result as the device's newest cloud connection sample.
     */
    @GET("containers/{containerId}/connection")
    Call<PagingController.ConnectionPagingResponse> getConnection(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);

    @GET("containers/{containerId}/battery")
    Call<PagingController.BatteryPagingResponse> getBatteryData(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);

    @GET("containers/{containerId}/activity")
    Call<PagingController.MovingDataPagingResponse> getActivityData(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);

    /**
     * Called with "TakeLast"; SyncManager keeps only the last sample of the page as the Tag's
     * error code.
     */
    @GET("containers/{containerId}/errorstate")
    Call<PagingController.ErrorCodePagingResponse> getErrorCodeData(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);

    @GET("containers/{containerId}/data")
    Call<PagingController.ContainerPagingResponse> getContainerData(@Path("containerId") String containerId, @Query("start") String start,
            @Query("end") String end, @Query("limit") int limit, @Query("pageFormat") String pageFormat);
}
