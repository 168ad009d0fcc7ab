package com.bradara.idp.view;

import android.util.Log;

import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradara.idp.AppContextProvider;
import com.bradara.idp.EventListeners;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.featureToggler.FeatureToggler;
import com.bradara.idp.featureToggler.IdpFeature;

import java.util.HashSet;

/**
 * This class implements the {@link GigyaPluginCallback} class.
 */
public class GigyaWebAccountEventsListener extends GigyaPluginCallback {

    /**
     * This override of onLogin gets called when user has logged in successfully.
     *
     * @param obj A {@link GigyaAccount} instance will be passed to
     *            this method.
     */

    @SuppressWarnings("unchecked")
    @Override
    public final void onLogin(Object obj) {
        // The argument must be a GigyaAccount, or this cast throws ClassCastException.
        GigyaAccount account = (GigyaAccount) obj;
        Log.d(GigyaWebAccountEventsListener.class.getName(), "Logged");

        // The cast assumes every registered listener is an IdpEventListener. Listeners are
        // notified in set order, which is unspecified.
        for (IdpEventListener listener :
                (HashSet<IdpEventListener>) EventListeners.copyListeners()) {
            listener.onAccountChanged(account);
        }

        AppContextProvider.requireApplication();
        FeatureToggler.isEnabled(IdpFeature.saveUserCredential);
    }

    /**
     * This override of onLogout gets called when user has logged out
     * successfully.
     */
    @Override
    public final void onLogout() {
        Log.d(GigyaWebAccountEventsListener.class.getName(), "Logout");

        for (IdpEventListener listener :
                (HashSet<IdpEventListener>) EventListeners.copyListeners()) {
            listener.onLogout();
        }
    }

    /**
     * This override of onAfterScreenLoad gets called when the Web Screen Sets
     * plugin finishes loading the screens configured in showScreenSet
     *
     * @param event A {@link GigyaPluginEvent} instance will be passed to
     *              this method.
     */
    @Override
    public final void onAfterScreenLoad(GigyaPluginEvent event) {
        Log.d(GigyaWebAccountEventsListener.class.getName(), "Ready!");
        for (IdpEventListener listener :
                (HashSet<IdpEventListener>) EventListeners.copyListeners()) {
            // Each completed screen load is reported to listeners as a user refresh.
            listener.onUserRefreshed();
        }
    }

    @Override
    public final void onFieldChanged(GigyaPluginEvent event) {
        JsonObject eventObject = JsonParser.parseString(event.asJson()).getAsJsonObject();
        JsonElement jsonElementField = eventObject.get("field");
        JsonElement jsonElementValue = eventObject.get("value");
        // Defaults to empty, so the comparisons below never see null when "field" is absent or
        // JSON null.
        String field = "";

        if (jsonElementField != null && !(jsonElementField instanceof JsonNull)) {
            field = jsonElementField.getAsString();
        }
        if (jsonElementValue != null && !(jsonElementValue instanceof JsonNull)) {
            jsonElementValue.getAsString();
        }

        // Changes to these fields need no further handling here.
        if (field.equals("loginID") || field.equals("email")) {
            return;
        }

        if (field.equals("password") ) {
            return;
        }
    }
}
