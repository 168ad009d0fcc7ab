/*
 * Bridges a React Native JavaScript layer to the native host app. Calls arrive from JavaScript
 * through the @ReactMethod methods. Most of them either settle a Promise from the backend, auth,
 * availability or tracking helpers, or emit a "gh…" event back to JavaScript and then forward the
 * call to the static listener when it implements GamingHubListener or GamingHubHostListener. The
 * host side calls the static init and notify methods. Every event goes through the two-argument
 * emit, which uses the React context stored by the constructor, so events raised before a module
 * instance exists are dropped.
 */
package com.bradara.gaminghubrncorelibrary;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.bradara.gaminghubrncorelibrary.api.GamingHubBackend;
import com.bradara.gaminghubrncorelibrary.api.responses.Basic;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.auth.GamingHubAuthManager;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.service.GamingHubAvailabilityManager;
import com.bradara.gaminghubrncorelibrary.service.GamingHubCompetitionManager;
import com.bradara.gaminghubrncorelibrary.tracking.GamingHubTracking;
import com.bradara.gaminghubrncorelibrary.util.GamingHubAppInstagram;
import com.bradara.gaminghubrncorelibrary.util.GamingHubConstants;
import com.bradara.gaminghubrncorelibrary.util.GamingHubLifecycleListener;
import com.bradara.gaminghubrncorelibrary.util.GamingHubUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Both the React context and the listener are static, so the static notify methods and every
 * instance share them; the most recently constructed module decides which context receives events.
 */
public class GamingHubModule extends ReactContextBaseJavaModule {

    /**
     * Key for the link string, which notifyLink nests inside a "data" map.
     */
    public static final String PROP_LINK = "link";

    public static final String PROP_SHOW = "show";

    /**
     * Key that the three-argument emit adds to the payload whenever a game id is given.
     */
    public static final String PROP_GAME_ID = "gameid";

    public static final String PROP_ACTIVE = "active";

    /**
     * Written by requestNotificationsPermission, next to PROP_NOTIFICATIONS_PENDING_REQUEST, in
     * the map it resolves.
     */
    public static final String PROP_NOTIFICATIONS_ENABLED = "enabled";

    /**
     * Key carrying the notify flag in the ghEnableNotifications payload.
     */
    public static final String PROP_NOTIFICATIONS_ENABLE = "enable";

    public static final String PROP_NOTIFICATIONS_PENDING_REQUEST = "pending_request";

    public static final String PROP_NOTIFICATIONS_REQUESTED = "requested";

    private static final String MODULE_NAME = "GamingHubModule";

    /**
     * Keys read from the JavaScript map in setToken, one per Token field.
     */
    private static final String PROP_TOKEN_TYPE = "token_type";
    private static final String PROP_EXPIRES_IN = "expires_in";
    private static final String PROP_ACCESS_TOKEN = "access_token";
    private static final String PROP_REFRESH_TOKEN = "refresh_token";

    /**
     * Tracking types
     */
    public static final String TRACKING_ALL = "all";
    /**
     * Default provider for trackEvent and the product tracking methods, while trackScreen uses
     * TRACKING_ALL.
     */
    public static final String TRACKING_FIREBASE = "firebase";
    public static final String TRACKING_BLUECONIC = "blueconic";

    /**
     * Available environments
     */
    public static final String ENVIRONMENT_PRE = "pre";
    /**
     * The constant names differ from their string values; the values are what reach
     * GamingHubConstants.setup as env.
     */
    public static final String ENVIRONMENT_DEBUG = "qa";
    public static final String ENVIRONMENT_INT = "integration";
    public static final String ENVIRONMENT_PROD = "prod";

    /**
     * Source-only marker for String parameters meant to hold one of the ENVIRONMENT_* values;
     * nothing checks this at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Environment {
    }

    /**
     * Null until the first constructor runs; the two-argument emit checks for this and sends
     * nothing while it is null.
     */
    private static ReactApplicationContext context;
    /**
     * Starts as a default implementation; each forwarding call checks the runtime type, so a
     * listener that implements neither sub-interface receives no callbacks.
     */
    private static GamingHubBaseListener listener = new GamingHubListenerImpl();

    /**
     * Keeps the context statically so static methods called from host code can reach the
     * JavaScript event emitter.
     */
    public GamingHubModule(ReactApplicationContext reactContext) {
        super(reactContext);

        GamingHubModule.context = reactContext;
    }

