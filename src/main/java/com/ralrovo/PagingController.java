/*
 * Requests paged sample data for one container from a cloud service and hands the result to an
 * optional callback. Each public get method serializes its optional start and end dates with
 * ISODateAdapter and turns the PagingType into the server's page-format string. It then builds a
 * service through ServiceGenerator and enqueues an asynchronous call keyed by the container
 * identifier. On a successful HTTP response the metadata's type is rebuilt from that format string
 * before onSuccess runs. A non-successful response goes through RalrovoException.createException,
 * and a transport failure becomes CloudException.Unknown. getContainerData differs in two ways: it
 * substitutes a seven-day window for missing dates, and it fills the type in each sub-page that is
 * present.
 */
package com.ralrovo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrovo.exception.RalrovoException;
import com.ralrovo.exception.CloudException;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only code in the same package can build one, because the constructor is package-private; each
 * instance is bound to one Container for all of its requests.
 */
public final class PagingController {

    /**
     * Every get method dereferences this to read the identifier before enqueuing, so it must be
     * non-null by then.
     */
    private Container container = null;

    /**
     * Both methods are empty, so a caller overrides only the outcome it needs; on each completed
     * request the controller calls onSuccess or onFailure, and calls neither when the callback
     * passed in is null.
     */
    public static class PagingCallback {
        /**
         * The runtime type is the subclass matching the request, for example
         * EnvironmentalPagingResponse from getEnvData or ContainerPagingResponse from
         * getContainerData, so callers cast it to reach the samples.
         */
        public void onSuccess(PagingResponse pagingResponse) {
        }

        /**
         * Receives either the exception built by RalrovoException.createException for a
         * non-successful HTTP response, or a CloudException.Unknown wrapping the Throwable
         * Retrofit reported.
         */
        public void onFailure(Throwable t) {
        }
    }

    /**
     * Base of every page Gson builds; metadata is package-private so the controller can call
     * fixPagingType on it directly after deserialization.
     */
    public static class PagingResponse {
        @SerializedName("pageMetadata")
        PagingMetadata metadata;

        public PagingMetadata getMetadata() {
            return metadata;
        }
    }

    /**
     * Gson fills the annotated fields from the pageMetadata object, while type is derived
     * afterwards by fixPagingType; int fields left out of the JSON stay 0.
     */
    public static class PagingMetadata {
        // TakeEach, TakeFirst, TakeLast or their Ingestion variants
        @SerializedName("pageFormat")
        private String serverPageFormat;

        /**
         * Per Gson, missing numeric keys leave these ints at their default of 0, so 0 can mean
         * either an absent value or a real zero.
         */
        @SerializedName("limit")
        private int limit;

        @SerializedName("totalRecords")
        private int totalRecords;

        @SerializedName("totalRecordsInPage")
        private int totalRecordsInPage;

        /**
         * Parsed by the ISODateAdapter that ServiceGenerator registers for Date in its Gson
         * instance; the value stays null when the key is absent.
         */
        @SerializedName("pageStart")
        private Date start;

        @SerializedName("pageEnd")
        private Date end;

        /**
         * Stays null until fixPagingType runs, so getType only gives a value on metadata the
         * controller has already processed.
         */
        private PagingType type;

        /**
         * Maps the server's format string back to the enum. Any unknown string leaves type
         * unchanged, so it stays null. pageFormat must be present in the JSON, because equals is
         * called on it directly.
         */
        void fixPagingType () {
            // Each branch mirrors one case of getTypeAsString, so the format sent in a request
            // maps back to the same constant; for example "TakeLast" yields PAGING_TYPE_LAST.
            if (serverPageFormat.equals("TakeEach")) {
                type = PagingType.PAGING_TYPE_DISTRIBUTED;
            } else if (serverPageFormat.equals("TakeFirst")) {
                type = PagingType.PAGING_TYPE_FIRST;
            } else if (serverPageFormat.equals("TakeLast")) {
                type = PagingType.PAGING_TYPE_LAST;
            } else if (serverPageFormat.equals("TakeFirstIngestion")) {
                type = PagingType.PAGING_TYPE_FIRST_INGESTION;
            } else if (serverPageFormat.equals("TakeLastIngestion")) {
                type = PagingType.PAGING_TYPE_LAST_INGESTION;
            }
        }

