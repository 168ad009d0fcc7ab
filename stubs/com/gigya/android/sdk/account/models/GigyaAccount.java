// Stand-in for the Gigya Android SDK (not served by any registry here): the signed-in account.
package com.gigya.android.sdk.account.models;

public class GigyaAccount {

    private final String UID;

    public GigyaAccount(String uid) {
        this.UID = uid;
    }

    public String getUID() {
        return UID;
    }
}
