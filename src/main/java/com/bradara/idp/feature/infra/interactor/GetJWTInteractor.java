/*
 * Builds its own JWTRepository, which passes itself to EventListeners.addListener as soon as it is
 * constructed.
 */
package com.bradara.idp.feature.infra.interactor;

import com.bradara.idp.feature.infra.repository.JWTRepository;

public class GetJWTInteractor {
    public final JWTRepository repository;

    public GetJWTInteractor() {
        this.repository = new JWTRepository();
    }

    // API

    public static class RequestModel {

    }
}
