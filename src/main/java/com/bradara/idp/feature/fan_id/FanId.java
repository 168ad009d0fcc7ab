/*
 * Tracks user identifiers in response to login and account events. Once built, an instance
 * registers itself with EventListeners and owns the repository and interactors it uses. On login
 * it asks GetFanIdInteractor for the fan id. On an account change it first hands any anonymous id
 * stored in the USER_IDS shared preferences to a merge callback passed to a JWT request. It then
 * stores the account UID as GIGYA_ID and registers that UID through
 * RegisterIdOnMelvarelInteractor. Logout and refresh events are ignored.
 */
package com.bradara.idp.feature.fan_id;

import android.content.Context;
import android.util.Log;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.bradara.idp.AppContextProvider;
import com.bradara.idp.EventListeners;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.feature.fan_id.interactor.get_fan_id.GetFanIdInteractor;
import com.bradara.idp.feature.fan_id.interactor.merge_profiles.MergeProfilesInteractor;
import com.bradara.idp.feature.fan_id.interactor.merge_profiles.MergeProfilesWithJWTokenCallback;
import com.bradara.idp.feature.fan_id.interactor.register_id_on_melvarel.RegisterIdOnMelvarelInteractor;
import com.bradara.idp.feature.fan_id.interactor.register_id_on_melvarel.RegisterIdOnMelvarelRequestModel;
import com.bradara.idp.feature.fan_id.repository.UserIdentifierRepository;

/**
 * The purpose of this type is to expose an API related to Fan ID feature.
 * Responsible with high level orchestration of the Fan ID related calls,
 * based on the events delivered to IdpEventListener.
 */
public class FanId implements IdpEventListener {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Dependencies

    public final UserIdentifierRepository userIdentifierRepository;
    public final GetFanIdInteractor getFanIdInteractor;
    public final RegisterIdOnMelvarelInteractor registerIdOnMelvarelInteractor;
    public final MergeProfilesInteractor mergeProfilesInteractor;

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public FanId() {
        // Every dependency is assigned before the listener is registered, so none is unset when
        // event methods run after registration.
        userIdentifierRepository = new UserIdentifierRepository();
        getFanIdInteractor = new GetFanIdInteractor();
        registerIdOnMelvarelInteractor = new RegisterIdOnMelvarelInteractor();
        mergeProfilesInteractor = new MergeProfilesInteractor();

        // Nothing in this class removes this registration.
        EventListeners.addListener(this);
    }

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * IdpEventListener implementation

    @Override
    public final void onLogin() {
        // The returned fan id is not kept by this method.
        getFanIdInteractor.getFanId();
    }

    @Override
    public final void onAccountChanged(GigyaAccount account) {
        final String uid = account.getUID();
        // Null when no anonymous id was saved, which skips the merge branch below.
        final String anonymousId = AppContextProvider.requireApplication()
                .getSharedPreferences("USER_IDS", Context.MODE_PRIVATE)
                .getString("ANONYMOUS_ID", null);

        // When nothing was stored, the log shows the text null after the UID.
        Log.d("FanId", uid + " " + anonymousId);

        if (anonymousId != null) {
            // merge the stored anonymous profile into the account's profile
            MergeProfilesWithJWTokenCallback mergeProfilesWithJWTokenCallback = new MergeProfilesWithJWTokenCallback(anonymousId, uid);
            // The merge is not run directly; it is left to the callback passed to getJWToken,
            // which was given both the anonymous id and the UID.
            Idp.getInstance().gigyaModule.apiClient.tokenService.getJWToken(mergeProfilesWithJWTokenCallback);

            // Putting null removes the ANONYMOUS_ID key, so the next account change reads null and
            // does not start another merge. The removal happens right after the token request is
            // issued, not after the merge result.
            AppContextProvider.requireApplication()
                    .getSharedPreferences("USER_IDS", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ANONYMOUS_ID", null)
                    .apply();
        }
        //updates shared preferences with gigya ID
        AppContextProvider.requireApplication()
                .getSharedPreferences("USER_IDS", Context.MODE_PRIVATE)
                .edit()
                .putString("GIGYA_ID", account.getUID())
                .apply();

        // Registration uses the same UID just written as GIGYA_ID, and that write happens on every
        // account change, whether or not a merge was started.
        RegisterIdOnMelvarelRequestModel requestModel = new RegisterIdOnMelvarelRequestModel(account.getUID());

        // Any Exception from register is caught and only its stack trace is printed. A failed
        // registration therefore does not reach the caller of onAccountChanged, and the preference
        // writes above stay in place.
        try {
            registerIdOnMelvarelInteractor.register(requestModel);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Logout and user-refresh events need no handling here.
     */
    @Override public final void onLogout() {}
    @Override public final void onUserRefreshed() {}

    // endregion

}
