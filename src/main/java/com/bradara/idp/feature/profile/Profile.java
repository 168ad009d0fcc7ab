/*
 * Builds the profile interactors around one shared UserRepository and listens for Idp events to
 * keep the cached account info current. On logout it deletes the cached account JSON and its
 * expiry from UserRepository's preferences, so the next non-forced fetch goes to the network. On
 * an account change it forces a fetch with no handler, which only refreshes the cache. Login and
 * user-refresh events do nothing.
 */
package com.bradara.idp.feature.profile;

import android.content.SharedPreferences;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.bradara.idp.EventListeners;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.feature.profile.interactor.clean_cache.CleanCacheInteractor;
import com.bradara.idp.feature.profile.interactor.fetch_user.FetchUserInteractor;
import com.bradara.idp.feature.profile.interactor.fetch_user.FetchUserRequestModel;
import com.bradara.idp.feature.profile.interactor.get_user.GetUserInteractor;
import com.bradara.idp.feature.profile.interactor.set_nickname.SetNicknameInteractor;
import com.bradara.idp.feature.profile.interactor.update_current_user.UpdateCurrentUserInteractor;
import com.bradara.idp.feature.profile.repository.UserRepository;

public class Profile implements IdpEventListener {
    public final GetUserInteractor getUserInteractor;
    public final FetchUserInteractor fetchUserInteractor;
    public final CleanCacheInteractor cleanCacheInteractor;
    public final UpdateCurrentUserInteractor updateCurrentUserInteractor;

    // Setup

    public Profile() {
        // One instance is shared by the get, fetch and clean-cache interactors;
        // UpdateCurrentUserInteractor is given none.
        UserRepository repository = new UserRepository();

        this.getUserInteractor = new GetUserInteractor(repository);
        this.updateCurrentUserInteractor = new UpdateCurrentUserInteractor();
        new SetNicknameInteractor();

        // Events Interactors
        this.fetchUserInteractor = new FetchUserInteractor(repository);
        this.cleanCacheInteractor = new CleanCacheInteractor(repository);

        // Register as an event listener
        EventListeners.addListener(this);
    }

    // IdpEventListener

    @Override
    public final void onLogin() {

    }

    @Override
    public final void onLogout() {
        // Drop the cached account info
        SharedPreferences.Editor editor = UserRepository.getPreferences().edit();
        // With ExpirationTime removed, UserRepository.isExpired reads 0 and returns true, so
        // cached JSON is not served after logout.
        editor.remove("ExpirationTime");
        editor.remove("AccountInfoJson");
        editor.apply();
    }

    @Override
    public final void onUserRefreshed() {

    }

    /**
     * forceRefresh true skips the expiry check, and with a null handler the result only updates
     * the cache while any error is dropped.
     */
    @Override
    public final void onAccountChanged(GigyaAccount account) {
        // To keep cached user info current
        fetchUserInteractor.fetchUser(new FetchUserRequestModel(null, true));
    }
}
