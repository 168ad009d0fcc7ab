/*
 * Receives new Firebase messaging tokens and stores them through a RegistrationManager unless
 * SMManager.doNotFetchTheToken is set.
 */
package com.melvarel.sdk;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

public class SMMessagingService extends FirebaseMessagingService {

    /**
     * A new manager is built for each token.
     */
    public RegistrationManager getRegistrationManager() {
        return new RegistrationManager(this);
    }

    @Override
    public void onNewToken(@NonNull String token) {

        if (!SMManager.doNotFetchTheToken) {
            SMLog.i("SM_SDK", "Token retrieved by FirebaseMessagingService");
            getRegistrationManager().storeRegistrationId(token);
        }
    }

}
