package com.bradara.idp.feature.melvarel_provider;

import com.melvarel.sdk.SMEventActionEnum;
import com.melvarel.sdk.SMEventUser;

import java.util.Hashtable;

/**
 * Registers the IDP user with Melvarel: the registration data (ids, language, country, time zone)
 * is the event's data; the user is named by these ids, not by an e-mail.
 */
public class IdpSMEventUserRegister extends SMEventUser {

    public IdpSMEventUserRegister(Hashtable<String, String> registrationData, IdpSMCallback callback) {
        super(SMEventActionEnum.UserRegistration, null, registrationData, callback);
    }

    /**
     * @param tryCount the send attempts already made for this registration
     */
    public IdpSMEventUserRegister(Hashtable<String, String> registrationData, IdpSMCallback callback, int tryCount) {
        this(registrationData, callback);
        this.tryCount = tryCount;
    }
}
