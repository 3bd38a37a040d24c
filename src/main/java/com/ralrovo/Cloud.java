/*
 * Manages the account session over Retrofit. Login is a two-step chain: e-mail and password are
 * traded for an OAuth2 credential, and that credential then fetches the user. signIn stores that
 * user as JSON in private preferences, loads devices and containers, sets up location and starts
 * the sync manager. The volatile user field is the only session state: logout clears it and
 * refreshUser replaces it. HTTP errors become exceptions through error(), and transport failures
 * become CloudException.Unknown.
 */
package com.ralrovo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import com.ralrovo.exception.CloudException;
import com.ralrovo.exception.RalrovoException;

import io.ralrovo.logger.Log;
import io.reactivex.Single;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The cloud account of this app: log in, sign up, password reset and log out. The signed-in user is kept on
 * disk, so a new process starts signed in. Callbacks run on the main thread.
 */
public final class Cloud {

    public enum UserState {
        USER_STATE_LOGGED_IN,
        USER_STATE_LOGGED_OUT
    }

    private static final String PREFERENCES = "ralrovo_cloud";
    private static final String KEY_USER = "user";

    /**
     * Gson with ISODateAdapter registered for Date fields. It is used here for the stored user and
     * is visible to the rest of the package.
     */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();

    private final SyncManager syncManager = new SyncManager();
    /**
     * Volatile so that a user set on one thread is seen by readers on others; refreshUser, for
     * example, sets it on its caller's thread. Null means logged out.
     */
    private volatile User user;

    Cloud() {
        // Restores the user saved by signIn, so construction needs SystemManager's config and
        // context to be in place. With no saved entry the user stays null.
        String json = preferences().getString(KEY_USER, null);
        if (json != null) {
            user = GSON.fromJson(json, User.class);
        }
    }

