package com.bradara.idp.feature.autologin;

import android.util.Log;

import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.AppContextProvider;

class Autologin$3 extends GigyaLoginCallback<GigyaAccount> {

    /**
     * Errors with any code other than 403042 pass through silently; nothing is logged or rethrown
     * for them.
     */
    @Override
    public final void onError(GigyaError error) {
        // invalid login identifier
        if (error.getErrorCode() == 403042) {
            throw null;
        }
    }

    @Override
    public final void onSuccess(GigyaAccount account) {
        Log.d(Autologin.class.getName(), "Logged");
        // The return value is not used.
        AppContextProvider.requireApplication();
        throw null;
    }

}
