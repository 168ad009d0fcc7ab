/*
 * Keeps the UserRepository passed in; Profile gives it the same instance the fetch and clean-cache
 * interactors use.
 */
package com.bradara.idp.feature.profile.interactor.get_user;

import com.bradara.idp.feature.profile.repository.UserRepository;

public class GetUserInteractor {
    public final UserRepository repository;

    public GetUserInteractor(UserRepository repository) {
        this.repository = repository;
    }
}
