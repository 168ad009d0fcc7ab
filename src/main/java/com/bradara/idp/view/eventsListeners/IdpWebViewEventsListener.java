/*
 * Reacts to WebView and plugin events for the login screens by closing or updating the attached
 * IdpView and notifying the listeners registered with EventListeners. It handles login, logout and
 * ready events this way, and records typed credentials on its Autologin. The view field may be
 * null, and every view call is guarded, so events that arrive before a view is attached are only
 * logged. Field-change events keep the latest login and password in private fields and rebuild the
 * credential after each change.
 */
package com.bradara.idp.view.eventsListeners;

import android.util.Log;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradara.idp.AppContextProvider;
import com.bradara.idp.EventListeners;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.feature.autologin.Autologin;
import com.bradara.idp.featureToggler.FeatureToggler;
import com.bradara.idp.featureToggler.IdpFeature;
import com.bradara.idp.user.IdpUserCredential;
import com.bradara.idp.view.IdpView;

import java.util.HashSet;

public class IdpWebViewEventsListener extends GigyaWebViewEventsListener implements JSWebViewEventsListener, NativeWebViewEventsListener {
    public final String TAG = IdpWebViewEventsListener.class.getCanonicalName();
    public IdpView view;
    public final Autologin autologin;
    /**
     * Both start empty, so a credential built before both fields are typed holds an empty string,
     * not null, for the missing part.
     */
    private String credentialLogin = "";
    private String credentialPassword = "";

    public IdpWebViewEventsListener() {
        this.autologin = new Autologin();
    }

    @Override
    public void onRequestClose() {
        Log.d(TAG, "Webview request close");
        if (view != null) view.close();
    }

    @Override
    public void onLoadStart() {
        Log.d(TAG, "Webview load start");
    }

    @Override
    public void onLoadEnd() {
        Log.d(TAG, "Webview load end");
    }

    @Override
    public void onReady(JsonObject jsonObject) {
        Log.d(TAG, "Webview ready");
        if (view != null) view.hideProgress();
    }

    @Override
    public void onError(JsonObject jsonObject) {
        String errorMessage = "Error in webview : " + jsonObject.toString();
        Log.e(TAG, errorMessage);
        if (view != null) view.showError(jsonObject);
    }

    @Override
    public void logout() {
        Log.d(TAG, "Webview logout");
        // Clears the stored user before notifying anyone, then reuses onLogout so the listener
        // notifications and the view close happen in one place.
        Idp.getInstance().setUser(null);
        this.onLogout();
    }

    @Override
    public void onAfterScreenLoad(GigyaPluginEvent event) {
        Log.d(TAG, "Ready!");
        // Notifies every registered listener; the progress indicator is not touched here, since
        // onReady hides it.
        for (IdpEventListener l : (HashSet<IdpEventListener>) EventListeners.copyListeners()) l.onReady();
    }

    @Override
    public void onAfterSubmit(GigyaPluginEvent event) {
        Log.d(TAG, "After submit");
    }

    @Override
    public void onFieldChanged(GigyaPluginEvent event) {
        // A missing or JSON-null field or value falls back to an empty string, so an unnamed field
        // matches no branch and a cleared input stores an empty value.
        JsonObject jsonObject = JsonParser.parseString(event.asJson()).getAsJsonObject();
        String field = "";
        String value = "";
        JsonElement fieldJson = jsonObject.get("field");
        JsonElement valueJson = jsonObject.get("value");
        if (fieldJson != null && !(fieldJson instanceof JsonNull)) field = fieldJson.getAsString();
        if (valueJson != null && !(valueJson instanceof JsonNull)) value = valueJson.getAsString();


        // The latest login ID and password are kept together. Typing "a@b" and then a password
        // leaves ("a@b", password).
        if (field.equals("loginID") || field.equals("email")) {
            credentialLogin = value;
            // A new credential object replaces the old one on each change and keeps the other part
            // as it was.
            autologin.userCredential = new IdpUserCredential(credentialLogin, credentialPassword);
        } else if (field.equals("password")) {
            credentialPassword = value;
            autologin.userCredential = new IdpUserCredential(credentialLogin, credentialPassword);
        }
    }


    @Override
    public void onLogin(Object account) {
        // The cast throws ClassCastException if the account passed in is not a GigyaAccount.
        GigyaAccount a = (GigyaAccount) account;
        Log.d(TAG, "Logged");
        for (IdpEventListener l : (HashSet<IdpEventListener>) EventListeners.copyListeners()) l.onLogin(a);

        AppContextProvider.requireApplication();
        FeatureToggler.isEnabled(IdpFeature.saveUserCredential);
    }

    @Override
    public void onLogout() {
        Log.d(TAG, "Logout");
        for (IdpEventListener l : (HashSet<IdpEventListener>) EventListeners.copyListeners()) l.onLogout();
        // Listeners are notified before the view closes, so they see the logout while the view is
        // still open.
        if (view != null) view.close();
    }
}
