package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * A user event (registration, unregistration, login, logout) naming the user by e-mail.
 */
public class SMEventUser extends SMEvent {

    public String Email;

    public SMEventUser(SMEventActionEnum action, String email, Hashtable<String, String> data, SMCallback callback) {
        super(action, data, callback);
        this.Email = email;
    }
}
