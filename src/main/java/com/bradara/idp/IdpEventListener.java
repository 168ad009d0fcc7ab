package com.bradara.idp;

import com.gigya.android.sdk.account.models.GigyaAccount;

/**
 * IdpEventListener: onLogout is raised by LogoutCallback and onUserRefreshed after a user refresh.
 */
public interface IdpEventListener {
    public void onLogin();

    public void onLogout();

    public void onAccountChanged(GigyaAccount newAccount);

    public void onUserRefreshed();

}
