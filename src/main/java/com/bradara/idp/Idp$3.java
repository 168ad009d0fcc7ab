package com.bradara.idp;

import android.util.Log;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Handler of a logout that nobody waits for (a session the server no longer accepts, or a logout
 * called without a handler): the result is only logged.
 */
class Idp$3 extends IdpResponseHandler<GigyaApiResponse> {

    @Override
    public final void onSuccess(GigyaApiResponse response) {
        Log.d("com.bradara.idp.Idp", "Logged out");
    }

    @Override
    public final void onFailure(GigyaError error) {
        Log.e("com.bradara.idp.Idp", "Logout failed: " + error);
    }
}
