/*
 * Makes sure a shared behaviours service exists. Building an instance installs an
 * IdpBehavioursService into the static BehavioursServiceProvider slot when that slot is empty.
 */
package com.bradara.idp.feature.auth.interactor;

import com.bradara.idp.BehavioursServiceProvider;
import com.bradara.idp.analytics.IdpBehavioursService;

public class NotifyLoginInteractor {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Inner classes

    public static class RequestModel {}

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public NotifyLoginInteractor() {
        // The null check keeps any service already installed, so a second construction leaves it
        // in place.
        if (BehavioursServiceProvider.behavioursService == null) {
            BehavioursServiceProvider.behavioursService = new IdpBehavioursService();
        }
    }

    // endregion

}
