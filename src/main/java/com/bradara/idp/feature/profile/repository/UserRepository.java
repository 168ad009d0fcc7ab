/*
 * Fetches account info from Gigya and caches it as JSON in private SharedPreferences with a
 * 30-minute expiry. isExpired and getPreferences are static, so FetchUserInteractor and Profile
 * can read and clear the cache without an instance. fetchAccountInfo first checks that the SDK is
 * available and the user is logged in. If either check fails, it reports a GigyaError to the
 * handler. The handler may be null throughout.
 */
package com.bradara.idp.feature.profile.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.AppContextProvider;
import com.bradara.idp.GigyaProvider;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpResponseHandler;

import java.util.Date;

public class UserRepository {

    /**
     * The file is named "UserRepository", separate from JWTRepository's, so both can use the key
     * ExpirationTime without clashing.
     */
    public static SharedPreferences getPreferences() {
        return AppContextProvider.requireApplication().getSharedPreferences(
                UserRepository.class.getSimpleName(),
                Context.MODE_PRIVATE
        );
    }

    // Package

    public static boolean isExpired() {
        // A missing expiry reads as 0, so the cache counts as expired; equal times still count as
        // fresh.
        boolean isExpired = new Date().getTime()
                - getPreferences().getLong("ExpirationTime", 0) > 0;

        return isExpired;
    }

    public final void fetchAccountInfo(IdpResponseHandler handler) {
        Gigya gigya;

        // Only IllegalStateException is caught; after reporting, the call ends with no network
        // request.
        try {
            gigya = GigyaProvider.requireGigya();
        } catch (IllegalStateException e) {
            Log.e(UserRepository.class.getCanonicalName(), "SDK not initialized - aborting 'getAccountInfo' call");
            if (handler != null) handler.onFailure(GigyaError.errorFrom("SDK not initialized"));

            return;
        }

        // Checked after the SDK check, so a missing SDK is reported first; neither failure touches
        // the cache.
        if (!(Idp.getInstance().isLoggedIn())) {
            if (handler != null) handler.onFailure(GigyaError.errorFrom("User is not logged in"));

            return;
        }

        gigya.send("accounts.getAccountInfo", null, new GigyaCallback<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse result) {
                // Now plus 1,800,000 ms, i.e. 30 minutes; a response at 1,000,000,000 sets expiry
                // 1,001,800,000.
                long expirationTime = new Date(new Date().getTime() + 1_800_000).getTime();
                SharedPreferences.Editor preferences = getPreferences().edit();

                preferences.putLong("ExpirationTime", expirationTime);
                preferences.apply();

                // Stores the whole response as JSON so FetchUserInteractor can rebuild a
                // GigyaApiResponse from it.
                String json = result.asJson();
                SharedPreferences.Editor accountInfoEditor = getPreferences().edit();

                accountInfoEditor.putString("AccountInfoJson", json);
                accountInfoEditor.apply();

                // The cache is written before the handler runs, so a handler that calls fetchUser
                // again without force gets this result from the cache.
                if (handler != null) {
                    ((IdpResponseHandler<GigyaApiResponse>) handler).onSuccess(result);
                }
            }

            @Override
            public void onError(GigyaError error) {
                // Errors leave the old expiry and JSON in place.
                if (handler != null) handler.onFailure(error);
            }
        });
    }
}
