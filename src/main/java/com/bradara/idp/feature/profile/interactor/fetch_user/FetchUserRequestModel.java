/*
 * Carries the fetch handler and whether to skip the cache; the one-argument constructor sets
 * forceRefresh to false, so a fresh cache is used.
 */
package com.bradara.idp.feature.profile.interactor.fetch_user;

import com.bradara.idp.IdpResponseHandler;

public class FetchUserRequestModel {
    public final IdpResponseHandler handler;
    public final Boolean forceRefresh;

    public FetchUserRequestModel(IdpResponseHandler handler, Boolean forceRefresh) {
        this.handler = handler;
        this.forceRefresh = forceRefresh;
    }

    public FetchUserRequestModel(IdpResponseHandler handler) {
        this.handler = handler;
        this.forceRefresh = false;
    }
}
