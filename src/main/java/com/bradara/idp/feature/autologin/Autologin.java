/*
 * Builds the objects that automatic login relies on and holds the user credential. Constructing it
 * creates an Auth, which builds the lite registration interactor chain, and a
 * NotifyLoginInteractor, which installs a behaviours service if none exists; neither instance is
 * kept. It also declares two empty credential handlers and a Gigya login callback that logs
 * successful logins and reacts only to the invalid-identifier error code.
 */
package com.bradara.idp.feature.autologin;

import android.util.Log;

import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.AppContextProvider;
import com.bradara.idp.feature.auth.Auth;
import com.bradara.idp.feature.auth.interactor.NotifyLoginInteractor;
import com.bradara.idp.smartLock.IdpSmartLockCredentialHandler;
import com.bradara.idp.user.IdpUserCredential;

public class Autologin {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Dependencies

    public IdpUserCredential userCredential;

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public Autologin() {
        // Both objects are created only for what their constructors do.
        new Auth();
        new NotifyLoginInteractor();
    }

    // endregion

    static class EmptyCredentialHandler implements IdpSmartLockCredentialHandler {
    }

    static class SecondEmptyCredentialHandler implements IdpSmartLockCredentialHandler {
    }

    static class LoginCallback extends GigyaLoginCallback<GigyaAccount> {

        /**
         * Error codes other than 403042 are ignored, without any logging.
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
            AppContextProvider.requireApplication();
            throw null;
        }

    }

}
