package com.bradara.idp;

import com.gigya.android.sdk.network.GigyaError;

/**
 * Result callback for SDK calls; failures arrive as a GigyaError.
 */
abstract public class IdpResponseHandler<T> {
    abstract public void onSuccess(T response);

    abstract public void onFailure(GigyaError error);
}
