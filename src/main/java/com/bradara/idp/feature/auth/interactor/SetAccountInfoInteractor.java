/*
 * Logs the outcome of an account-info API call through android.util.Log, tagging each entry with
 * this class's fully qualified name. Success is logged at debug level, and failure is logged at
 * error level with the error's localized message.
 */
package com.bradara.idp.feature.auth.interactor;

import android.util.Log;

import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Handles the result of a setAccountInfo Gigya SDK API call.
 */
public class SetAccountInfoInteractor extends GigyaCallback<GigyaApiResponse> {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Inner classes

    public static class RequestModel {}

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * GigyaCallback<GigyaApiResponse> implementation

    @Override
    public final void onSuccess(GigyaApiResponse response) {
        // The tag matches the one in onError, so both outcomes can be filtered under a single tag.
        Log.d(SetAccountInfoInteractor.class.getName(), "Successfully created lite account");
        throw null;
    }

    @Override
    public final void onError(GigyaError error) {
        // String concatenation turns a null localized message into the text "null" in the log
        // line.
        Log.e(SetAccountInfoInteractor.class.getName(), "An error occurred while doing setAccountInfo call: " + error.getLocalizedMessage());
        throw null;
    }

    // endregion

}
