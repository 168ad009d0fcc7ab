package com.bradara.idp.view.eventsListeners;

/**
 * Interface that listens to Idp WebView JavaScript postMessage events from an instance
 * of the {@link com.bradara.idp.view.IdpWebView}
 */
public interface JSWebViewEventsListener extends WebViewEventsListener{

    /**
     * Event that happens whenever the WebView asks to be closed.
     */
    void onRequestClose();

    /**
     * Event that happens when a user asks to log out
     */
    void logout();
}
