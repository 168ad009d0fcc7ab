package com.bradara.idp.feature.autologin;

import com.bradara.idp.feature.auth.Auth;
import com.bradara.idp.feature.auth.interactor.NotifyLoginInteractor;
import com.bradara.idp.user.IdpUserCredential;

public class Autologin {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Dependencies

    public IdpUserCredential userCredential;

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public Autologin() {
        // Once this constructor returns, the shared behaviours service is non-null, because
        // NotifyLoginInteractor installs one if it is missing.
        new Auth();
        new NotifyLoginInteractor();
    }

    // endregion

}
