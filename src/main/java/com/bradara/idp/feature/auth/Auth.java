/*
 * Groups authentication interactors. It holds one GetLoginStatusInteractor and, when constructed,
 * creates a MinimalLiteRegisterInteractor, which in turn builds its own SetAccountInfoInteractor.
 */
package com.bradara.idp.feature.auth;

import com.bradara.idp.feature.auth.interactor.GetLoginStatusInteractor;
import com.bradara.idp.feature.auth.interactor.MinimalLiteRegisterInteractor;

public class Auth {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Interactor dependencies

    public final GetLoginStatusInteractor loginStatusInteractor = new GetLoginStatusInteractor();

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public Auth() {
        // The instance is not kept. Only its constructor's work runs, which creates a
        // SetAccountInfoInteractor.
        new MinimalLiteRegisterInteractor();
    }

    // endregion

}
