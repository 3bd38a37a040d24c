/*
 * Models the signed-in account as Gson reads it: a username, a logUntil date, a nested bovedaKey
 * token and the session's OAuth2 credential. It also uses that credential to push a notification
 * to all of the account's hubs.
 */
package com.ralrovo;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The signed-in cloud account, as the cloud returns it from users/me plus the credential of the session.
 */
public class User {

    @SerializedName("username")
    private String username;

    @SerializedName("logUntil")
    private Date logUntil;

    @SerializedName("externalTokens")
    private ExternalTokens externalTokens;

    @SerializedName("credential")
    private OAuth2Credential credential;

    public static class ExternalTokens {

        @SerializedName("bovedaKey")
        private String bovedaKey;

        public String getBovedaKey() {
            return bovedaKey;
        }
    }

    public String getUsername() {
        return username;
    }

    public Date getLogUntil() {
        return logUntil;
    }

    public ExternalTokens getExternalTokens() {
        return externalTokens;
    }

    public OAuth2Credential getCredential() {
        return credential;
    }

    /**
     * Package-private, so only code in com.ralrovo can attach the credential. notifyAllHubs sends
     * with whichever credential is held when it is called.
     */
    void setCredential(OAuth2Credential credential) {
        this.credential = credential;
    }

    /**
     * Pushes a notification to every hub (phone) of this account.
     */
    public void notifyAllHubs(String title, String text, final Callback callback) {
        // The JSON body carries three string properties: title, text and the configured app name.
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("text", text);
        // SystemManager.shared() must already be set up, since the app name is read from its
        // config.
        body.addProperty("appName", SystemManager.shared().getConfig().getNotificationsAppName());
        CloudService service = ServiceGenerator.createService(CloudService.class, credential, "application/json");
        // enqueue runs the request off the calling thread, and the outcome reaches callback
        // through Cloud.forward.
        service.notifyAllHubs(body).enqueue(Cloud.forward(callback));
    }
}
