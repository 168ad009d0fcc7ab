package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.gaminghubrncorelibrary.GamingHubModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Main class used for tracking
 */
public class GamingHubTracking {

    public static final String PRODUCT_CLICK = "product_click";
    public static final String PRODUCT_IMPRESSION = "product_impression";

    /**
     * Keyed by provider id, so there is at most one instance per provider. HashMap order is
     * unspecified, so the order in which providers receive each call is not fixed.
     */
    private static final Map<String, AnalyticsProvider> providers = new HashMap<>();

    /**
     * Helper method used to check if a provider is available at runtime or not
     * @param implementation
     * @return the result
     */
    private static boolean isAvailable(@NonNull String implementation) {
        // Any Throwable, including linkage errors, counts as unavailable.
        try {
            Class.forName(implementation);
        } catch (Throwable ignore) {
            return false;
        }
        return true;
    }

    /**
     * Method used to add a specific provider
     * @param context
     * @param info
     * @param clazz
     */
    private static void addProvider(@Nullable Application context, @NonNull AnalyticsProvider.ProviderStruct info, @NonNull Class<? extends AnalyticsProvider> clazz) {
        if (isAvailable(info.getProviderImpl())) {
            AnalyticsProvider provider = providers.get(info.getId());
            // An existing provider is re-initialized rather than replaced, so repeated init never
            // creates duplicates.
            if (provider != null){
                provider.init(context);
            } else {
                try {
                    // Initialize new instance
                    provider = clazz.getDeclaredConstructor(Application.class).newInstance(context);
                    providers.put(info.getId(), provider);
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Method used to determine if a provider is being included in the action
     * @param provider
     * @param id
     * @return the result of the action
     */
    private static boolean doTrack(@NonNull AnalyticsProvider provider, @Nullable String id) {
        // A null or empty id, or "all", selects every provider. Otherwise the id must match
        // exactly, for example "firebase".
        return TextUtils.isEmpty(id) ||
            "all".equals(id) ||
                provider.getProviderInfo().getId().equals(id);
    }

    /**
     * Init the providers
     */
    public static void init() {
        // Without a React context no provider is registered, and every tracking call below does
        // nothing.
        ContextWrapper context = GamingHubModule.getReactContext();
        if (context != null) {
            init((Application) context.getApplicationContext());
        }
    }

    /**
     * Init the providers with application information
     * @param context
     */
    public static void init(Application context) {
        // Providers whose SDK class cannot be loaded are skipped. Calling this again re-runs init
        // on the providers already registered.
        addProvider(context, FirebaseAnalytics.PROVIDER_INFO, com.bradara.gaminghubrncorelibrary.tracking.FirebaseAnalytics.class);
        addProvider(context, BlueConicAnalytics.PROVIDER_INFO, BlueConicAnalytics.class);
    }

    /**
     * Set user properties for a provider or all providers if not specific
     * @param context
     * @param platform the provider id used for the event
     * @param property the property
     * @param value the property value
     */
    public static void setUserProperties(@Nullable Context context, @Nullable String platform, @NonNull String property, @Nullable Collection<String> value) {
        // Only providers added through init receive the call; before init this loop has nothing to
        // do.
        for (AnalyticsProvider provider : providers.values()) {
            if (doTrack(provider, platform)) {
                provider.setUserProperties(context, property, value);
            }
        }
    }

    /**
     * Set a user property for a provider or all providers if not specific
     * @param context
     * @param platform the provider id used for the event
     * @param property the property
     * @param value the property value
     */
    public static void setUserProperty(@Nullable Context context, @Nullable String platform, @NonNull String property, @Nullable String value) {
        for (AnalyticsProvider provider : providers.values()) {
            if (doTrack(provider, platform)) {
                provider.setUserProperty(context, property, value);
            }
        }
    }

    /**
     * Track an event for a provider or all providers if not specific
     * @param context, could be an Activity or an Application
     * @param platform the provider id used for the event
     * @param name is the event name
     * @param params is a bundle representing all event parameters
     */
    public static void trackEvent(@Nullable Context context, @Nullable String platform, @NonNull String name, @Nullable Bundle params) {
        for (AnalyticsProvider provider : providers.values()) {
            if (doTrack(provider, platform)) {
                provider.trackEvent(context, name, params);
            }
        }
    }

    /**
     * Track a product event for a provider or all providers if not specific
     * @param context, could be an Activity or an Application
     * @param platform the provider id used for the event
     * @param event name description
     * @param id product id
     * @param name product name
     * @param category product category
     * @param variant product variant
     * @param list product list name
     * @param brand product brand
     * @param index product index tied to the list
     */
    public static void trackProduct(@Nullable Context context, @Nullable String platform, @NonNull String event, @Nullable String id, @NonNull String name, @Nullable String category, @Nullable String variant, @Nullable String list, @Nullable String brand, @Nullable Integer index) {
        for (AnalyticsProvider provider : providers.values()) {
            if (doTrack(provider, platform)) {
                provider.trackProduct(context, event, id, name, category, variant, list, brand, index);
            }
        }
    }

    /**
     * Track a screen for a provider or all providers if not specific
     * @param context the current activity
     * @param platform the provider id used for the screen
     * @param screenName is the screen name
     * @param params is a bundle representing all screen parameters (if applicable)
     */
    public static void trackScreen(@Nullable Activity context, @Nullable String platform, @NonNull String screenName, @Nullable Bundle params) {
        for (AnalyticsProvider provider : providers.values()) {
            if (doTrack(provider, platform)) {
                provider.trackScreen(context, screenName, params);
            }
        }
    }

}
