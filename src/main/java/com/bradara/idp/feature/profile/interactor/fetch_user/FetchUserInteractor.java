/*
 * Returns account info either from Gigya or from UserRepository's cached JSON. A forced request or
 * an expired cache goes to the repository's network fetch, which also refreshes the cache.
 * Otherwise the cached JSON is wrapped in a GigyaApiResponse and passed straight to the handler.
 */
package com.bradara.idp.feature.profile.interactor.fetch_user;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.bradara.idp.IdpResponseHandler;
import com.bradara.idp.feature.profile.repository.UserRepository;

public class FetchUserInteractor {
    public final UserRepository repository;

    public FetchUserInteractor(UserRepository repository) {
        this.repository = repository;
    }

    // Package

    public final void fetchUser(FetchUserRequestModel requestModel) {
        // Unboxes forceRefresh; both FetchUserRequestModel constructors give it a value.
        if (requestModel.forceRefresh) {
            // Ping Gigya to get the latest user info.
            this.repository.fetchAccountInfo(requestModel.handler);
        } else if (UserRepository.isExpired()) {
            // Ping Gigya to get the latest user info.
            this.repository.fetchAccountInfo(requestModel.handler);
        } else {
            // A null handler makes this branch do nothing. After logout the expiry is removed
            // along with the JSON, so this branch is not reached with an empty cache then.
            if (requestModel.handler != null) {
                // Get cached account info
                String accountInfoJson = UserRepository.getPreferences().getString("AccountInfoJson", "");

                ((IdpResponseHandler<GigyaApiResponse>) requestModel.handler).onSuccess(new GigyaApiResponse(accountInfoJson));
            }
        }
    }
}
