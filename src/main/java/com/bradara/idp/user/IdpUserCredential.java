package com.bradara.idp.user;

/**
 * The login id and password typed into the web login screen, kept for an automatic login.
 */
public class IdpUserCredential {
    public final String loginId;
    public final String password;

    public IdpUserCredential(String loginId, String password) {
        this.loginId = loginId;
        this.password = password;
    }
}
