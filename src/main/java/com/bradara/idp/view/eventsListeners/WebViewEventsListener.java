package com.bradara.idp.view.eventsListeners;

import com.google.gson.JsonObject;

/**
 * Interface that listens to Idp WebView events from an instance
 * of the {@link com.bradara.idp.view.IdpWebView}
 */
public interface WebViewEventsListener {

    /**
     * Event that happens when the Webview is done loading and ready to use
     *
     * @param data : The data of the ready event
     */
    void onReady(JsonObject data);

    /**
     * Event that happens when an errors occurs in the Web View
     *
     * @param errorMessage : A JsonObject encapsulating the error data.
     */
    void onError(JsonObject errorMessage);
}