    /**
     * Sends ghActivate with the flag under "active" and the id under "gameid", e.g.
     * activateGame("g1", true) emits {active: true, gameid: "g1"}.
     */
    public static void activateGame(@NonNull String gameId, boolean valueRequested) {
        WritableMap active = Arguments.createMap();
        active.putBoolean(PROP_ACTIVE, valueRequested);
        emit("ghActivate", gameId, active);
    }

    /**
     * The payload comes from GamingHubUtil.getProps rather than from the caller.
     */
    public static void emit(@NonNull String event) {
        WritableMap props = GamingHubUtil.getProps();

        emit(event, props);
    }

    public static ReactApplicationContext getReactContext() {
        return context;
    }

    /**
     * Host entry point. It configures the competition and season first, then constants, util,
     * backend and tracking, and finally registers activity lifecycle callbacks on the application.
     */
    public static synchronized void init(Context context, @Nullable @Environment String env,
                                         @Nullable String clientId,
                                         @Nullable String clientSecret,
                                         int competition, @NonNull String season,
                                         @NonNull String language) {

        // The cast assumes the application context is an Application, which tracking setup and
        // lifecycle registration both need.
        Application application = (Application) context.getApplicationContext();

        GamingHubCompetitionManager.getInstance().setup(competition, season);//Setup the competition and season used for data

        GamingHubConstants.setup(context, env, clientId, clientSecret, language);
        GamingHubUtil.init(context);
        GamingHubBackend.init(context);

        GamingHubTracking.init(application);

        application.registerActivityLifecycleCallbacks(new GamingHubLifecycleListener());
    }

