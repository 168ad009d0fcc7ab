/*
 * Sends profile values, events and screen views to BlueConic and mirrors each one to
 * AnalyticsInspector under the id "blueconic". Events are published as AdvancedEvents;
 * push-received and push-opened events also publish a second event that carries the current
 * timestamp. A screen view creates a PAGEVIEW event with the screen name, then publishes an
 * advanced screen-view event. When the context is null, no data is sent. The client comes from the
 * Activity when one is given, otherwise from the application context.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blueconic.BlueConicClient;
import com.blueconic.BlueConicClientFactory;
import com.blueconic.plugin.events.AdvancedEvent;
import com.blueconic.plugin.events.BlueConicEventFactory;
import com.blueconic.plugin.events.BlueConicEventManager;
import com.bradara.gaminghubrncorelibrary.auth.GamingHubAuthManager;
import com.bradara.gaminghubrncorelibrary.model.User;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Helper class used for BlueConic analytics provider
 */
public class BlueConicAnalytics extends AnalyticsProvider {

    /**
     * GamingHubTracking looks up this class name with Class.forName and registers the provider
     * only when the BlueConic library is on the classpath.
     */
    private static final String PROVIDER = "com.blueconic.BlueConicClientFactory";
    public static final ProviderStruct PROVIDER_INFO = new ProviderStruct() {
        @NonNull
        @Override
        public String getId() {
            return "blueconic";
        }

        @NonNull
        @Override
        public String getProviderImpl() {
            return PROVIDER;
        }
    };

    /**
     * Event type passed to BlueConicClient.createEvent by trackScreen, and also used as the
     * inspector event name.
     */
    private static final String EVENT_PAGE_VIEW = "PAGEVIEW";

    private static final String PROP_LANGUAGE = "mobile_gh_language";
    private static final String PROP_LOGIN_STATUS = "mobile_gh_login_status";
    private static final String PROP_LAST_VISIT_TS = "mobile_gh_last_visit_timestamp";
    private static final String PROP_LOGIN_STATUS_TS = "mobile_gh_login_status_timestamp";

    public static final String PROP_NOTIFICATIONS = "mobile_gh_app_notification";
    public static final String PROP_NOTIFICATIONS_PREF = "mobile_gh_app_notification_pref";
    /**
     * Compared against incoming event names in trackEvent to trigger the extra timestamp event.
     */
    public static final String PROP_PUSH_OPENED = "mobile_gh_push_opened";
    private static final String PROP_PUSH_OPENED_LAST_TS = "mobile_gh_push_last_opened_timestamp";
    public static final String PROP_PUSH_RECEIVED = "mobile_gh_push_received";
    private static final String PROP_PUSH_RECEIVED_LAST_TS = "mobile_gh_push_last_received_timestamp";

    /**
     * Single key in the values map that trackScreen sends with the page view.
     */
    private static final String PARAM_SCREEN_NAME = "screenName";

    private static final String EVENT_SCREEN_VIEW = "mobile_gh_screen_view";
    private static final String EVENT_SCREEN_VIEW_LAST = "mobile_gh_last_screen_view";

    public BlueConicAnalytics(@Nullable Application context) {
        super(context);
    }

    /**
     * Helper method used to return the BlueConic event provider
     * @param context
     * @return the provider instance
     */
    @NonNull
    private BlueConicEventManager getEventProvider(@NonNull Context context) {
        // Builds the event manager from the client chosen by getProvider, so the same
        // Activity/Application rule applies.
        return BlueConicEventFactory.getInstance(getProvider(context));
    }

    /**
     * Helper method used to return the BlueConic generic provider
     * @param context
     * @return the provider instance
     */
    @NonNull
    private BlueConicClient getProvider(@NonNull Context context) {
        // An Activity gets the client bound to it; any other Context falls back to its application
        // context, which is then cast to Application.
        if (context instanceof Activity) {
            return BlueConicClientFactory.getInstance((Activity) context);
        }
        return BlueConicClientFactory.getInstance((Application) context.getApplicationContext());
    }

    /**
     * Helper method used to return the timestamp in millis
     * @return the time
     */
    @NonNull
    private static String getTS() {
        // Epoch milliseconds as a decimal string, because BlueConic profile values and event data
        // here are strings.
        return String.valueOf(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Helper method used to return a map from bundle
     * @param bundle
     * @return the map
     */
    @NonNull
    private static Map<String, Object> mapFromBundle(@Nullable Bundle bundle) {
        // Copies values as they are, without string conversion; a null bundle gives an empty map.
        Map<String, Object> data = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                data.put(key, bundle.get(key));
            }
        }
        return data;
    }

