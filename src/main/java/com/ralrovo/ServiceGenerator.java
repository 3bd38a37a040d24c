package com.ralrovo;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralrovo.logger.Log;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
* ServiceGenerator class
* Class for gathering all generators needed for requesting Data from Cloudservice
* */
public class ServiceGenerator {

    /**
     * Guards the shared builders below. Clearing interceptors, adding the new one and building
     * must happen together, or concurrent callers could mix each other's headers.
     */
    private static final Object createServiceSync = new Object();

    /**
     * A single builder reused by every service. Each create call clears its interceptors and adds
     * its own.
     */
    private static OkHttpClient.Builder httpClienBuilder = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    /**
     * This must be declared before retrofitBuilder. Static fields initialize in textual order, and
     * retrofitBuilder reads gson.
     */
    private static Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();

    /**
     * getBaseURL is read once, when the class loads. A later change to the configured server does
     * not affect services made afterwards.
     */
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl( getBaseURL() )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Callbacks on the main thread, as Retrofit gives them on a phone, also where it does not detect Android.
            .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable));

    /* Helper Methods */
    private static void clearInterceptors()
    {
        // The builder keeps the previous caller's interceptors, so they are removed before new
        // headers are set.
        if(!httpClienBuilder.interceptors().isEmpty()) {
            httpClienBuilder.interceptors().clear();
        }

        if (httpClienBuilder.interceptors().contains(null)) {
            Log.e("httpClientBuilder.interceptors() contains null even though we cleared them!!");
        }

        // re-add logging as the first interceptor
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full requests and responses, passwords and issued tokens included, so it
        // is kept to the development and staging servers; the Authorization header is masked too.
        SystemManager manager = SystemManager.shared();
        logging.setLevel(manager != null && manager.getConfig().getServer() != Config.Server.SERVER_PRODUCTION
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        logging.redactHeader("Authorization");
        // Added first, so it runs before the header interceptor added after it.
        httpClienBuilder.addInterceptor(logging);
    }

    /**
     * create a Cloudservice for the given service interface using the current user's credential.<br>
     * The Retrofit library is used.
     * @return an implementation of the given service interface
     * **/
    @Nullable
    public static <S> S createService(Class<S> serviceClass) {
        // Uses the current user's credential. If that credential is null, the result is a service
        // without an Authorization header.
        return createService(serviceClass, SystemManager.shared().getCloud().getUser().getCredential(), "application/json");
    }
    /**
     * Same as createService, but accepts any content type, for image responses.
     */
    public static <S> S createServiceForImage(Class<S> serviceClass) {
        return createService(serviceClass, SystemManager.shared().getCloud().getUser().getCredential(), "*/*");
    }

    @Nullable
    public static <S> S createServiceWithoutToken(Class<S> serviceClass) {
        // Sends only the Accept header, with no Authorization.
        synchronized (createServiceSync) {
            clearInterceptors();

            httpClienBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder()
                        .header("Accept", "application/json")
                        .method(request.method(), request.body());
                return chain.proceed(newRequest.build());
            });

            // build() copies the current interceptor list, so a client built earlier keeps its own
            // headers after the next clear.
            return retrofitBuilder.client(httpClienBuilder.build()).build().create(serviceClass);
        }
    }

    /**
     * returns the base URL matching the configured server.<br>
     * @return
     * null : unknown server <br>
     * String: the base URL of the configured server
     * **/

    static String getBaseURL() {
        // Set on this machine to reach the stand-in cloud server instead of the hosts below.
        String baseURL = System.getProperty("ralrovo.server.url");
        if (baseURL != null) {
            return baseURL;
        }
        // Returns null for a server value not handled by the switch.

        switch(SystemManager.shared().getConfig().getServer()) {
            case SERVER_PRODUCTION:
                baseURL = "https://api.acousticstream.com/v1/";
                break;
            case SERVER_DEVELOPMENT:
                baseURL = "https://dev.acousticstream.com/v1/";
                break;
            case SERVER_STAGING:
                baseURL = "https://staging.acousticstream.com/v1/";
                break;
            default:
                break;
        }

        return baseURL;
    }

    /**
     * create Service with user and password using basic authentication<br>
     * The Retrofit library is used.
     * @param username the identifier of the registered User
     * @param password the password of the User
     * @return an implementation of the given service interface, or null if username or password is null
     * **/

    @Nullable
    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        synchronized (createServiceSync) {
            // Both values are required. The method returns null before touching the shared
            // builder.
            if (username == null || password == null) {
                return null;
            }

            String base = username + ":" + password;

            // Example: "user:pw" becomes "Basic dXNlcjpwdw==". NO_WRAP keeps newlines out of the
            // header value.
            final String basic = "Basic " + Base64.encodeToString(base.getBytes(), Base64.NO_WRAP);

            clearInterceptors();

            httpClienBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder newRequest = request.newBuilder()
                            .header("Authorization", basic)
                            .header("Accept", "application/json")
                            .method(request.method(), request.body());

                    return chain.proceed(newRequest.build());
                }
            });

            OkHttpClient httpClient = httpClienBuilder.build();

            return retrofitBuilder.client(httpClient).build().create(serviceClass);
        }
    }

    /**
     * create a Cloudservice to access CloudServer <br>
     * the method is used if a valid OAuth2Credential is received.<br>
     * The Retrofit library is used.
     * @param credential a valid {@link OAuth2Credential}
     * @return an implementation of the given service interface
     * **/

    @Nullable
    static <S> S createService(Class<S> serviceClass, OAuth2Credential credential, String acceptHeaderValue) {
        synchronized (createServiceSync) {
            // With a credential, every request carries the token type and access token, for
            // example "Bearer abc".
            if (credential != null) {
                clearInterceptors();

                httpClienBuilder.addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder newRequest = request.newBuilder()
                            .header("Accept", acceptHeaderValue)
                            .header("Authorization", credential.getTokenType() + " " + credential.getAccessToken())
                            .method(request.method(), request.body());

                    return chain.proceed(newRequest.build());
                });

                OkHttpClient httpClient = httpClienBuilder.build();

                return retrofitBuilder.client(httpClient).build().create(serviceClass);
            } else {
                // The fallback takes the same lock again. Java monitors are reentrant, so this
                // call does not deadlock.
                Log.i( "createService(): token is null" );

                // fall back to a service without authorization
                return createServiceWithoutToken(serviceClass);
            }
        }
    }
}
