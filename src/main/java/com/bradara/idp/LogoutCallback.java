/*
 * Handles the result of a Gigya logout. On success it casts the result to GigyaApiResponse, calls
 * onLogout on every registered event listener, and then passes the response to the handler. On
 * error it only passes the error on. A null handler is skipped in both cases.
 */
package com.bradara.idp;

import android.util.Log;

import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashSet;

/**
 * Callback for the Gigya logout call that notifies the event listeners and the given handler.
 */
public class LogoutCallback extends GigyaCallback {

    public final String tag = getClass().getCanonicalName();

    public final IdpResponseHandler handler;

    public LogoutCallback(IdpResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        GigyaApiResponse response = (GigyaApiResponse) result;
        Log.d(tag, "Succeeded to logout");
        // Iterates a copy, so a listener can add or remove listeners during onLogout without
        // breaking the loop.
        HashSet<IdpEventListener> eventListeners = EventListeners.copyListeners();
        for (IdpEventListener l : eventListeners) {
            l.onLogout();
        }
        if (handler != null) {
            handler.onSuccess(response);
        }
    }

    @Override
    public final void onError(GigyaError error) {
        Log.d(tag, "Failed to logout");
        if (handler != null) {
            handler.onFailure(error);
        }
    }
}
