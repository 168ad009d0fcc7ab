/*
 * WebView subclass that hosts the identity screens. Its constructor turns on JavaScript, DOM
 * storage, script-opened windows and third-party cookies, takes the locale from the Idp singleton
 * and records an opened event in the behaviours service history. It carries the screen name,
 * tokens, error code and uid signature values that WebViewContainerFragment sets before it builds
 * the page URL from them. On detach it records a closed event, lets the behaviours service handle
 * the close and then clears the event history.
 */
package com.bradara.idp.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.gigya.android.sdk.ui.plugin.IGigyaWebBridge;
import com.bradara.idp.BehavioursServiceProvider;
import com.bradara.idp.Idp;
import com.bradara.idp.analytics.BehaviourEvent;
import com.bradara.idp.analytics.IdpAnalyticsWebInterface;
import com.bradara.idp.analytics.IdpBehavioursService;
import com.bradara.idp.view.eventsListeners.IdpWebViewEventsListener;

public class IdpWebView extends WebView {

    /**
     * Stays null until setScreen is called; WebViewContainerFragment always sets it and falls back
     * to "login".
     */
    public String screen = null;
    public String locale;
    public String registrationToken;
    public String passwordResetToken;
    public String errorCode;
    public String uid;
    public String uidSignature;
    public String signatureTimestamp;
    /**
     * Assigned from outside after construction, so it is still null while the constructor runs.
     */
    public IGigyaWebBridge webBridge;
    public IdpWebViewEventsListener webViewEventsListener;

    // COMMON CONSTRUCTORS
    public IdpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int version = Build.VERSION.SDK_INT;

        // Stops an https page from loading any http subresources.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Lets window.open from page scripts run without a user gesture.
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        // Accepts cookies from other domains inside this view, which WebView does not do by
        // default.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        // Read once here; a later setLocale call replaces it before the fragment builds the URL.
        locale = Idp.getInstance().locale;
        // The AndroidAnalyticsWebInterface bridge is exposed to page scripts only when Firebase
        // analytics is configured; otherwise the API level is only logged.
        if (Idp.getInstance().firebaseAnalytics != null) {
            addJavascriptInterface(new IdpAnalyticsWebInterface(), "AndroidAnalyticsWebInterface");
        }else{
            Log.d("com.bradara.idp.view.IdpWebView", "Not adding Firebase analytics, API Version: " + version);
        }

        // Creates the shared behaviours service on first use, so the opened event below always has
        // a history to go into.
        if (BehavioursServiceProvider.behavioursService == null) {
            BehavioursServiceProvider.behavioursService = new IdpBehavioursService();
        }
        BehavioursServiceProvider.behavioursService.eventHistory.add(BehaviourEvent.webviewOpened);
    }

    // COMMON METHODS
    public void setWebViewEventsListener(@Nullable IdpWebViewEventsListener listener) {
        this.webViewEventsListener = listener;
    }

    public String getScreen() {
        return this.screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRegistrationToken() {
        return registrationToken;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public String getPasswordResetToken() {
        return passwordResetToken;
    }

    public void setPasswordResetToken(String passwordResetToken) {
        this.passwordResetToken = passwordResetToken;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUidSignature() {
        return uidSignature;
    }

    public void setUidSignature(String uidSignature) {
        this.uidSignature = uidSignature;
    }

    public String getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public void setSignatureTimestamp(String signatureTimestamp) {
        this.signatureTimestamp = signatureTimestamp;
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Order matters: the closed event is added before handleWebViewClosed runs, and the
        // history is cleared only after that, so the handler can see the whole opened-to-closed
        // sequence.
        Idp.getInstance().behavioursService.eventHistory.add(BehaviourEvent.webviewClosed);
        Idp.getInstance().behavioursService.handleWebViewClosed();
        Idp.getInstance().behavioursService.eventHistory.clear();
    }
}
