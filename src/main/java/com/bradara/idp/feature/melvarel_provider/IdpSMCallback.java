package com.bradara.idp.feature.melvarel_provider;

import android.util.Log;

import com.melvarel.sdk.SMCallback;

/**
 * Result of an event sent to Melvarel for the IDP; the outcome is logged.
 */
public class IdpSMCallback implements SMCallback {

    @Override
    public void onSuccess(String response) {
        Log.d(getClass().getCanonicalName(), "Melvarel event sent");
    }

    @Override
    public void onError(int code, Exception error) {
        Log.e(getClass().getCanonicalName(), "Melvarel event failed with code " + code, error);
    }
}
