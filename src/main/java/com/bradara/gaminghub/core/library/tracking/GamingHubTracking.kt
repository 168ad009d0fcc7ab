/*
 * Sends tracking calls to the analytics providers held in a shared map keyed by provider id. init
 * must run first. For each provider whose SDK class can be loaded by name, init creates an
 * instance by reflection through its Application constructor, or re-runs init on one already
 * stored. Each public method loops over the map and forwards the call to every provider whose id
 * equals the provider argument, or to all of them for "all". User properties and screens default
 * to all providers, while events, banners and products default to Firebase only.
 */
package com.bradara.gaminghub.core.library.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringDef

/**
 * Provides analytics implementations
 *  | Provider    |  Param     |
 *  | ---         |  ---       |
 *  | all         |  "all"     |
 *  | Firebase    |  "firebase"|
 *  | Blueconic   |  "blueconic"|
 *
 */
class GamingHubTracking {

    /**
     * Source-only annotations that let lint check string arguments against the listed constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TRACKING_ALL, TRACKING_FIREBASE, TRACKING_BLUECONIC)
    internal annotation class TrackingProvider

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(PRODUCT_IMPRESSION, PRODUCT_CLICK)
    internal annotation class ProductEvent

    /**
     * The string values, not the enum names, are passed to providers; ExclusiveSection's value is
     * trackBanner's default creativeName.
     */
    internal enum class BannerCreativeName(val value: String) {
        AllSponsors("all-sponsors"),
        ExclusiveSection("exclusive-section"),
        BrandedCard("branded-card")
    }

    /**
     * Header's value is trackBanner's default creativeSlot.
     */
    @Suppress("unused")
    internal enum class BannerCreativeSlot(val value: String) {
        Splash("splash"),
        Menu("menu"),
        Header("header"),
        Footer("footer"),
        Body("body"),
        Card("card")
    }