    private static SharedPreferences preferences() {
        return SystemManager.shared().getConfig().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public User getUser() {
        return user;
    }

    public UserState getUserStatus() {
        return user != null ? UserState.USER_STATE_LOGGED_IN : UserState.USER_STATE_LOGGED_OUT;
    }

    public SyncManager getSyncManager() {
        return syncManager;
    }

    public void login(String email, String password, final Callback callback) {
        CloudService service = ServiceGenerator.createService(CloudService.class, email, password);
        // When ServiceGenerator returns null, the caller gets an Unauthorized failure and no
        // request is sent.
        if (service == null) {
            callback.onFailure(new RalrovoException.Unauthorized(null));
            return;
        }
        service.login().enqueue(new retrofit2.Callback<OAuth2Credential>() {
            @Override
            public void onResponse(Call<OAuth2Credential> call, Response<OAuth2Credential> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(error(response));
                    return;
                }
                // The credential from the first response authorises the second request. It is then
                // attached to the user, so it is saved along with the profile.
                final OAuth2Credential credential = response.body();
                ServiceGenerator.createService(CloudService.class, credential, "application/json").getUser()
                        .enqueue(new retrofit2.Callback<User>() {
                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                // Only a successful profile fetch signs in. signIn runs before
                                // onSuccess, so by then the user is set and sync has started.
                                if (response.isSuccessful()) {
                                    response.body().setCredential(credential);
                                    signIn(response.body());
                                    callback.onSuccess();
                                } else {
                                    callback.onFailure(error(response));
                                }
                            }

                            @Override
                            public void onFailure(Call<User> call, Throwable t) {
                                callback.onFailure(new CloudException.Unknown(t));
                            }
                        });
            }

            @Override
            public void onFailure(Call<OAuth2Credential> call, Throwable t) {
                callback.onFailure(new CloudException.Unknown(t));
            }
        });
    }

    /**
     * Creates the account; it does not log in. An existing e-mail fails with CloudException.AccountAlreadyExists.
     */
    public void signUp(String email, String password, String firstName, String lastName, String country, boolean optIn,
                       Callback callback) {
        Config config = SystemManager.shared().getConfig();
        JsonObject account = new JsonObject();
        account.addProperty("username", email);
        account.addProperty("password", password);
        account.addProperty("firstName", firstName);
        account.addProperty("lastName", lastName);
        account.addProperty("country", country);
        account.addProperty("optIn", optIn);
        account.addProperty("accountTag", config.getAccountTag());
        account.addProperty("appName", config.getNotificationsAppName());
        ServiceGenerator.createServiceWithoutToken(CloudService.class).signUp(account).enqueue(forward(callback));
    }

    /**
     * Asks the cloud to mail a password reset link. An unknown e-mail fails with CloudException.UserNotFound
     * (no cause); a network failure with CloudException.Unknown (with cause).
     */
    public Single<Boolean> resetPassword(final String email) {
        // Nothing is sent until the Single is subscribed. The blocking execute runs on the
        // subscriber's scheduler, and each subscription builds and sends a new request.
        return Single.fromCallable(() -> {
            Response<Void> response;
            try {
                response = resetPasswordCall(email).execute();
            } catch (IOException e) {
                throw new CloudException.Unknown(e);
            }
            // A failed response becomes an error of the Single; the Single only ever emits true.
            if (!response.isSuccessful()) {
                throw resetError(response);
            }
            return true;
        });
    }

    private static Call<Void> resetPasswordCall(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        return ServiceGenerator.createServiceWithoutToken(CloudService.class).resetPassword(body);
    }

    private static RalrovoException resetError(Response<?> response) {
        // A 404 maps to UserNotFound; any other code goes through error(), as elsewhere in this
        // class.
        return response.code() == 404 ? new CloudException.UserNotFound(null) : error(response);
    }

    /**
     * Ends the session on this phone: sync stops, the stored user, containers and devices are dropped.
     */
    public void logout(Callback callback) {
        // Sync stops before the user and stored session are cleared. Success is reported without
        // contacting the cloud.
        syncManager.stop();
        user = null;
        preferences().edit().remove(KEY_USER).apply();
        SystemManager.shared().getContainerManager().clear();
        SystemManager.shared().getDeviceManager().clear();
        Log.i("Cloud: logged out");
        callback.onSuccess();
    }

    /**
     * In order: the user is set and saved, devices and containers load, location is set up, and
     * sync starts at the Config refresh rate.
     */
    private void signIn(User signedIn) {
        user = signedIn;
        save();
        SystemManager manager = SystemManager.shared();
        manager.getDeviceManager().loadDevices();
        manager.getContainerManager().loadContainers();
        manager.getLocationManager().initialize();
        syncManager.setCloudRefreshRate(manager.getConfig().getCloudRefreshRate());
        syncManager.start();
    }

    /**
     * Reloads the profile from the cloud, keeping the session's credential. Runs on the calling thread.
     */
    void refreshUser() throws IOException {
        // The user is read once into current, so the check below compares against the session this
        // refresh began with.
        User current = user;
        if (current == null) {
            return;
        }
        // Blocks the calling thread; a network error leaves this method as IOException.
        Response<User> response = ServiceGenerator.createService(CloudService.class).getUser().execute();
        // If logout or another sign-in replaced the user while the request ran, the result is
        // dropped so the old session is not restored. An unsuccessful response also changes
        // nothing.
        if (response.isSuccessful() && user == current) {
            // The session's credential is carried over to the fetched user, as login does after
            // its first fetch.
            response.body().setCredential(current.getCredential());
            user = response.body();
            save();
        }
    }

    private void save() {
        preferences().edit().putString(KEY_USER, GSON.toJson(user)).apply();
    }

    /**
     * RalrovoException.createException picks an exception from the response.
     * CloudException.Unknown, carrying the HTTP message, is its fallback.
     */
    static RalrovoException error(Response<?> response) {
        return RalrovoException.createException(response, new CloudException.Unknown(new Throwable(response.message())));
    }

    static <T> retrofit2.Callback<T> forward(final Callback callback) {
        return new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(error(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(new CloudException.Unknown(t));
            }
        };
    }
}
