/*
 * Holds the string keys and lookup tables that the library hands out as one nested map, plus one
 * process-wide config map. getConfig builds that config map lazily from the application context
 * with defaults. setup and setLocale then overwrite entries in it, and get bundles it with freshly
 * built event, request, handler and tracking-provider maps. Because the config map is a static
 * field shared by every caller, a non-null context must reach getConfig first; other code later
 * reads it through getConfig(null) and relies on that earlier build.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class GamingHubConstants {
    /**
     * Keys of the shared config map; getConfig and setup write under these, and GamingHubUtil
     * reads ENVIRONMENT, LANGUAGE and CLIENT_ID back.
     */
    public static final String APP_ID = "app_id";
    public static final String CLIENT_ID = "client_id";
    public static final String APP_VERSION = "app_version";
    public static final String ENVIRONMENT = "environment";
    public static final String TIMEZONE = "timezone";
    public static final String LANGUAGE = "language";
    public static final String LOCALE = "locale";

    /**
     * Top-level keys of the map returned by get, one per table it holds.
     */
    private static final String CONFIG = "config";
    private static final String EVENTS = "events";
    private static final String REQUESTS = "requests";
    private static final String APP_HANDLERS = "appHandlers";
    private static final String TRACKING_PROVIDERS = "trackingProviders";

    public static final String EVENT_LINK = "onLink";
    public static final String EVENT_LOGIN = "onLogin";
    public static final String EVENT_LOGOUT = "onLogout";
    /**
     * Unlike the other event names, this value is not its own key: getEvents maps onActivate to
     * it.
     */
    public static final String EVENT_ACTIVATE = "ghActivate";
    public static final String EVENT_ACTIVATE_NAME = "onActivate";
    public static final String EVENT_REFRESH = "onRefresh";
    public static final String EVENT_PUSH = "onPush";
    public static final String EVENT_APP_SETTINGS_RETURN = "ghOnAppSystemSettingsReturn";
    public static final String ACTION_OPEN_LINK = "ghOpenLinkRequest";
    public static final String ACTION_OPEN = "ghOpenGameRequest";
    public static final String ACTION_CLOSE = "ghCloseGameRequest";
    public static final String ACTION_MENU = "ghOpenMenuRequest";
    public static final String ACTION_LOGIN = "ghLoginRequest";
    public static final String ACTION_REGISTER = "ghRegisterRequest";
    public static final String ACTION_SHOW_TAB_BAR = "ghShowTabBarRequest";
    public static final String ACTION_ENABLE_GAME_NOTIFICATIONS = "ghEnableNotifications";

    public static final String PROP_PLACEHOLDER_TITLE_STYLE = "titleFont";
    public static final String PROP_PLACEHOLDER_SUBTITLE_STYLE = "subtitleFont";
    public static final String PROP_PLACEHOLDER_BACKGROUND = "background";
    public static final String PROP_PLACEHOLDER_SOURCE = "source";

    /**
     * Short request names used as keys in getRequests; each maps to the matching ACTION_ value.
     */
    private static final String REQUEST_OPEN_LINK = "openLink";
    private static final String REQUEST_OPEN = "open";
    private static final String REQUEST_CLOSE = "close";
    private static final String REQUEST_MENU = "menu";
    private static final String REQUEST_LOGIN = "login";
    private static final String REQUEST_REGISTER = "register";
    private static final String REQUEST_SHOW_TAB_BAR = "showTabBar";
    private static final String REQUEST_ENABLE_GAME_NOTIFICATIONS = "enableGameNotifications";

    /**
     * Stays null until getConfig sees a non-null context, is built once, and is then mutated in
     * place by setup and setLocale.
     */
    private static Map<String, String> config;
    public static final String HANDLER_INSTRAGRAM_APP_ID = "com.instagram.android";
    private static final String HANDLER_INSTRAGRAM = "instagram";
    /**
     * The first entry, en, is the fallback language in setLocale, so the order of this list
     * matters.
     */
    private static final List<String> SUPPORTED_LOCALES = Arrays.asList("en", "de", "es", "fr", "it", "pt", "ru");

    @NonNull
    private static Map<String, String> getEvents() {
        // Builds a new map on each call; every key maps to itself except onActivate, which maps to
        // ghActivate.
        Map<String, String> events = new HashMap<>();
        events.put(EVENT_LINK, EVENT_LINK);
        events.put(EVENT_PUSH, EVENT_PUSH);
        events.put(EVENT_LOGIN, EVENT_LOGIN);
        events.put(EVENT_LOGOUT, EVENT_LOGOUT);
        events.put(EVENT_REFRESH, EVENT_REFRESH);
        events.put(EVENT_ACTIVATE_NAME, EVENT_ACTIVATE);
        //open app settings events
        events.put(EVENT_APP_SETTINGS_RETURN, EVENT_APP_SETTINGS_RETURN);
        return events;
    }

    @NonNull
    private static Map<String, String> getRequests() {
        // Maps each short request name to its action string, e.g. menu to ghOpenMenuRequest; a new
        // map on each call.
        Map<String, String> requests = new HashMap<>();
        requests.put(REQUEST_OPEN_LINK, ACTION_OPEN_LINK);
        requests.put(REQUEST_OPEN, ACTION_OPEN);
        requests.put(REQUEST_CLOSE, ACTION_CLOSE);
        requests.put(REQUEST_MENU, ACTION_MENU);
        requests.put(REQUEST_LOGIN, ACTION_LOGIN);
        requests.put(REQUEST_REGISTER, ACTION_REGISTER);
        requests.put(REQUEST_SHOW_TAB_BAR, ACTION_SHOW_TAB_BAR);
        requests.put(REQUEST_ENABLE_GAME_NOTIFICATIONS, ACTION_ENABLE_GAME_NOTIFICATIONS);
        return requests;
    }

    @NonNull
    public static Map<String, String> getAppHandlers() {
        // Holds one entry mapping a short handler name to an Android package id; a new map is
        // returned on each call.
        Map<String, String> handlers = new HashMap<>();
        handlers.put(HANDLER_INSTRAGRAM, HANDLER_INSTRAGRAM_APP_ID);
        return handlers;
    }

    @NonNull
    private static Map<String, String> getTrackingProviders() {
        // Each provider name maps to itself, and all is stored as an entry alongside the named
        // providers.
        Map<String, String> handlers = new HashMap<>();
        handlers.put("all", "all");
        handlers.put("firebase", "firebase");
        handlers.put("blueconic", "blueconic");
        return handlers;
    }

    @NonNull
    public static Map<String, String> getConfig(@Nullable Context ctx) {
        // Only the first call with a non-null context builds the map. Later calls, with or without
        // a context, return that same instance, and a call with null before any build returns
        // null.
        if (config == null && ctx != null) {
            config = new HashMap<>();
            // Defaults: app id is the application's package name, environment is prod, and
            // timezone is the device default zone id.
            config.put(APP_ID, ctx.getApplicationContext().getPackageName());
            config.put(ENVIRONMENT, "prod");
            config.put(TIMEZONE, TimeZone.getDefault().getID());
        }
        return config;
    }

    public static void setup(Context context, @Nullable String environment, @Nullable String clientID, @Nullable String appVersion, @NonNull String locale) {
        // Called first so the config map exists before the puts below; a null context here only
        // works if an earlier call already built the map.
        getConfig(context);
        // Null arguments leave the current or default value in place rather than clearing it.
        if (environment != null) {
            config.put(ENVIRONMENT, environment);
        }
        if (clientID != null) {
            config.put(CLIENT_ID, clientID);
        }
        if (appVersion != null) {
            config.put(APP_VERSION, appVersion);
        }
        setLocale(locale);
    }

    public static void setLocale(@NonNull String locale) {
        // Strings shorter than two characters leave both the language and locale entries
        // unchanged.
        if (locale.length() >= 2) {
            String lang = locale.substring(0, 2);
            // Language is the first two characters when they are listed, else en. For example,
            // pt-BR gives pt, nl-NL gives en, and DE also gives en because the match is
            // case-sensitive; the full string is stored unchanged as locale.
            config.put(LANGUAGE, !SUPPORTED_LOCALES.contains(lang) ? SUPPORTED_LOCALES.get(0) : lang);
            config.put(LOCALE, locale);
        }
    }

    public static Map<String, Object> get(Context ctx) {
        Map<String, Object> map = new HashMap<>();
        // The config entry is the shared map itself, so later setup or setLocale calls show
        // through to holders of this result; the other four tables are new maps.
        map.put(CONFIG, getConfig(ctx));
        map.put(EVENTS, getEvents());
        map.put(REQUESTS, getRequests());
        map.put(APP_HANDLERS, getAppHandlers());
        map.put(TRACKING_PROVIDERS, getTrackingProviders());
        return map;
    }

}
