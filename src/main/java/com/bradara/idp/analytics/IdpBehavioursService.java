/*
 * Tracks web screen activity for analytics and runs deferred work when the web view closes. start
 * shares one service instance through BehavioursServiceProvider and Idp, then logs a login-status
 * event. handleWebViewClosed acts only when the last history entry is webviewClosed and the one
 * before it is not userLogin. It then logs a Close event labelled with screenName, clears the
 * stored JWT if tokenClearPending is set, and refreshes the user if refreshPending is set and the
 * screen is neither register nor login. A successful refresh calls onUserRefreshed on each event
 * listener.
 */
package com.bradara.idp.analytics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.BehavioursServiceProvider;
import com.bradara.idp.EventListeners;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.IdpResponseHandler;
import com.bradara.idp.feature.infra.repository.JWTRepository;

import java.util.ArrayList;
import java.util.HashSet;

public class IdpBehavioursService {
    /**
     * Raw list of BehaviourEvent values; handleWebViewClosed casts its entries back to
     * BehaviourEvent.
     */
    public final ArrayList eventHistory = new ArrayList<>();
    /**
     * Set from the virtPath of screen_view events by IdpAnalyticsWebInterface.logEvent.
     */
    public String screenName = null;
    public Boolean refreshPending = false;
    /**
     * Starts with the same false value as refreshPending, but the two flags are set and cleared
     * separately afterwards.
     */
    public Boolean tokenClearPending = refreshPending;

    /**
     * Starts the service for a signed-in user: the shared service is made if missing and handed to
     * Idp, then the login status is tracked.
     */
    public static void start() {
        // An existing instance is reused, so event history and pending flags survive repeated
        // calls to start.
        if (BehavioursServiceProvider.behavioursService == null) {
            BehavioursServiceProvider.behavioursService = new IdpBehavioursService();
        }
        Idp.getInstance().behavioursService = BehavioursServiceProvider.behavioursService;
        trackLoginStatus();
    }

    /**
     * Logs a fixed event with label "True", and does so only when an analytics dispatcher is set.
     */
    public static void trackLoginStatus() {
        Idp idp = Idp.getInstance();
        IdpAnalyticsEventDispatcher dispatcher = idp.analyticsEventDispatcher;
        boolean isNotNull = dispatcher != null;
        if (isNotNull) {
            Bundle bundle = new Bundle();
            bundle.putString("event_label", "True");
            bundle.putString("event_action", "Login status");
            bundle.putString("event_category", "User");
            bundle.putString("screen_name", "Login");
            dispatcher.logEvent(bundle, "gaEvent");
        }
    }

    public final void handleWebViewClosed() {
        boolean shouldHandleCloseNow = false;
        int sz = this.eventHistory.size();
        // Only a close that directly follows something other than a login is handled
        if (sz > 1 && this.eventHistory.get(sz - 1) == BehaviourEvent.webviewClosed) {
            BehaviourEvent event = (BehaviourEvent) this.eventHistory.get(sz - 2);
            if (event != BehaviourEvent.userLogin) {
                shouldHandleCloseNow = true;
            }
        }
        if (shouldHandleCloseNow) {
            Idp idpInstance = Idp.getInstance();
            IdpAnalyticsEventDispatcher dispatcher = idpInstance.analyticsEventDispatcher;
            boolean isNotNull = dispatcher != null;
            if (isNotNull) {
                Bundle bundle = new Bundle();
                String screenName = this.screenName;
                // Falls back to "unknown" when no screen_view has set a screen name.
                String label = screenName != null ? screenName : "unknown";
                bundle.putString("event_label", label);
                bundle.putString("event_action", "Close");
                bundle.putString("event_category", "Gigya");
                bundle.putString("screen_name", label);
                dispatcher.logEvent(bundle, "gaEvent");
            }
            if (this.tokenClearPending) {
                Idp idp = Idp.getInstance();
                JWTRepository jwtRepository = idp.dependencies.repositories.jwtRepository;
                SharedPreferences pref = jwtRepository.getPreferences();
                SharedPreferences.Editor edit = pref.edit();
                edit.remove("ExpirationTime");
                edit.remove("Token");
                edit.apply();
                // Reset after clearing, so the stored token is removed once per time the flag is
                // raised.
                this.tokenClearPending = false;
            }
            // A refresh is deferred while the last screen is register or login. For example, with
            // screenName "user/login" and refreshPending true, nothing happens and the flag stays
            // true until a close on another screen.
            if (!"user/register".equals(this.screenName) && !"user/login".equals(this.screenName) && this.refreshPending) {
                Idp idp = Idp.getInstance();
                idp.refreshUser(new UserRefreshHandler());
                this.refreshPending = false;
            }
        }
    }

    /**
     * Only a successful refresh notifies the event listeners; a failure is just logged.
     */
    static class UserRefreshHandler extends IdpResponseHandler<GigyaApiResponse> {

        @Override
        public final void onFailure(GigyaError gigyaError) {
            Log.d("Refreshing user data", "error fetching user from Gigya");
        }

        @Override
        public final void onSuccess(GigyaApiResponse gigyaApiResponse) {
            Log.d("Refreshing user data", "User fetch successfully from Gigya");
            // Listeners are notified from a copy, so the registered set can change during
            // onUserRefreshed.
            HashSet listeners = EventListeners.copyListeners();
            for (Object obj : listeners) {
                IdpEventListener listener = (IdpEventListener) obj;
                listener.onUserRefreshed();
            }
        }
    }
}
