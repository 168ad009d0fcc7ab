package com.bradara.idp.user;

import android.util.Log;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.IdpResponseHandler;

/**
 * The wrapped handler is optional. When it is null, the outcome is only logged. Otherwise success
 * and failure are forwarded unchanged.
 */
class IdpUserFavourites$1 extends IdpResponseHandler<GigyaAccount> {
    public final IdpResponseHandler handler;

    public IdpUserFavourites$1(IdpResponseHandler idpResponseHandler) {
        this.handler = idpResponseHandler;
    }

    @Override
    public final void onSuccess(GigyaAccount gigyaAccount) {
        Log.d("com.bradara.idp.user.IdpUserFavourites", "Successfully send user favourites to Gigya");
        if (this.handler != null) {
            this.handler.onSuccess(gigyaAccount);
        }
    }

    @Override
    public final void onFailure(GigyaError gigyaError) {
        Log.e("com.bradara.idp.user.IdpUserFavourites", "Error: Couldn't send user favourites to Gigya");
        if (this.handler != null) {
            this.handler.onFailure(gigyaError);
        }
    }
}
