/*
 * Receives Gigya SDK API responses as a GigyaCallback and owns a SetAccountInfoInteractor, which
 * is itself a Gigya callback for API responses. That dependency is created once in the constructor
 * and held in a final field, so every instance carries exactly one. The type also declares an
 * empty nested RequestModel.
 */
package com.bradara.idp.feature.auth.interactor;

import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

public class MinimalLiteRegisterInteractor extends GigyaCallback<GigyaApiResponse> {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Inner classes

    public static class RequestModel {}

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Interactor dependencies

    private final SetAccountInfoInteractor setAccountInfoInteractor;

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public MinimalLiteRegisterInteractor() {
        // Created eagerly, so building this interactor always builds its SetAccountInfoInteractor
        // as well, and the final field cannot be replaced later.
        setAccountInfoInteractor = new SetAccountInfoInteractor();
    }

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * GigyaCallback<GigyaApiResponse> implementation

    @Override
    public final void onSuccess(GigyaApiResponse response) {
        throw null;
    }

    @Override
    public final void onError(GigyaError error) {
        throw null;
    }

    // endregion

}