    /**
     * Helper method used to return a bundle from map
     * @param map the map
     * @return the bundle
     */
    @NonNull
    private static Bundle mapToBundle(@Nullable Map<String, String> map) {
        // Keeps only String values, matching the map trackScreen builds.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * Helper method used to track events through blueconic
     * @param context
     * @param name is the event name
     * @param data to create an AdvancedEvent for blueconic
     */
    private void trackAdvancedEvent(@NonNull Context context, @NonNull String name, @Nullable String data) {
        // A null data value publishes the event with no data list instead of a list holding null.
        // The inspector copy uses the event name as its key, under the shared EVENT_ADVANCED name.
        getEventProvider(context).publish(new AdvancedEvent(name, data == null ? null : Collections.singletonList(data)));
        Bundle eventData = new Bundle();
        eventData.putString(name, data);
        AnalyticsInspector.send(PROVIDER_INFO.getId(), AnalyticsInspector.EVENT_ADVANCED, eventData);
    }

    @NonNull
    @Override
    public ProviderStruct getProviderInfo() {
        return PROVIDER_INFO;
    }

    @Override
    public void setUserProperties(@Nullable Context context, @NonNull String property, @Nullable Collection<String> value) {
        if (context != null) {
            getProvider(context).setProfileValues(property, value);
            // Collection.toString() gives the inspector one string, for example "[a, b]", rather
            // than the separate values sent to BlueConic.
            AnalyticsInspector.sendUserProperty(PROVIDER_INFO.getId(), property, value == null ? null : value.toString());
        }
    }

    @Override
    public void setUserProperty(@Nullable Context context, @NonNull String property, @Nullable String value) {
        if (context != null) {
            getProvider(context).setProfileValue(property, value);
            AnalyticsInspector.sendUserProperty(PROVIDER_INFO.getId(), property, value);
        }
    }

    @Override
    public void setupUserProperties(@Nullable Application context) {
        User user = GamingHubAuthManager.getUser();
        // One timestamp is taken and reused, so the login-status and last-visit timestamps are
        // identical.
        String ts = getTS();
        setUserProperty(context, PROP_LANGUAGE, getLanguage(context));
        // Logged in only when a user exists and is not anonymous; no user gives "false".
        setUserProperty(context, PROP_LOGIN_STATUS, String.valueOf(user != null && !user.anonymous));
        setUserProperty(context, PROP_LOGIN_STATUS_TS, ts);
        setUserProperty(context, PROP_LAST_VISIT_TS, ts);
    }

    @Override
    public void trackEvent(@Nullable Context context, @NonNull String name, @Nullable Bundle params) {
        if (context != null) {
            // The tracked event itself is always published without data; the Bundle params are not
            // forwarded to BlueConic.
            trackAdvancedEvent(context, name, null);
            if (PROP_PUSH_RECEIVED.equals(name)) {
                // For example, a "mobile_gh_push_received" event is followed by
                // "mobile_gh_push_last_received_timestamp" carrying the current epoch
                // milliseconds.
                trackAdvancedEvent(context, PROP_PUSH_RECEIVED_LAST_TS, getTS());
            }
            if (PROP_PUSH_OPENED.equals(name)) {
                trackAdvancedEvent(context, PROP_PUSH_OPENED_LAST_TS, getTS());
            }
        }
    }

    @Override
    public void trackProduct(@Nullable Context context, @NonNull String event, @Nullable String id, @NonNull String name, @Nullable String category, @Nullable String variant, @Nullable String list, @Nullable String brand, @Nullable Integer index) {
    }

    @Override
    public void trackScreen(@Nullable Activity context, @NonNull String screenName, @Nullable Bundle params) {
        if (context != null) {
            Map<String, String> values = new HashMap<>();
            values.put(PARAM_SCREEN_NAME, screenName);

            // Two events are sent per screen view: the PAGEVIEW profile event with screenName,
            // then the advanced screen-view event whose data is the screen name.
            getProvider(context).createEvent(EVENT_PAGE_VIEW, values);
            AnalyticsInspector.send(PROVIDER_INFO.getId(), EVENT_PAGE_VIEW, mapToBundle(values));
            trackAdvancedEvent(context, EVENT_SCREEN_VIEW, screenName);
        }
    }

}