        public Date getEnd() {
            return end;
        }

        public int getLimit() {
            return limit;
        }

        public Date getStart() {
            return start;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public int getTotalRecordsInPage() {
            return totalRecordsInPage;
        }

        public PagingType getType() {
            return type;
        }

    }

    /**
     * Samples arrive under accelerometerSamples next to the inherited pageMetadata; Gson leaves
     * the list null when that key is absent.
     */
    public static class AccelerometerPagingResponse extends PagingResponse {

        @SerializedName("accelerometerSamples")
        private List<DataPoint.AccelerometerDataPoint> accelerometerDataPoints;

        public List<DataPoint.AccelerometerDataPoint> getAccelerometerDataPoints() {
            return accelerometerDataPoints;
        }
    }

    /**
     * Same layout as the other sample pages, with the list under batterySamples.
     */
    public static class BatteryPagingResponse extends PagingResponse {

        @SerializedName("batterySamples")
        private List<DataPoint.BatteryDataPoint> batteryDataPoints;

        public List<DataPoint.BatteryDataPoint> getBatteryDataPoints() {
            return batteryDataPoints;
        }
    }

    /**
     * List read from connectionSamples; returned by getConncectionData.
     */
    public static class ConnectionPagingResponse extends PagingResponse {

        @SerializedName("connectionSamples")
        private List<DataPoint.ConnectionDataPoint> connectionDataPoints;

        public List<DataPoint.ConnectionDataPoint> getConnectionDataPoints() {
            return connectionDataPoints;
        }
    }

    /**
     * The JSON key is ambientSamples, even though the types say environmental.
     */
    public static class EnvironmentalPagingResponse extends PagingResponse {
        @SerializedName("ambientSamples")
        private List<DataPoint.EnvironmentalDataPoint> envData;

        public List<DataPoint.EnvironmentalDataPoint> getEnvData() {
            return envData;
        }
    }

    /**
     * List read from errorStateSamples; returned by getErrorCodeData.
     */
    public static class ErrorCodePagingResponse extends PagingResponse {
        @SerializedName("errorStateSamples")
        private List<DataPoint.ErrorCodeDataPoint> errorCodeDataPoints;

        public List<DataPoint.ErrorCodeDataPoint> getErrorCodeDataPoints() {
            return errorCodeDataPoints;
        }
    }

    /**
     * List read from activitySamples; returned by getActivityData.
     */
    public static class MovingDataPagingResponse extends PagingResponse {
        @SerializedName("activitySamples")
        private List<DataPoint.MovingActivityDataPoint> movingActivityDataPoints;

        public List<DataPoint.MovingActivityDataPoint> getMovingActivityDataPoints() {
            return movingActivityDataPoints;
        }
    }

    /**
     * Holds one nested page per sample kind, each with its own metadata; any sub-page the JSON
     * omits stays null, so readers check each getter before use.
     */
    public static class ContainerPagingResponse extends PagingResponse {

        @SerializedName("accelerometerPage")
        private AccelerometerPagingResponse accelerometerPagingResponse;

        @SerializedName("batteryDataPage")
        private BatteryPagingResponse batteryPagingResponse;

        @SerializedName("connectionDataPage")
        private ConnectionPagingResponse connectionPagingResponse;

        @SerializedName("ambientPage")
        private EnvironmentalPagingResponse environmentalPagingResponse;

        @SerializedName("errorStateDataPage")
        private ErrorCodePagingResponse errorCodePagingResponse;

        @SerializedName("activityDataPage")
        private MovingDataPagingResponse movingDataPagingResponse;

        /**
         * Fills the type only in sub-pages that are present. Each present sub-page must carry its
         * metadata.
         */
        public void fixPagingType () {
            // Each sub-page is handled on its own, so their order does not matter; this method
            // never calls fixPagingType on the container's own inherited metadata, so that type
            // stays unset.
            if (getEnvironmentalPagingResponse() != null) {
                getEnvironmentalPagingResponse().metadata.fixPagingType();
            }
            if (getAccelerometerPagingResponse() != null) {
                getAccelerometerPagingResponse().metadata.fixPagingType();
            }
            if (getBatteryPagingResponse() != null) {
                getBatteryPagingResponse().metadata.fixPagingType();
            }
            if (getErrorCodePagingResponse() != null) {
                getErrorCodePagingResponse().metadata.fixPagingType();
            }
            if (getConnectionPagingResponse() != null) {
                getConnectionPagingResponse().metadata.fixPagingType();
            }
            if (getMovingDataPagingResponse() != null) {
                getMovingDataPagingResponse().metadata.fixPagingType();
            }
        }

