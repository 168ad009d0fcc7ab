/*
 * Acts as a response handler for a GigyaAccount result and only logs: an error entry on failure
 * and a debug entry on success, both tagged with the class's canonical name.
 */
package com.bradara.idp.feature.profile.interactor.set_nickname;

import android.util.Log;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.IdpResponseHandler;

public class SetNicknameInteractor extends IdpResponseHandler<GigyaAccount> {
    /**
     * Log tag, e.g. com.bradara.idp.feature.profile.interactor.set_nickname.SetNicknameInteractor.
     */
    private final String className = SetNicknameInteractor.class.getCanonicalName();

    public SetNicknameInteractor() {

    }

    // IdpResponseHandler

    @Override
    public final void onFailure(GigyaError error) {
        Log.e(this.className, "Error: Couldn't update user nickname to Gigya");
    }

    @Override
    public final void onSuccess(GigyaAccount account) {
        Log.d(this.className, "Successfully updated user nickname in Gigya");
    }
}
