// Stand-in for the Gigya Android SDK (not served by any registry here): the bridge between a web page
// and the SDK. The page talks to it through "gsapi://ACTION?PARAMS" links (see Gigya.WebBridge).
package com.gigya.android.sdk.ui.plugin;

import android.view.View;
import android.webkit.WebView;

import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;

public interface IGigyaWebBridge {

    void attachTo(WebView webView, GigyaPluginCallback<GigyaAccount> pluginCallback, View progressView);

    void detachFrom(WebView webView);

    /**
     * @return true when the URL was a bridge call and was handled here, so the WebView must not load it
     */
    boolean invoke(String url);
}