        public AccelerometerPagingResponse getAccelerometerPagingResponse() {
            return accelerometerPagingResponse;
        }

        public BatteryPagingResponse getBatteryPagingResponse() {
            return batteryPagingResponse;
        }

        public ConnectionPagingResponse getConnectionPagingResponse() {
            return connectionPagingResponse;
        }

        public EnvironmentalPagingResponse getEnvironmentalPagingResponse() {
            return environmentalPagingResponse;
        }

        public ErrorCodePagingResponse getErrorCodePagingResponse() {
            return errorCodePagingResponse;
        }

        public MovingDataPagingResponse getMovingDataPagingResponse() {
            return movingDataPagingResponse;
        }

    }

    /**
     * The container is stored by reference and only read when a request is built.
     */
    PagingController(Container container) {
        this.container = container;
    }

    /**
     * Inverse of PagingMetadata.fixPagingType; the result goes out as the pageFormat parameter.
     * type must be non-null, because a switch on a null enum throws NullPointerException. Every
     * constant is covered, so the result is never null for a real constant.
     */
    private String getTypeAsString(PagingType type) {
        String string = null;

        switch (type) {
            case PAGING_TYPE_DISTRIBUTED:
                string = "TakeEach";
                break;
            case PAGING_TYPE_FIRST:
                string = "TakeFirst";
                break;
            case PAGING_TYPE_LAST:
                string = "TakeLast";
                break;
            case PAGING_TYPE_FIRST_INGESTION:
                string = "TakeFirstIngestion";
                break;
            case PAGING_TYPE_LAST_INGESTION:
                // This case has no break; it falls into default, which only breaks, so the method
                // still returns TakeLastIngestion.
                string = "TakeLastIngestion";
            default:
                break;
        }

        return string;
    }

    /**
     * Each constant pairs with one format string in getTypeAsString and fixPagingType; a new
     * constant needs both updated, or requests send a null pageFormat and responses leave type
     * null.
     */
    public enum PagingType {
        PAGING_TYPE_DISTRIBUTED,
        PAGING_TYPE_FIRST,
        PAGING_TYPE_LAST,
        PAGING_TYPE_FIRST_INGESTION,
        PAGING_TYPE_LAST_INGESTION
    }

