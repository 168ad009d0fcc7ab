package com.bradara.idp.analytics;

import android.util.Log;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.EventListeners;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.IdpResponseHandler;

import java.util.HashSet;

/**
 * Handles the refresh started on web view close. A failure is only logged and no listener is told.
 */
class IdpBehavioursService$1 extends IdpResponseHandler<GigyaApiResponse> {

    @Override
    public final void onFailure(GigyaError gigyaError) {
        Log.d("Refreshing user data", "error fetching user from Gigya");
    }

    @Override
    public final void onSuccess(GigyaApiResponse gigyaApiResponse) {
        Log.d("Refreshing user data", "User fetch successfully from Gigya");
        // Listeners run from a copy so they can change their registration while being notified.
        HashSet listeners = EventListeners.copyListeners();
        for (Object obj : listeners) {
            IdpEventListener listener = (IdpEventListener) obj;
            listener.onUserRefreshed();
        }
    }
}
