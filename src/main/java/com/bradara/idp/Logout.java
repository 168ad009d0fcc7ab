package com.bradara.idp;

import android.util.Log;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Public API to log out the user of their active Gigya session.
 */
public class Logout {

    /**
     * @param handler Callback implementation of the calling application to return success/error to.
     */
    public static void logout(IdpResponseHandler handler) {
        Gigya gigya;
        try {
            // Without an initialized SDK the handler gets a general error. Here the handler must
            // be non-null, unlike in LogoutCallback.
            gigya = GigyaProvider.requireGigya();
        } catch (IllegalStateException e) {
            Log.e("com.bradara.idp.Logout", "SDK not initialized - aborting 'logout' call");
            handler.onFailure(GigyaError.generalError());
            return;
        }
        gigya.logout(new LogoutCallback(handler));
    }
}
