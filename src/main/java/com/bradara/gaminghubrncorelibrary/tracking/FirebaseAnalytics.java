/*
 * Sends user properties, events, product interactions and screen views to Firebase Analytics,
 * mirroring each call to AnalyticsInspector under the id "firebase". Screen views and product
 * events are turned into Bundles and passed through trackEvent. trackEvent adds competition data,
 * skips all work when the context is null, and then logs the event. Initial user properties are
 * the language and an environment value derived from config.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.gaminghubrncorelibrary.util.GamingHubConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 *
 * Helper class used for Firebase analytics provider
 */
public class FirebaseAnalytics extends AnalyticsProvider {

    /**
     * GamingHubTracking checks this class name at runtime before creating this provider.
     */
    private static final String PROVIDER = "com.google.firebase.analytics.FirebaseAnalytics";
    public static final ProviderStruct PROVIDER_INFO = new ProviderStruct() {
        @NonNull
        @Override
        public String getId() {
            return "firebase";
        }

        @NonNull
        @Override
        public String getProviderImpl() {
            return PROVIDER;
        }
    };

    private static final String USER_PROP_LANG = "language";
    private static final String USER_PROP_ENV = "environment";
    private static final String ENV_INT = "integration";
    /**
     * Only the config value "prod" maps here; any other value, or none, maps to ENV_INT.
     */
    private static final String ENV_PROD = "production";

    /**
     * Holds an ArrayList of item Bundles; AnalyticsInspector's converter turns it into a JSON
     * array of objects.
     */
    private static final String PARAM_ITEMS = "items";
    private static final String PARAM_SCREEN_NAME = "screen_name";

    private static final String EVENT_SCREEN_VIEW = "screenview";

    public FirebaseAnalytics(@Nullable Application context) {
        super(context);
    }

    /**
     * Helper method used to return the Firebase generic provider
     * @param context
     * @return the provider instance
     */
    @NonNull
    private com.google.firebase.analytics.FirebaseAnalytics getProvider(@NonNull Context context) {
        // Resolves the Firebase SDK class by its full name, because this class shares its simple
        // name.
        return com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
    }

    @NonNull
    @Override
    public ProviderStruct getProviderInfo() {
        return PROVIDER_INFO;
    }

    @Override
    public void setUserProperties(@Nullable Context context, @NonNull String property, @Nullable Collection<String> value) {
    }

    @Override
    public void setUserProperty(@Nullable Context context, @NonNull String property, @Nullable String value) {
        if (context != null) {
            getProvider(context).setUserProperty(property, value);
            AnalyticsInspector.sendUserProperty(PROVIDER_INFO.getId(), property, value);
        }
    }

    @Override
    public void setupUserProperties(@Nullable Application context) {
        Map<String, String> configs = GamingHubConstants.getConfig(context);
        setUserProperty(context, USER_PROP_LANG, getLanguage(context));
        // For example, environment "staging" or a missing key gives "integration".
        setUserProperty(context, USER_PROP_ENV, "prod".equals(configs.get("environment")) ? ENV_PROD : ENV_INT);
    }

    @Override
    public void trackEvent(@Nullable Context context, @NonNull String name, @Nullable Bundle params) {
        if (context != null) {
            // Competition name and season are added only when the bundle has no competition value
            // yet; a null bundle becomes a new one.
            params = addCompetitionData(params);
            getProvider(context).logEvent(name, params);
            AnalyticsInspector.send(PROVIDER_INFO.getId(), name, params);
        }
    }

    @Override
    public void trackProduct(@Nullable Context context, @NonNull String event, @Nullable String id, @NonNull String name, @Nullable String category, @Nullable String variant, @Nullable String list, @Nullable String brand, @Nullable Integer index) {
        // id, category and brand are stored even when null, while variant and index are added only
        // when present.
        Bundle data = new Bundle();
        data.putString("item_id", id);
        data.putString("item_name", name);
        data.putString("item_category", category);
        data.putString("item_brand", brand);
        if (variant != null) {
            data.putString("item_variant", variant);
        }
        if (index != null) {
            data.putInt("index", index);
        }
        ArrayList<Bundle> bundles = new ArrayList<>(); bundles.add(data);
        Bundle params = new Bundle();
        params.putParcelableArrayList(PARAM_ITEMS, bundles);
        params.putString("item_list", list);
        // PRODUCT_IMPRESSION maps to "view_search_results"; every other event name, such as
        // PRODUCT_CLICK, maps to "select_content".
        trackEvent(context, event.equals(GamingHubTracking.PRODUCT_IMPRESSION) ? "view_search_results" : "select_content", params);
    }

    @Override
    public void trackScreen(@Nullable Activity context, @NonNull String screenName, @Nullable Bundle params) {
        // The caller's bundle, if given, is modified in place to add page_format and screen_name
        // before it is logged as a screenview event.
        params = getScreenStruct(params);
        params.putString(PARAM_SCREEN_NAME, screenName);
        trackEvent(context, EVENT_SCREEN_VIEW, params);
    }
}