    /**
     * Forwarded only to a GamingHubListener; with any other listener the state change is dropped.
     */
    public static void notifyAuthChange(int newState) {
        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).authChanged(newState);
        }
    }

    public static void notifyAuthError() {
        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).authError();
        }
    }


    /**
     * Emits onLink with the shape {data: {link: …}}.
     */
    public static void notifyLink(String link) {
        WritableMap data = Arguments.createMap();
        data.putString(PROP_LINK, link);

        WritableMap props = Arguments.createMap();
        props.putMap("data", data);

        emit("onLink", props);
    }

    public static void notifyLogin() {
        emit("onLogin");
    }

    public static void notifyLogout() {
        emit("onLogout");
    }

    /**
     * A null bundle still emits onPush, just with an empty map and no "data" key.
     */
    public static void notifyPush(@Nullable Bundle data) {
        WritableMap props = Arguments.createMap();

        if (data != null) {
            props.putMap("data", Arguments.fromBundle(data));
        }

        emit("onPush", props);
    }

    public static void notifyRefresh() {
        emit("onRefresh");
    }

    /**
     * Replaces the single shared listener for all module instances and all static notify calls.
     */
    public static synchronized void setListener(GamingHubBaseListener listener) {
        GamingHubModule.listener = listener;
    }

    /**
     * The auth manager reports through a boolean callback: true resolves with the current init
     * props, false rejects with code "error".
     */
    @ReactMethod
    public void authorize(String username, String password, String sso, final Promise promise) {
        GamingHubAuthManager.authorize(
                username,
                password,
                sso,
                authorized -> {

                    if (authorized) {
                        promise.resolve(Arguments.fromBundle(GamingHubUtil.getInitProps()));
                    } else {
                        Error error = new Error("User authorisation failed");
                        promise.reject("error", "Could not authorise user", error);
                    }
                }
        );
    }

    @ReactMethod
    public void canHandle(String assetLink, final Promise promise) {
        PackageManager packageManager = getReactApplicationContext().getPackageManager();

        boolean canOpen = false;

        if (assetLink.contains("://")) {
            Uri uri = Uri.parse(assetLink);

            canOpen = packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, uri), 0) != null;
        } else if (GamingHubConstants.getAppHandlers().containsValue(assetLink)) {
            // getPackageInfo throws NameNotFoundException when the package is absent, so canOpen
            // stays false in that case.
            try {
                packageManager.getPackageInfo(assetLink, PackageManager.GET_ACTIVITIES);

                canOpen = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Package is not installed
            }
        }

        promise.resolve(canOpen);
    }

    /**
     * Emits the close request with no game id and an empty payload before telling the listener.
     */
    @ReactMethod
    public void close() {
        emit("ghCloseGameRequest", null, null);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).close();
        }
    }

    @ReactMethod
    public void enableGameNotifications(@NonNull String gameId, boolean notify) {
        WritableMap eventData = Arguments.createMap();
        eventData.putBoolean(PROP_NOTIFICATIONS_ENABLE, notify);

        emit("ghEnableNotifications", gameId, eventData);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).enableGameNotifications(gameId, notify);
        }
    }

    @ReactMethod
    public void getAvailability(final Promise promise) {
        promise.resolve(true);
    }

    /**
     * Read by React Native when the module is registered and exposed to JavaScript as constants.
     */
    @Override
    public Map<String, Object> getConstants() {
        return GamingHubConstants.get(getReactApplicationContext());
    }

    @ReactMethod
    public void getEmailSubscriptions(final Promise promise) {
        // Without a GamingHubHostListener the promise rejects. With the callback, a null error
        // resolves the result list and any error rejects.
        if (listener instanceof GamingHubHostListener)
            ((GamingHubHostListener) listener).getEmailSubscriptions(
                    (result, error) -> {
                        if (error == null) {
                            promise.resolve(Arguments.fromList(result));
                        } else {
                            promise.reject(error);
                        }
                    });
        else
            promise.reject("error", "No host listener", new Error("No host listener"));
    }

    /**
     * The fetch callback's list is not read; the game is looked up by id once the fetch completes,
     * and the result is converted to a React value.
     */
    @ReactMethod
    public void getGameInfo(final String gameId, Promise promise) {
        GamingHubAvailabilityManager.getGames((gameList) -> {
            promise.resolve(GamingHubUtil.objectToReact(GamingHubAvailabilityManager.getGame(gameId)));
        });
    }

    /**
     * GamingHubUtil.resolveApiData builds the request listener that settles the promise, keyed by
     * the given string.
     */
    @ReactMethod
    public void getNotificationChannels(final Promise promise) {
        GamingHubBackend.notification_channels(GamingHubUtil.resolveApiData("gh_dm__notifications", promise));
    }

    @ReactMethod
    public void getRailCards(final Promise promise) {
        GamingHubBackend.gaming_rail(GamingHubUtil.resolveApiData("gh_dm__gaming_rail", promise));
    }

    /**
     * A null token map rejects the promise; otherwise the map is returned as is.
     */
    @ReactMethod
    public void getToken(final Promise promise) {
        WritableMap result = GamingHubUtil.getPropToken();

        if (result != null) {
            promise.resolve(result);
        } else {
            Error error = new Error("Token failed");

            promise.reject("error", "Could not get token", error);
        }
    }

    /**
     * The season arrives as a string and is parsed with Integer.valueOf, so "5" becomes 5, a null
     * season passes null on, and a non-numeric string throws NumberFormatException before the
     * promise settles.
     */
    @ReactMethod
    public void initProps(ReadableMap readableMap, String language, String env, String season, Promise promise) {
        Integer intValue = null;

        if (season != null) {
            intValue = Integer.valueOf(season);
        }

        Bundle result = GamingHubUtil.getInitProps(language, intValue, env, Arguments.toBundle(readableMap));

        promise.resolve(Arguments.fromBundle(result));
    }

    /**
     * Resolves with the current init props bundle converted to a JavaScript map.
     */
    @ReactMethod
    public void initialize(@Environment String env, String clientId, String clientSecret, final Promise promise) {
        Bundle result = GamingHubUtil.getInitProps();

        promise.resolve(Arguments.fromBundle(result));
    }

    /**
     * Resource.fromString returns null for unknown names, and the early return keeps the check
     * from running. Known names resolve with the availability flag from the listener callback.
     */
    @ReactMethod
    public void isAvailable(String id, String resourceName, final Promise promise) {
        GamingHubAvailabilityManager.Resource resource = GamingHubAvailabilityManager.Resource.fromString(resourceName);

        if (resource == null) {
            String error = String.format("Availability check failed: unknown resource %s. Available resources: game|featured|match_card", resourceName);

            promise.reject("error", "Could not prepare availability service info", new Error(error));

            return;
        }

        GamingHubAvailabilityManager.isAvailable(id, resource, new GamingHubAvailabilityManager.AvailabilityListener() {
            @Override
            public void onCheck(boolean enable) {
                promise.resolve(enable);
            }
        });
    }

    /**
     * The listener is passed along so the util can take its permission state into account.
     */
    @ReactMethod
    public void isNotificationsGranted(final Promise promise) {
        promise.resolve(Arguments.fromBundle(GamingHubUtil.isNotificationsGranted(listener)));
    }

    /**
     * Emits ghLoginRequest first, then forwards the id together with the registration campaign
     * that GamingHubUtil derives for that game.
     */
    @ReactMethod
    public void login(@NonNull String gameId) {
        emit("ghLoginRequest", gameId, null);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).login(gameId, GamingHubUtil.getRegCampaign(gameId));
        }
    }

    /**
     * Emits no event, unlike login and register; only a GamingHubListener is told.
     */
    @ReactMethod
    public void logout() {
        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).logout();
        }
    }

    /**
     * The same params map is emitted to JavaScript and also converted to a Bundle for the
     * listener.
     */
    @ReactMethod
    public void open(@NonNull String gameId, ReadableMap params) {
        emit("ghOpenGameRequest", gameId, params);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).open(gameId, Arguments.toBundle(params));
        }
    }

    /**
     * The link is sent without a game id, so the payload holds only "link".
     */
    @ReactMethod
    public void openLink(String link) {
        WritableMap data = Arguments.createMap();
        data.putString("link", link);

        emit("ghOpenLinkRequest", null, data);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).openLink(link);
        }
    }

    @ReactMethod
    public void openMenu() {
        emit("ghOpenMenuRequest", null, null);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).openMenu();
        }
    }

    /**
     * A no-op unless the listener is a GamingHubHostListener; a null options map is converted as
     * is.
     */
    @ReactMethod
    public void openScreen(String id, String type, @Nullable ReadableMap options) {
        if (listener instanceof GamingHubHostListener)
            ((GamingHubHostListener) listener).openScreen(id, type, Arguments.toBundle(options));
    }

    @ReactMethod
    public void openUefaProfile() {
        if (listener instanceof GamingHubHostListener)
            ((GamingHubHostListener) listener).openUefaProfile();
    }

    /**
     * The check always uses the GAME resource, whatever type is passed, and resolves with the
     * callback's flag.
     */
    @ReactMethod
    public void refreshAvailability(String id, String type, final Promise promise) {

        GamingHubAvailabilityManager.Resource resource = GamingHubAvailabilityManager.Resource.GAME;

        GamingHubAvailabilityManager.isAvailable(id, resource, new GamingHubAvailabilityManager.AvailabilityListener() {
            @Override
            public void onCheck(boolean enable) {
                promise.resolve(enable);
            }
        });
    }

    /**
     * performTokenRefresh returns its result synchronously: success resolves with the current
     * props, failure rejects.
     */
    @ReactMethod
    public void refreshToken(@NonNull String refreshToken, final Promise promise) {
        if (GamingHubAuthManager.performTokenRefresh()) {
            promise.resolve(GamingHubUtil.getProps());
        } else {
            Error error = new Error("Refresh failed");

            promise.reject("error", "Could not refresh token", error);
        }
    }

    @ReactMethod
    public void register(@NonNull String gameId) {
        emit("ghRegisterRequest", gameId, null);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).register(gameId, GamingHubUtil.getRegCampaign(gameId));
        }
    }

    /**
     * The host listener hears of the request only when the util reports true. Both result keys
     * carry that same status, so a false status resolves {enabled: false, pending_request: false}.
     */
    @ReactMethod
    public void requestNotificationsPermission(final Promise promise) {
        boolean requestStatus = GamingHubUtil.requestNotificationsPermission(getReactApplicationContext(), listener);

        if (requestStatus && listener instanceof GamingHubHostListener) {
            ((GamingHubHostListener) listener).notificationsRequested();
        }

        WritableMap result = Arguments.createMap();
        result.putBoolean(PROP_NOTIFICATIONS_ENABLED, requestStatus);
        result.putBoolean(PROP_NOTIFICATIONS_PENDING_REQUEST, requestStatus);

        promise.resolve(result);
    }

    /**
     * Rejects before any download when URLUtil finds the link invalid. Otherwise it resolves true
     * when downloadFile returns a non-null result for the Pictures directory in MediaStore images.
     */
    @ReactMethod
    public void savePicture(String assetLink, final Promise promise) {
        if (!URLUtil.isValidUrl(assetLink)) {
            String error = String.format("Cannot download a picture: wrong assetLink %s.", assetLink);

            promise.reject("error", "Wrong assetLink", new Error(error));
            return;
        }

        Context context = getReactApplicationContext().getApplicationContext();

        promise.resolve(GamingHubUtil.downloadFile(context,
                assetLink,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                android.os.Environment.DIRECTORY_PICTURES) != null);
    }

    /**
     * Requires a GamingHubHostListener; the util's simple resolver hands the host a callback that
     * settles the promise.
     */
    @ReactMethod
    public void setAvatar(int id, String assetLink, final Promise promise) {
        if (listener instanceof GamingHubHostListener) {
            ((GamingHubHostListener) listener).setAvatar(id, assetLink, GamingHubUtil.simplePromiseResolver(promise));
        } else {
            promise.reject("error", "No host listener", new Error("No host listener"));
        }
    }

    @ReactMethod
    public void setLocale(String locale) {
        GamingHubConstants.setLocale(locale);
    }

    /**
     * Never rejects: an error or a missing response body resolves false. The notifications
     * preference is written only when success is true.
     */
    @ReactMethod
    public void setNotificationChannel(final String channel, String value, int active, final Promise promise) {
        GamingHubBackend.set_notification_channel(channel, value, active, new ParsedRequestListener<Response<Basic>>() {
            @Override
            public void onResponse(Response<Basic> response) {
                if (response != null && response.data != null) {
                    promise.resolve(response.data.success);

                    boolean prefValue = response.data.success;

                    if (prefValue) {
                        GamingHubUtil.setNotificationsPref(getReactApplicationContext(), prefValue);
                    }
                } else {
                    promise.resolve(false);
                }
            }

            @Override
            public void onError(ANError anError) {
                promise.resolve(false);
            }
        });
    }

    /**
     * getCurrentActivity can be null when no activity is attached, and it is passed to tracking as
     * is.
     */
    @ReactMethod
    public void setProviderUserProperties(String provider, String key, ReadableArray values) {
        GamingHubTracking.setUserProperties(getCurrentActivity(), provider, key, Arguments.toList(values));
    }

    @ReactMethod
    public void setProviderUserProperty(String provider, String key, String value) {
        GamingHubTracking.setUserProperty(getCurrentActivity(), provider, key, value);
    }

    /**
     * Builds a Token from four string fields of the map and hands it to the auth manager;
     * expires_in is read as a string, not a number.
     */
    @ReactMethod
    public void setToken(ReadableMap parameters) {
        Token token = new Token();
        token.tokenType = parameters.getString(PROP_TOKEN_TYPE);
        token.expiresIn = parameters.getString(PROP_EXPIRES_IN);
        token.accessToken = parameters.getString(PROP_ACCESS_TOKEN);
        token.refreshToken = parameters.getString(PROP_REFRESH_TOKEN);

        GamingHubAuthManager.setToken(token);
    }

    /**
     * Same host-listener rule as setAvatar: without one the promise rejects with "No host
     * listener".
     */
    @ReactMethod
    public void setUsername(String name, final Promise promise) {
        if (listener instanceof GamingHubHostListener) {
            ((GamingHubHostListener) listener).setUsername(name, GamingHubUtil.simplePromiseResolver(promise));
        } else {
            promise.reject("error", "No host listener", new Error("No host listener"));
        }
    }

    /**
     * ShareError is mapped into the rejection, keeping its code, message and cause.
     */
    @ReactMethod
    public void shareInstagramStory(String backgroundImageUri, String stickerImageUri, String backgroundTopColor, String backgroundBottomColor,
                                    String contentUrl, final Promise promise) {

        try {
            promise.resolve(GamingHubAppInstagram.shareStory(getCurrentActivity(), backgroundImageUri, stickerImageUri, backgroundTopColor, backgroundBottomColor, contentUrl));
        } catch (GamingHubAppInstagram.ShareError error) {
            promise.reject(error.getCode(), error.getMessage(), error.getCause());
        }
    }

    /**
     * Emits the flag under "show", then forwards it to a GamingHubListener.
     */
    @ReactMethod
    public void showTabBar(boolean show) {
        WritableMap value = Arguments.createMap();
        value.putBoolean(PROP_SHOW, show);

        emit("ghShowTabBarRequest", null, value);

        if (listener instanceof GamingHubListener) {
            ((GamingHubListener) listener).showTabBar(show);
        }
    }

    /**
     * Rejects at once without a host listener; otherwise the host settles the promise through the
     * util resolver.
     */
    @ReactMethod
    public void subscribeToEmail(String email, final Promise promise) {
        if (listener instanceof GamingHubHostListener) {
            ((GamingHubHostListener) listener).subscribeToEmail(email, GamingHubUtil.simplePromiseResolver(promise));
        } else {
            promise.reject("error", "No host listener", new Error("No host listener"));
        }
    }

    /**
     * Shorthand for trackProviderEvent with the firebase provider.
     */
    @ReactMethod
    public void trackEvent(String action, ReadableMap values) {
        trackProviderEvent(TRACKING_FIREBASE, action, values);
    }

    @ReactMethod
    public void trackProductClick(String brand, String category, String price, String pos, String id, String name, Integer qty) {
        trackProviderProductClick(TRACKING_FIREBASE, brand, category, price, pos, id, name, qty);
    }

    @ReactMethod
    public void trackProductImpression(String brand, String category, String price, String pos, String id, String name, Integer qty) {
        trackProviderProductImpression(TRACKING_FIREBASE, brand, category, price, pos, id, name, qty);
    }

    @ReactMethod
    public void trackProviderEvent(String provider, String action, ReadableMap values) {
        GamingHubTracking.trackEvent(getCurrentActivity(), provider, action, Arguments.toBundle(values));
    }

    @ReactMethod
    public void trackProviderProductClick(String provider, String brand, String category, String price, String pos, String id, String name, Integer qty) {
        // Click and impression differ only in the event name passed to trackProduct:
        // "product_click" here and "product_impression" below.
        GamingHubTracking.trackProduct(getCurrentActivity(), provider, "product_click", brand, category, price, pos, id, name, qty);
    }

    @ReactMethod
    public void trackProviderProductImpression(String provider, String brand, String category, String price, String pos, String id, String name, Integer qty) {
        GamingHubTracking.trackProduct(getCurrentActivity(), provider, "product_impression", brand, category, price, pos, id, name, qty);
    }

    @ReactMethod
    public void trackProviderScreen(String provider, String name, ReadableMap values) {
        GamingHubTracking.trackScreen(getCurrentActivity(), provider, name, Arguments.toBundle(values));
    }

    /**
     * Screens go to every provider through TRACKING_ALL, unlike events, which default to firebase.
     */
    @ReactMethod
    public void trackScreen(String name, ReadableMap values) {
        trackProviderScreen(TRACKING_ALL, name, values);
    }


    /**
     * Builds the payload by copying the options into a Bundle, or into a fresh one when the
     * conversion gives null, and adding gameid when present. With options {x: 1} and id "g1" the
     * payload is {x: 1, gameid: "g1"}.
     */
    public static void emit(@NonNull String event, @Nullable String gameId, @Nullable ReadableMap options) {
        Bundle data = Arguments.toBundle(options);

        if (data == null) {
            data = new Bundle();
        }

        if (gameId != null) {
            data.putString(PROP_GAME_ID, gameId);
        }

        WritableMap props = Arguments.makeNativeMap(data);

        emit(event, props);
    }

    /**
     * Drops the event silently when no React context is stored yet or no emitter module is
     * returned.
     */
    public static void emit(@NonNull String event, @Nullable WritableMap props) {
        if (context != null) {
            DeviceEventManagerModule.RCTDeviceEventEmitter jsModule = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);

            if (jsModule != null) {
                jsModule.emit(event, props);
            }
        }
    }

    /**
     * Re-runs the full init with the competition and season already held by the manager and the
     * default locale's language tag, e.g. "en-US".
     */
    public static synchronized void init(Context context, @Nullable @Environment String env, @Nullable String clientId, @Nullable String clientSecret) {
        GamingHubCompetitionManager instance = GamingHubCompetitionManager.getInstance();

        init(context, env, clientId, clientSecret, instance.getCompetition(), instance.getSeason(), Locale.getDefault().toLanguageTag());
    }

    /**
     * JavaScript finds this module under this name in the native modules registry.
     */
    @Override
    @NonNull
    public String getName() {
        return MODULE_NAME;
    }
}
