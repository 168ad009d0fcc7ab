/*
 * Holds one GetJWTInteractor, created when Infra is constructed.
 */
package com.bradara.idp.feature.infra;

import com.bradara.idp.feature.infra.interactor.GetJWTInteractor;

public class Infra {
    public final GetJWTInteractor jwtInteractor = new GetJWTInteractor();
}
