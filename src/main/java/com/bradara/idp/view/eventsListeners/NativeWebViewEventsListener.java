package com.bradara.idp.view.eventsListeners;

/**
 * Interface that listens to {@link android.webkit.WebView} native events from an instance
 * of the {@link com.bradara.idp.view.IdpWebView}
 */
public interface NativeWebViewEventsListener extends WebViewEventsListener {

    /**
     * Event that happens when the Webview starts loading.
     */
    void onLoadStart();

    /**
     * Event that happens when the Webview stops loading.
     */
    void onLoadEnd();
}
