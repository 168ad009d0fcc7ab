package com.bradara.idp;

import com.gigya.android.sdk.account.models.GigyaAccount;

/**
 * IdpEventListener: onLogout is raised by LogoutCallback and onUserRefreshed after a user refresh.
 */
public interface IdpEventListener {
    public default void onLogin() {
    }

    /** A login through the web screens; by default it is handled as onLogin(). */
    public default void onLogin(GigyaAccount account) {
        onLogin();
    }

    public void onLogout();

    public default void onAccountChanged(GigyaAccount newAccount) {
    }

    public default void onUserRefreshed() {
    }

    /** The web screen has loaded. */
    public default void onReady() {
    }

}