    /**
     * A null start or end is passed to the service as a null string, with no default substituted,
     * unlike getContainerData; a null type throws inside getTypeAsString before any request is
     * made.
     */
    public void getEnvData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        final String startDate = (start != null) ? dateAdapter.serializeToString(start) : null;
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : null;
        // Computed before the service is created, so an invalid type fails synchronously on the
        // caller's thread and no callback is invoked.
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        // The call is asynchronous, and ServiceGenerator's callbackExecutor posts both Retrofit
        // callbacks to the main looper, so the PagingCallback also runs on the main thread.
        containerService.getEnvData(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<EnvironmentalPagingResponse>() {

            @Override
            public void onResponse(Call<EnvironmentalPagingResponse> call, Response<EnvironmentalPagingResponse> response) {
                // Retrofit counts only 2xx status codes as successful; any other status takes the
                // else branch even though a response was received.
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PagingResponse pagingResponse = response.body();
                        // Must run before onSuccess, otherwise getType on the delivered metadata
                        // returns null.
                        pagingResponse.metadata.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        // The HTTP status message is wrapped as a CloudException.Unknown, which
                        // createException receives as its fallback alongside the raw response.
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(Call<EnvironmentalPagingResponse> call, Throwable t) {
                if (callback != null) {
                    // Reached for failures with no HTTP response at all, such as connection,
                    // timeout or body-conversion errors, and wraps the original Throwable.
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }

        });
    }

    /**
     * Same flow as getEnvData against the accelerometer endpoint; the delivered object is an
     * AccelerometerPagingResponse.
     */
    public void getAccelerometerData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        final String startDate = (start != null) ? dateAdapter.serializeToString(start) : null;
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : null;
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        containerService.getAccelerometerData(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<AccelerometerPagingResponse>() {

            @Override
            public void onResponse(Call<AccelerometerPagingResponse> call, Response<AccelerometerPagingResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PagingResponse pagingResponse = response.body();
                        pagingResponse.metadata.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(Call<AccelerometerPagingResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }

        });
    }

    /**
     * Same flow as getEnvData, but it calls the service's getConnection method and delivers a
     * ConnectionPagingResponse.
     */
    public void getConncectionData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        final String startDate = (start != null) ? dateAdapter.serializeToString(start) : null;
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : null;
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        containerService.getConnection(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<ConnectionPagingResponse>() {

            @Override
            public void onResponse(Call<ConnectionPagingResponse> call, Response<ConnectionPagingResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PagingResponse pagingResponse = response.body();
                        pagingResponse.metadata.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(Call<ConnectionPagingResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }

        });
    }

    /**
     * Same flow as getEnvData for battery samples; the delivered object is a
     * BatteryPagingResponse.
     */
    public void getBatteryData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        final String startDate = (start != null) ? dateAdapter.serializeToString(start) : null;
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : null;
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        containerService.getBatteryData(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<BatteryPagingResponse>() {

            @Override
            public void onResponse(Call<BatteryPagingResponse> call, Response<BatteryPagingResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PagingResponse pagingResponse = response.body();
                        pagingResponse.metadata.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(Call<BatteryPagingResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }

        });
    }

    public void getActivityData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        final String startDate = (start != null) ? dateAdapter.serializeToString(start) : null;
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : null;
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        containerService.getActivityData(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<MovingDataPagingResponse>() {

            @Override
            public void onResponse(@NonNull Call<MovingDataPagingResponse> call,
                                   @NonNull Response<MovingDataPagingResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PagingResponse pagingResponse = response.body();
                        pagingResponse.metadata.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MovingDataPagingResponse> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }
        });
    }

    /**
     * Same flow as getEnvData for error-state samples; the delivered object is an
     * ErrorCodePagingResponse.
     */
    public void getErrorCodeData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        final String startDate = (start != null) ? dateAdapter.serializeToString(start) : null;
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : null;
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        containerService.getErrorCodeData(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<ErrorCodePagingResponse>() {

            @Override
            public void onResponse(Call<ErrorCodePagingResponse> call, Response<ErrorCodePagingResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PagingResponse pagingResponse = response.body();
                        pagingResponse.metadata.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(Call<ErrorCodePagingResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }

        });
    }

    /**
     * Fetches every sample kind in one ContainerPagingResponse; unlike the single-kind methods, it
     * never sends a null date.
     */
    public void getContainerData(Date start, Date end, int limit, PagingType type, @Nullable final PagingCallback callback) {

        ISODateAdapter dateAdapter = new ISODateAdapter();
        String startDate;
        if (start != null) {
            startDate = dateAdapter.serializeToString(start);
        } else {
            // default to the last seven days
            Calendar calendar = Calendar.getInstance();
            // Calendar.add adjusts the larger fields when it crosses a boundary, so from day 3 of
            // a month the start lands in the previous month, at the same time of day as now.
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_YEAR, -7);
            startDate = dateAdapter.serializeToString(calendar.getTime());
        }
        // With no end, the request runs up to the current time. It is read separately from the
        // start's clock reading, so with both dates null the window is seven days plus the few
        // moments between the two readings.
        final String endDate = (end != null) ? dateAdapter.serializeToString(end) : dateAdapter.serializeToString(new Date());
        final String pageFormat = getTypeAsString(type);

        ContainerService containerService = ServiceGenerator.createService(ContainerService.class);
        containerService.getContainerData(container.getIdentifier(), startDate, endDate, limit, pageFormat).enqueue(new Callback<ContainerPagingResponse>() {

            @Override
            public void onResponse(Call<ContainerPagingResponse> call, Response<ContainerPagingResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        // Here fixPagingType is the container version, which fills only the nested
                        // sub-pages' metadata and not this object's own.
                        ContainerPagingResponse pagingResponse = response.body();
                        pagingResponse.fixPagingType();
                        callback.onSuccess(pagingResponse);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message()))));
                    }
                }
            }

            @Override
            public void onFailure(Call<ContainerPagingResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(new CloudException.Unknown(t));
                }
            }

        });
    }
}
