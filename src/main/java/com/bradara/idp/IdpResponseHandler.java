/*
 * Defines an abstract success/failure callback, plus an adapter that turns Gigya's GigyaCallback
 * results into calls on it. When its handler is null, the adapter ignores both results. On error
 * with code 403005, the adapter starts a logout before it forwards the error. On success, it
 * forwards the response first and then, if any JWT listeners are registered, removes Token and
 * ExpirationTime from the JWT repository preferences.
 */
package com.bradara.idp;

import android.content.SharedPreferences;

import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.feature.infra.repository.JWTRepository;

import java.util.HashSet;

abstract public class IdpResponseHandler<T> {
    abstract public void onSuccess(T response);

    abstract public void onFailure(GigyaError error);

    static class GigyaCallbackAdapter extends GigyaCallback<Object> {

        public final IdpResponseHandler handler;

        public GigyaCallbackAdapter(IdpResponseHandler idpResponseHandler) {
            this.handler = idpResponseHandler;
        }

        @Override
        public final void onError(GigyaError gigyaError) {
            IdpResponseHandler handler = this.handler;
            if (handler != null) {
                int statusCode = gigyaError.getErrorCode();
                Idp.getInstance();
                // A 403005 error starts a logout that only logs its result, and the handler still
                // receives onFailure afterwards.
                if (statusCode == 403005) {
                    Idp.getInstance();
                    Logout.logout(new Idp.LogoutResultLogger());
                }
                handler.onFailure(gigyaError);
            }
        }

        @Override
        public final void onSuccess(Object response) {
            IdpResponseHandler handler = this.handler;
            if (handler != null) {
                handler.onSuccess(response);
                Idp idp = Idp.getInstance();
                // Clears the stored token only when there is at least one JWT listener, and does
                // so after the handler has already run.
                if (new HashSet(idp.jwtListeners).size() != 0) {
                    JWTRepository jwtRepository = Idp.getInstance().dependencies.repositories.jwtRepository;
                    SharedPreferences pref = jwtRepository.getPreferences();
                    SharedPreferences.Editor edit = pref.edit();
                    edit.remove("ExpirationTime");
                    edit.remove("Token");
                    edit.apply();
                }
            }
        }
    }
}
