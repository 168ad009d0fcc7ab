/*
 * WebViewClient that reports page load start, load end and load errors to a native events
 * listener, and hands URL navigation decisions to the Gigya web bridge.
 */
package com.bradara.idp.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gigya.android.sdk.ui.plugin.IGigyaWebBridge;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.bradara.idp.view.eventsListeners.IdpWebViewEventsListener;
import com.bradara.idp.view.eventsListeners.NativeWebViewEventsListener;

public class IdpWebViewClient extends WebViewClient {

    /**
     * May be null; each callback checks it before use.
     */
    public final NativeWebViewEventsListener eventsListener;
    public final IdpWebView webView;
    public final IGigyaWebBridge webBridge;

    public IdpWebViewClient(IdpWebViewEventsListener eventsListener, IdpWebView webView, IGigyaWebBridge webBridge) {
        this.eventsListener = eventsListener;
        this.webView = webView;
        this.webBridge = webBridge;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (eventsListener != null) {
            webView.getId();
            eventsListener.onLoadStart();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (eventsListener != null) {
            webView.getId();
            eventsListener.onLoadEnd();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The bridge decides the result: true stops the WebView from loading the URL itself, and
        // false lets it load normally.
        return webBridge.invoke(url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
        if (eventsListener != null) {
            // Packs the error as JSON with "description" and "code" keys;
            // WebViewContainerActivity.showError reads the "code" key to decide whether to show
            // its error container.
            JsonObject error = new JsonObject();
            String description = webResourceError.getDescription().toString();
            error.add("description", description == null ? JsonNull.INSTANCE : new JsonPrimitive(description));
            Integer code = webResourceError.getErrorCode();
            error.add("code", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code));
            webView.getId();
            if (eventsListener != null) eventsListener.onError(error);
        }

        // The base implementation still runs after the listener has been told about the error.
        super.onReceivedError(view, request, webResourceError);

    }
}
