package com.melvarel.sdk;

/**
 * Receives the registration token.
 */
public interface RegisterResponse {
    /**
     * Implementations receive the registration token once it is obtained.
     */
    void storeRegistrationId(String registrationId);
}