    companion object {

        const val TRACKING_ALL: String = "all"
        const val TRACKING_FIREBASE: String = "firebase"
        const val TRACKING_BLUECONIC: String = "blueconic"
        @Suppress("unused")
        const val PRODUCT_IMPRESSION: String = "product_impression"
        const val PRODUCT_CLICK: String = "product_click"

        /**
         * Holds at most one provider per id. The map keeps insertion order, so a Firebase provider
         * is called before a BlueConic one when both exist.
         */
        private val providers: MutableMap<String, AnalyticsProvider> = mutableMapOf()

        /**
         * Safe to call again: providers already in the map get init(application) instead of a new
         * instance.
         */
        fun init(application: Application?) {
            addProvider(
                application,
                FirebaseAnalytics.Companion.PROVIDER_INFO,
                FirebaseAnalytics::class.java
            )
            addProvider(
                application,
                BlueConicAnalytics.Companion.PROVIDER_INFO,
                BlueConicAnalytics::class.java
            )
        }

        /**
         * Set user properties on the matching providers
         *
         * @param name
         * @param values
         */
        fun setUserProperties(
            context: Context?,
            name: String,
            values: Collection<String>?,
            provider: String = TRACKING_ALL
        ) {
            // Providers that reach this call ignore it unless their override does something. The
            // Firebase provider's override is empty.
            for (analyticsProvider in providers.values) {
                if (doTrack(analyticsProvider, provider)) {
                    analyticsProvider.setUserProperties(context,name, values)
                }
            }
        }

        /**
         * Sets the value of a Analytics property
         *
         * @param name
         * @param value
         * @param provider
         */
        fun setUserProperty(
            context: Context?,
            name: String,
            value: String?,
            provider: String = TRACKING_ALL
        ) {
            for (analyticsProvider in providers.values) {
                if (doTrack(analyticsProvider, provider)) {
                    analyticsProvider.setUserProperty(context,name, value)
                }
            }
        }

        /**
         * Tracks a screen view
         *
         * @param activity
         * @param screenName
         * @param bundle
         * @param provider
         */
        fun trackScreen(
            activity: Activity?,
            screenName: String,
            bundle: Bundle? = null,
            provider: String = TRACKING_ALL
        ) {
            for (analyticsProvider in providers.values) {
                if (doTrack(analyticsProvider, provider)) {
                    analyticsProvider.trackScreen(activity, screenName, bundle)
                }
            }
        }

        /**
         * Tracks an event
         *
         * @param context
         * @param eventName
         * @param bundle
         * @param provider
         *
         */
        fun trackEvent(
            context: Context?,
            eventName: String,
            bundle: Bundle? = null,
            provider: String = TRACKING_FIREBASE
        ) {
            // The default target is Firebase only, so other providers receive events only when
            // named here or when "all" is passed.
            for (analyticsProvider in providers.values) {
                if (doTrack(analyticsProvider, provider)) {
                    analyticsProvider.trackEvent(context, eventName, bundle)
                }
            }
        }

        /**
         * Tracks a banner view or selection
         *
         * @param context
         * @param itemId
         * @param itemName
         * @param creativeName
         * @param creativeSlot
         * @param isDfp
         * @param isSelect
         * @param bundle
         * @param provider
         *
         */
        fun trackBanner(
            context: Context?,
            itemId: String? = null,
            itemName: String? = null,
            creativeName: String = BannerCreativeName.ExclusiveSection.value,
            creativeSlot: String = BannerCreativeSlot.Header.value,
            isDfp: Boolean = false,
            isSelect: Boolean = false,
            bundle: Bundle? = null,
            provider: String = TRACKING_FIREBASE
        ) {
            // Defaults for creativeName and creativeSlot come from the enums above; the target
            // defaults to Firebase only.
            for (analyticsProvider in providers.values) {
                if (doTrack(analyticsProvider, provider)) {
                    analyticsProvider.trackBanner(
                        context,
                        itemId,
                        itemName,
                        creativeName,
                        creativeSlot,
                        isDfp,
                        isSelect,
                        bundle
                    )
                }
            }
        }

        /**
         * A product event
         *
         * event param must be PRODUCT_IMPRESSION or PRODUCT_CLICK
         *
         * @param context
         * @param event
         * @param itemId
         * @param name
         * @param itemCategory
         * @param itemVariant
         * @param brand
         * @param listName
         * @param index
         * @param bundle
         * @param provider
         */
        fun trackProduct(
            context: Context?,
            @ProductEvent event: String,
            itemId: String?,
            name: String,
            itemCategory: String?,
            itemVariant: String?,
            brand: String?,
            listName: String?,
            index: Int?,
            bundle: Bundle? = null,
            provider: String = TRACKING_FIREBASE
        ) {
            // event is not checked here. A provider receives whatever string is passed, though the
            // Firebase provider treats anything other than PRODUCT_IMPRESSION as a click.
            for (analyticsProvider in providers.values) {
                if (doTrack(analyticsProvider, provider)) {
                    analyticsProvider.trackProduct(
                        context,
                        event,
                        itemId,
                        name,
                        itemCategory,
                        itemVariant,
                        brand,
                        listName,
                        index,
                        bundle
                    )
                }
            }
        }

        private fun doTrack(analyticsProvider: AnalyticsProvider, provider: String): Boolean {
            // For example, "firebase" matches the provider whose id is "firebase", and "all"
            // matches every provider. An unknown id matches none, so the call is silently dropped.
            return TRACKING_ALL == provider || analyticsProvider.getProviderInfo().id == provider
        }

        private fun addProvider(
            application: Application?,
            struct: AnalyticsProvider.ProviderStruct,
            provider: Class<out AnalyticsProvider>
        ) {
            // If the SDK class cannot be loaded, the provider is skipped without error, and later
            // calls never reach it.
            if (isAvailable(struct.providerImpl)) {
                val id = struct.id
                val analyticsProvider = providers[id]
                if (analyticsProvider != null) {
                    analyticsProvider.init(application)
                } else {
                    // Requires a constructor taking exactly an Application. If lookup or
                    // construction throws, no entry is stored and the failure is swallowed.
                    try {
                        providers[id] =
                            provider.getDeclaredConstructor(Application::class.java)
                                .newInstance(application)
                    } catch (ignored: Exception) {}
                }
            }
        }

        private fun isAvailable(className: String): Boolean {
            try {
                // Catches Throwable so that linkage errors, as well as ClassNotFoundException,
                // report the class as unavailable instead of crashing.
                Class.forName(className)
                return true
            } catch (ignored: Throwable) {}
            return false
        }
    }
}
