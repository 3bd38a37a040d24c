package com.ralrovo;

import com.google.gson.annotations.SerializedName;

/**
 * Access token the cloud hands out at log in.
 */
public class OAuth2Credential {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
