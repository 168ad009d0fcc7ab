/*
 * Caches a Gigya ID token in private SharedPreferences and hands it to callers through an
 * IdpResponseHandler. getToken first checks a stored expiry time. If that time has passed, it
 * calls accounts.getJWT with the configured account fields and a 600-second expiration, stores the
 * new token and its expiry, and reports the token. Otherwise it reports the stored token. onLogout
 * removes both stored keys, so the next getToken goes to the network. The preferences file is
 * named after the class, which keeps it apart from UserRepository's file.
 */
package com.bradara.idp.feature.infra.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.AppContextProvider;
import com.bradara.idp.EventListeners;
import com.bradara.idp.GigyaProvider;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.IdpResponseHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class JWTRepository implements IdpEventListener {

    // Setup

    public JWTRepository() {
        // Registering here lets onLogout clear the cached token once an instance exists.
        EventListeners.addListener(this);
    }

    /**
     * Resolves the file on each call, so getToken and onLogout always read and write the same
     * "JWTRepository" preferences.
     */
    public static SharedPreferences getPreferences() {
        return AppContextProvider.requireApplication().getSharedPreferences(
                JWTRepository.class.getSimpleName(),
                Context.MODE_PRIVATE
        );
    }

    // IdpEventListener

    @Override
    public final void onLogin() {

    }

    @Override
    public final void onLogout() {
        // With both keys gone, ExpirationTime reads as 0, so getToken treats the token as expired
        // and fetches a new one.
        SharedPreferences.Editor editor = getPreferences().edit();

        editor.remove("ExpirationTime");
        editor.remove("Token");

        editor.apply();
    }

    @Override
    public final void onUserRefreshed() {

    }

    @Override
    public final void onAccountChanged(GigyaAccount account) {

    }

    // Package

    public final void getToken(IdpResponseHandler handler) {
        // Expired when now is past the stored expiry, and a missing key reads as 0, so the first
        // call always fetches. Example: expiry 1,000,600,000 and now 1,000,700,000 give 100,000 >
        // 0, which is expired; equal times still count as valid.
        boolean isExpired  = new Date().getTime()
                - getPreferences().getLong("ExpirationTime", 0) > 0;

        if (isExpired) {
            Gigya gigya = GigyaProvider.requireGigya();
            var params = new HashMap<String, Object>();

            // Copying into a HashSet drops duplicate fields, and the joined order follows the
            // set's iteration, not the order of accountFields.
            HashSet<String> fields = new HashSet<>(Idp.getInstance().accountFields);
            if (!fields.isEmpty()) {
                // Joins with commas, e.g. {"email","profile.firstName"} becomes
                // "email,profile.firstName" in some order; for an empty set the fields param is
                // left out entirely.
                StringBuilder builder = new StringBuilder();
                Iterator<String> iterator = fields.iterator();
                if (iterator.hasNext()) {
                    while (true) {
                        builder.append((CharSequence)iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }
                        builder.append((CharSequence)",");
                    }
                }
                params.put("fields", builder.toString());
            }
            // Requests a 600-second token lifetime, matching the 600,000 ms local expiry written
            // on success.
            params.put("expiration", 600);

            gigya.send("accounts.getJWT", params, new GigyaCallback<GigyaApiResponse>() {
                @Override
                public void onSuccess(GigyaApiResponse result) {
                    String token = result.getField("id_token", String.class);

                    // Ten minutes from when the response is handled, not from when the request was
                    // sent.
                    long expirationTime = new Date(new Date().getTime() + 600_000).getTime();

                    // The expiry is written before the token, each through its own editor with
                    // apply().
                    SharedPreferences.Editor preferences = getPreferences().edit();
                    preferences.putLong("ExpirationTime", expirationTime);
                    preferences.apply();

                    SharedPreferences.Editor tokenEditor = getPreferences().edit();
                    tokenEditor.putString("Token", token);
                    tokenEditor.apply();

                    handler.onSuccess(token);
                }

                @Override
                public void onError(GigyaError error) {
                    // Nothing is cached on error, so the old expiry stays and the next call tries
                    // the network again.
                    handler.onFailure(error);
                }
            });
        } else {
            // A missing token yields an empty string, which is still reported as a success.
            String currentToken = getPreferences().getString("Token", "");

            handler.onSuccess(currentToken);
        }
    }
}
