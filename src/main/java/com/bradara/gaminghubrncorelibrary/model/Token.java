package com.bradara.gaminghubrncorelibrary.model;

import com.google.gson.annotations.SerializedName;

/**
 * The hub's OAuth token. expiresIn is the lifetime in seconds as sent; expirationTime is the
 * deadline in epoch milliseconds that GamingHubAuthManager.setToken computes from it.
 */
public class Token {
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("expires_in")
    public String expiresIn;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expiration_time")
    public long expirationTime;

    public boolean isExpired() {
        return System.currentTimeMillis() >= expirationTime;
    }

    public String getAuthHeader() {
        return tokenType + " " + accessToken;
    }
}
