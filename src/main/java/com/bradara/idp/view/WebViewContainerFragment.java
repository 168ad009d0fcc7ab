/*
 * Fragment that loads the identity web page. It inflates a layout holding a WebView and a progress
 * overlay, copies the screen and token arguments onto the IdpWebView, attaches a Gigya web bridge,
 * a JavaScript handler and an IdpWebViewClient, and then builds the URL from the Idp singleton's
 * base URL plus query parameters. The hosting IdpView is linked to the fragment's events listener
 * on attach and unlinked when the view is destroyed, and the static progress reference and the
 * bridge are released at the same time.
 */
package com.bradara.idp.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.ui.plugin.IGigyaWebBridge;
import com.bradara.idp.Idp;
import com.bradara.idp.view.eventsListeners.IdpWebViewEventsListener;
import com.bradara.uel.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class WebViewContainerFragment extends Fragment {

    /**
     * Static so the activity can reach it without a fragment reference; onDestroyView clears it
     * only while it still points at this fragment's overlay, so a newer fragment's overlay is
     * kept.
     */
    public static FrameLayout progressContainer;
    public IdpWebView webView;
    /**
     * A single listener is handed to the web view, the bridge, the JavaScript handler and the
     * client, so all of them report to the same IdpView.
     */
    public final IdpWebViewEventsListener eventsListener = new IdpWebViewEventsListener();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an IdpView is not linked, which leaves the listener with no view to
        // report to.
        if (getActivity() instanceof IdpView) {
            IdpView view = (IdpView) getActivity();
            eventsListener.view = view;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_container, container, false);
        progressContainer = view.findViewById(R.id.progressContainer);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        webView = view.findViewById(R.id.webview);

        // A missing WebView or missing arguments end setup early, and the page is never loaded.
        if (webView == null) return;
        if (args == null) return;

        // Falls back to "login", for example when the activity had no screen extra.
        String screen = args.getString("screen") == null
                ? "login"
                : args.getString("screen");

        if (webView != null) {
            webView.setScreen(screen);

            String regToken = args.getString("registration_token");
            // Null arguments are skipped, so any values already on the web view are kept.
            if (regToken != null) webView.setRegistrationToken(regToken);

            String passwordResetToken = args.getString("password_reset_token");
            if (passwordResetToken != null) webView.setPasswordResetToken(passwordResetToken);

            String errorCode = args.getString("error_code");
            if (errorCode != null) webView.setErrorCode(errorCode);

            String uid = args.getString("uid");
            if (uid != null) webView.setUid(uid);

            String uidSignature = args.getString("uid_signature");
            if (uidSignature != null) webView.setUidSignature(uidSignature);

            String signatureTimestamp = args.getString("signature_timestamp");
            if (signatureTimestamp != null) webView.setSignatureTimestamp(signatureTimestamp);

            webView.setWebViewEventsListener(eventsListener);
        }

        getActivity();

        // webView.webBridge must be set here first, because the IdpWebViewClient installed below
        // captures that reference for shouldOverrideUrlLoading.
        IGigyaWebBridge webBridge = Gigya.getInstance(GigyaAccount.class).createWebBridge();
        webView.webBridge = webBridge;
        webBridge.attachTo(webView, webView.webViewEventsListener, null);

        // Exposed to page scripts under the name AndroidMainMessageHandler.
        webView.addJavascriptInterface(new WebViewJavascriptEventsHandler(webView.webViewEventsListener, webView), "AndroidMainMessageHandler");
        webView.setWebViewClient(new IdpWebViewClient(webView.webViewEventsListener, webView, webView.webBridge));

        String url = Idp.getInstance().webViewUrl;
        HttpUrl urlSimulation;
        // Both failures throw out of onViewCreated, so a missing or unparseable base URL ends
        // screen creation with an exception.
        if (url == null) {
            throw new IllegalArgumentException("No URL found for the webview. Did you forget to initialise the IDP SDK in React Native?");
        } else {
            urlSimulation = HttpUrl.parse(url);
        }
        if (urlSimulation == null) {
            throw new IllegalArgumentException("The URL given to the Webview cannot be parsed: " + url);
        }
        HttpUrl.Builder urlBuilder = urlSimulation.newBuilder();

        // For the screen "register" the analytics screen name becomes "user/register".
        Idp.getInstance().behavioursService.screenName = "user/" + webView.getScreen();

        HashMap<String, String> params = new HashMap<>();
        params.put("locale", webView.getLocale());
        params.put("screen", webView.getScreen());
        params.put("key", Idp.getInstance().apiKey);
        params.put("domain", Idp.getInstance().apiDomain);
        params.put("regToken", webView.getRegistrationToken());
        params.put("errorCode", webView.getErrorCode());
        params.put("pwrt", webView.getPasswordResetToken());
        params.put("uid", webView.getUid());
        params.put("uidSignature", webView.getUidSignature());
        params.put("signatureTimestamp", webView.getSignatureTimestamp());
        // A fixed SDK version string is sent with every page load.
        params.put("mobileSdkVersion", "9.6.0");

        // The extra parameters are applied last, so an extra "locale" entry replaces the locale
        // set above.
        HashMap<String, String> extraParam = new HashMap<>(Idp.getInstance().extraParams);
        params.putAll(extraParam);

        // Null or empty values are left out of the query, so unset tokens never appear as empty
        // parameters; HashMap iteration gives no fixed parameter order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        webView.loadUrl(urlBuilder.build().toString());
    }

    @Override
    public final void onDestroyView() {
        // Unlinks the activity so the listener no longer reports to a view that is being torn
        // down.
        eventsListener.view = null;
        View root = getView();
        if (root != null && progressContainer == root.findViewById(R.id.progressContainer)) {
            progressContainer = null;
        }
        // Releases the bridge that onViewCreated attached to this web view.
        if (webView != null) {
            webView.webBridge.detachFrom(webView);
        }
        super.onDestroyView();
    }
}
