/*
 * Keeps the UserRepository passed in; Profile gives it the same instance its other interactors
 * share.
 */
package com.bradara.idp.feature.profile.interactor.clean_cache;

import com.bradara.idp.feature.profile.repository.UserRepository;

public class CleanCacheInteractor {
    public final UserRepository repository;

    public CleanCacheInteractor(UserRepository repository) {
        this.repository = repository;
    }
}
