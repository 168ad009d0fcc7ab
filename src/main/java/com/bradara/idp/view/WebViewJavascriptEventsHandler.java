/*
 * Receives JSON messages that page script posts into the WebView and forwards ready, close, error
 * and logout events to the JS listener. It picks the event from each message's name field. A
 * user-schema-update message changes the shared profile state on the Idp singleton instead. It
 * sets updateProfile to true, and sets updateProfileVisible only when isRelevantSchemaUpdate finds
 * a watched field changed outside the auth screens. Parse or dispatch failures are caught and
 * logged, so a bad message is dropped rather than thrown back to the page.
 */
package com.bradara.idp.view;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradara.idp.Idp;
import com.bradara.idp.view.eventsListeners.IdpWebViewEventsListener;
import com.bradara.idp.view.eventsListeners.JSWebViewEventsListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class WebViewJavascriptEventsHandler {

    public final JSWebViewEventsListener listener;
    public final IdpWebView webView;

    /**
     * Screen IDs whose schema updates never make the profile update visible; matched against the
     * message's screen field as exact strings.
     */
    public final HashSet<String> authScreens = new HashSet<>(Arrays.asList(
        "gigya-login-screen",
        "gigya-register-screen",
        "gigya-change-password-screen",
        "idp-update-profile-link-accounts-screen",
        "gigya-complete-registration-after-email-screen",
        "gigya-complete-registration-screen"
    ));

    public WebViewJavascriptEventsHandler(IdpWebViewEventsListener listener, IdpWebView webView) {
        this.listener = listener;
        this.webView = webView;
    }

    /**
     * Returns a new set with a leading "profile." removed from each entry, so "profile.firstName"
     * and "firstName" compare equal; other entries pass through unchanged, and two entries that
     * differ only by the prefix collapse into one.
     */
    public static HashSet<String> stripProfilePrefix(HashSet<String> set) {

        HashSet<String> formattedSchemas = new HashSet<>();
        for (String entry : set) {
            if (entry.startsWith("profile.")) {
                formattedSchemas.add(entry.substring("profile.".length()));
            } else {
                formattedSchemas.add(entry);
            }
        }
        return formattedSchemas;
    }

    // True when the update touches one of the watched profile fields and does not come from an auth screen.
    public final boolean isRelevantSchemaUpdate(String message) {
        // Copies the configured fields into a new set before working on them; with no configured
        // fields nothing can match, so the message is not even parsed.
        HashSet<String> schemas = new HashSet<>(Idp.getInstance().profileSchemaFields);

        if (schemas.isEmpty()) return false;

        HashSet<String> formattedSchemas = stripProfilePrefix(schemas);
        JsonObject data = JsonParser.parseString(message).getAsJsonObject();

        // A missing or JSON-null screen becomes the string "null", which is not an auth screen.
        String screen = "null";
        JsonElement screenJson = data.get("screen");
        if (screenJson != null && !(screenJson instanceof JsonNull)) screen = screenJson.getAsString();

        String reason = "null";
        JsonElement reasonJson = data.get("reason");
        if (reasonJson != null && !(reasonJson instanceof JsonNull)) reason = reasonJson.getAsString();

        HashSet<String> updatedFields = new HashSet<>();
        if (reason != null) {
            // The reason field is a comma-separated list of fields, e.g. "profile.email,gender"
            // becomes {"email","gender"}; with watched fields {"profile.gender"} the sets
            // intersect and the result is true unless the screen is an auth screen. Entries are
            // not trimmed, so a space after a comma stops that entry from matching.
            updatedFields = new HashSet<>(Arrays.asList(reason.split(",")));
        }
        updatedFields = stripProfilePrefix(updatedFields);

        return !authScreens.contains(screen) && !Collections.disjoint(formattedSchemas, updatedFields);
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JsonObject jsonResult = JsonParser.parseString(message).getAsJsonObject();
            String eventName = "null";
            JsonElement eventNameJson = jsonResult.get("name");

            if (eventNameJson != null && !(eventNameJson instanceof JsonNull))
                eventName = eventNameJson.getAsString();
            Log.d(WebViewJavascriptEventsHandler.class.getCanonicalName(), "Received event : \"" + eventName + "\"");
            // The checks are independent ifs, but each name appears in only one of them, so at
            // most one branch runs per message.
            if ("screen-ready".equals(eventName) || "ready".equals(eventName)) {
                if (listener != null) {
                    webView.getId();
                    listener.onReady(jsonResult);
                }
            }
            if ("request-close".equals(eventName) || "request-close-with-user".equals(eventName)) {
                if (listener != null) {
                    webView.getId();
                    listener.onRequestClose();
                }
            }

            if ("error".equals(eventName)) {
                if (listener != null) {
                    webView.getId();
                    listener.onError(jsonResult);
                }
            }

            if ("logout".equals(eventName)) {
                if (listener != null) {
                    webView.getId();
                    listener.logout();
                }
            }
            if ("user-schema-update".equals(eventName)) {
                // The chained assignment stores TRUE in updateProfile and keeps that value to copy
                // into updateProfileVisible when the update is relevant; the message is parsed
                // again inside isRelevantSchemaUpdate.
                Boolean newSchemaUpdate = Idp.getInstance().profileState.updateProfile = Boolean.TRUE;
                if (isRelevantSchemaUpdate(message)) Idp.getInstance().profileState.updateProfileVisible = newSchemaUpdate;
            }
        } catch (Exception e) {
            Log.e(WebViewJavascriptEventsHandler.class.getCanonicalName(), "Error processing the event " + message);
            Log.e(WebViewJavascriptEventsHandler.class.getCanonicalName(), "The event will be ignored");
            Log.e(WebViewJavascriptEventsHandler.class.getCanonicalName(), e.toString());
        }
    }
}
