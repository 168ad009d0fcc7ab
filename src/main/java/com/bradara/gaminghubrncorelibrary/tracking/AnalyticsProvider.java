package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.gaminghubrncorelibrary.service.GamingHubCompetitionManager;
import com.bradara.gaminghubrncorelibrary.util.GamingHubConstants;

import java.util.Collection;
import java.util.Locale;

/**
 *
 * Base class for an analytics provider
 */
public abstract class AnalyticsProvider {

    public static final String PARAM_COMPETITION = "competition";
    public static final String PARAM_COMPETITION_YEAR = "competition_date";

    private static final String VALUE_PAGE_FORMAT = "standard view";
    private static final String PARAM_PAGE_FORMAT = "page_format";

    /**
     * Name of an optional bool resource, looked up by name in the host app's package.
     */
    private static final String CONFIG_INIT_PROPERTIES = "gh_lib_analytics_init_properties";

    /**
     * An abstract class representing the basic information of a provider
     */
    public static abstract class ProviderStruct {
        @NonNull
        public abstract String getId();
        @NonNull
        public abstract String getProviderImpl();
    }

    /**
     * Init the provider
     * @param context
     */
    public AnalyticsProvider(@Nullable Application context) {
        // Runs before any subclass field initializers. setupUserProperties overrides must not
        // depend on instance fields of the subclass.
        init(context);
    }

    /**
     * Method used to identify if the user properties should be setup
     * @param context
     * @return
     */
    private boolean setupPropsEnabled(@Nullable Application context) {
        // A null context or a missing resource (getIdentifier returns 0) disables the user
        // properties, so the default is off.
        if (context != null) {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier(CONFIG_INIT_PROPERTIES, "bool", context.getPackageName());
            return identifier > 0 ? resources.getBoolean(identifier) : false;
        }
        return false;
    }

    /**
     * Helper method used to add competition data to bundle
     * @param data to populate
     * @return the populated bundle
     */
    @NonNull
    public Bundle addCompetitionData(@Nullable Bundle data) {
        // The caller's bundle is changed in place and returned; a new one is made only for null.
        if (data == null) {
            data = new Bundle();
        }
        // Competition and year are filled in only when no competition string is present. A
        // caller-supplied competition is kept as is.
        if (data.getString(PARAM_COMPETITION, null) == null) {
            int competition = GamingHubCompetitionManager.getInstance().getCompetition();
            data.putString(PARAM_COMPETITION, GamingHubCompetitionManager.getCompetitionName(competition));
            data.putString(PARAM_COMPETITION_YEAR, GamingHubCompetitionManager.getCompetitionSeason(competition));
        }
        return data;
    }

    /**
     * Get the provider information
     * @return information about the provider
     */
    @NonNull
    public abstract ProviderStruct getProviderInfo();

    /**
     * Helper method used to get the language used, stored in the configuration
     * @param context
     * @return the set language formatted for analytics
     */
    @NonNull
    public String getLanguage(@Nullable Context context) {
        String language = GamingHubConstants.getConfig(context).get("language");
        // A missing language falls back to English and is upper-cased, so "de" becomes "DE" and
        // the fallback becomes "EN".
        return (language != null ? language : Locale.ENGLISH.getLanguage()).toUpperCase(Locale.ROOT);
    }

    /**
     * Helper method used to format the screen data and include all mandatory fields
     * @param data the data to parse
     * @return the data bundle with mandatory fields
     */
    @NonNull
    public Bundle getScreenStruct(@Nullable Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        // Overwrites any page_format the caller already set.
        data.putString(PARAM_PAGE_FORMAT, VALUE_PAGE_FORMAT);
        return data;
    }

    /**
     * Init the provider
     * @param context
     */
    public void init(@Nullable Application context) {
        // Runs once from the constructor and again each time GamingHubTracking re-adds an existing
        // provider. setupUserProperties must therefore tolerate repeated calls.
        if (setupPropsEnabled(context)) {
            setupUserProperties(context);
        }
    }

    /**
     * Method used to set user properties
     * @param context
     * @param property the property name
     * @param value the property value
     */
    public abstract void setUserProperties(@Nullable Context context, @NonNull String property, @Nullable Collection<String> value);

    /**
     * Method used to set a user property
     * @param context
     * @param property the property name
     * @param value the property value
     */
    public abstract void setUserProperty(@Nullable Context context, @NonNull String property, @Nullable String value);

    /**
     * Method used to populate auto-tracked user properties
     * @param context
     */
    public abstract void setupUserProperties(@Nullable Application context);

    /**
     *  Method used to track specific events
     * @param context
     * @param name is the event name
     * @param params is a bundle representing all event parameters
     */
    public abstract void trackEvent(@Nullable Context context, @NonNull String name, @Nullable Bundle params);

    /**
     * Method used to track product information for event/screen view
     * @param context
     * @param event name description
     * @param id product id
     * @param name product name
     * @param category product category
     * @param variant product variant
     * @param list product list name
     * @param brand product brand
     * @param index product index
     */
    public abstract void trackProduct(@Nullable Context context, @NonNull String event, @Nullable String id, @NonNull String name, @Nullable String category, @Nullable String variant, @Nullable String list, @Nullable String brand, @Nullable Integer index);

    /**
     * Method used to track screen views
     * @param context
     * @param screenName is the screen name
     * @param params is a bundle representing all screen parameters (if applicable)
     */
    public abstract void trackScreen(@Nullable Activity context, @NonNull String screenName, @Nullable Bundle params);

}
