/*
 * Sends the app's analytics to the Firebase Analytics SDK as one AnalyticsProvider. Screen, banner
 * and product calls only build bundles and pass them to trackEvent. trackEvent fills page
 * parameters through provideParams and adds ua_ fields through addParamsGA4. It then logs the
 * event on the SDK instance and sends the same bundle to AnalyticsInspector. Banner and product
 * calls each log two events, and any call given a null context or activity does nothing.
 */
package com.bradara.gaminghub.core.library.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.GamingHubListener

/**
 * Firebase Analytics implementation
 *
 */
@Suppress("UNCHECKED_CAST")
class FirebaseAnalytics(application: Application?) : AnalyticsProvider(application) {
    override fun getProviderInfo(): AnalyticsProvider.ProviderStruct = PROVIDER_INFO

    /**
     * If GamingHub.listener is not a GamingHubListener, push_status is reported as "false". If
     * application is null, every setUserProperty call here returns without effect and no default
     * parameters are set.
     */
    override fun setupUserProperties(application: Application?) {
        setUserProperty(application, "login_status", GamingHubAuthManager.isLoggedIn().toString())
        var pushStatus = false
        (GamingHub.listener as? GamingHubListener)?.let {
            pushStatus = it.areNotificationsEnabled("host")
        }
        setUserProperty(application, "push_status", pushStatus.toString())
        setUserProperty(application, "language", language)
        // Only the exact config value "prod" reports "production"; any other value, or a missing
        // one, reports "integration".
        setUserProperty(
            application,
            "environment",
            if ("prod" == GamingHubConstants.config["environment"]) "production" else "integration"
        )
        application?.let { app ->
            val provider = getProvider(app)
            // Every key is given a null value. In Firebase this clears any default parameter set
            // earlier under that key, so no stale page or match data is attached to later events.
            provider.setDefaultEventParameters(
                bundleOf(
                    "competition" to null,
                    "competition_date" to null,
                    "content_section_1" to null,
                    "content_section_2" to null,
                    "content_section_3" to null,
                    "page_type" to null,
                    "page_sub_type" to null,
                    "page_language" to null,
                    "page_name" to null,
                    "partners" to null,
                    "article_child_id" to null,
                    "article_child_title" to null,
                    "article_master_id" to null,
                    "article_type" to null,
                    "publication_date" to null,
                    "match_id" to null,
                    "match_name" to null,
                    "match_status" to null,
                    "team_id" to null,
                    "player_id" to null,
                    "mixed_competitions" to null
                )
            )
        }
    }

    internal override fun trackScreen(activity: Activity?, screenName: String, bundle: Bundle?) {
        // Works on a copy, so adding screen_name leaves the caller's bundle unchanged.
        val params = bundle?.let { Bundle(it) } ?: Bundle()
        params.putString("screen_name", screenName)
        // Logged through trackEvent, so provideParams also copies screen_name into page_name
        // unless page_name is already set.
        trackEvent(activity, "screen_view", params)
    }

    internal override fun trackEvent(context: Context?, eventName: String, bundle: Bundle?) {
        context?.let {
            // provideParams writes into the bundle it is given rather than a copy, so the caller's
            // bundle comes back with page_language and similar keys added.
            val params = provideParams(bundle)
            addParamsGA4(eventName, params).also {
                getProvider(context).logEvent(eventName, it)
                // The inspector receives the final bundle, including any ua_ fields that
                // addParamsGA4 added.
                AnalyticsInspector.send(getProviderInfo().id, eventName, it)
            }
        }
    }

    internal override fun setUserProperty(context: Context?, name: String, value: String?) {
        context?.let {
            getProvider(context).setUserProperty(name, value)
            AnalyticsInspector.sendUserProperty(getProviderInfo().id, name, value)
        }
    }

    internal override fun setUserProperties(
        context: Context?,
        name: String,
        values: Collection<String>?
    ) {
    }

    internal override fun trackBanner(
        context: Context?,
        itemId: String?,
        itemName: String?,
        creativeName: String,
        creativeSlot: String,
        isDfp: Boolean,
        isSelect: Boolean,
        bundle: Bundle?
    ) {
        // Without an itemId, the id is built from its parts. For example, itemName "Promo", slot
        // "header" and name "branded-card" give "promo-header-branded-card". A null itemName
        // yields "null-header-branded-card".
        val id = itemId
            ?: (itemName?.lowercase() + "-" + creativeSlot + "-" + creativeName)
        val event =
            if (isSelect) "select_content" else "view_item"

        // view_item or select_content
        val promotions = arrayListOf(
            bundleOf(
                "item_id" to id,
                "item_name" to (if (isDfp) "DFP" else itemName),
                "creative_name" to (if (isDfp) "banner" else creativeName),
                "creative_slot" to creativeSlot
            )
        )
        val params = bundleOf(
            "promotions" to promotions
        )
        // A selection also carries the id and content type at the top level, not only inside the
        // promotions list.
        if (isSelect) {
            params.putString("item_id", id)
            params.putString("content_type", "Internal Promotions")
        }
        // The first event gets only the promotions data; the caller's bundle is not added to it.
        trackEvent(context, event, params)

        // view_promotion or select_promotion
        val customEvent =
            if (isSelect) "select_promotion" else "view_promotion"
        val customParams = bundleOf(
            "promotion_id" to id,
            "promotion_name" to (if (!isDfp) itemName else "DFP"),
            "creative_name" to (if (!isDfp) creativeName else "banner"),
            "creative_slot" to creativeSlot
        )
        // The caller's extra keys go only into the promotion event, and they overwrite any key
        // above with the same name.
        bundle?.let { customParams.putAll(it) }
        trackEvent(context, customEvent, customParams)
    }

    internal override fun trackProduct(
        context: Context?,
        event: String,
        itemId: String?,
        name: String,
        itemCategory: String?,
        itemVariant: String?,
        brand: String?,
        listName: String?,
        index: Int?,
        bundle: Bundle?
    ) {
        // view_search_results
        // select_content
        val item = bundleOf(
            "item_id" to itemId,
            "item_name" to name,
            "item_category" to itemCategory,
            "item_brand" to brand
        )
        itemVariant?.let { item.putString("item_variant", itemVariant) }
        index?.let { item.putInt("index", it) }
        val events = arrayListOf(item)
        // Any event other than PRODUCT_IMPRESSION, not only PRODUCT_CLICK, is logged as
        // select_content.
        val eventId =
            if (event == GamingHubTracking.PRODUCT_IMPRESSION) {
                "view_search_results"
            } else {
                "select_content"
            }
        trackEvent(
            context,
            eventId,
            bundleOf(
                "items" to events,
                "item_list" to listName
            )
        )

        // view_item_list
        // select_item
        val itemMore = bundleOf(
            "item_id" to itemId,
            "item_name" to name,
            "item_category" to itemCategory,
            "item_brand" to brand
        )
        itemVariant?.let { itemMore.putString("item_variant", itemVariant) }
        index?.let { itemMore.putInt("index", it) }
        // This event sends items as an array, while the first event sends them as an ArrayList
        // under "items".
        val featuredItems = arrayOf(itemMore)
        val params =
            bundleOf(
                "item_list_name" to listName,
                "items" to featuredItems
            )
        // The caller's keys are merged only into this second event and overwrite item_list_name or
        // items if present.
        bundle?.let { params.putAll(it) }
        trackEvent(
            context,
            if (event == GamingHubTracking.PRODUCT_IMPRESSION) {
                "view_item_list"
            } else {
                "select_item"
            },
            params
        )
    }

    private fun getProvider(context: Context): com.google.firebase.analytics.FirebaseAnalytics =
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    /**
     * Keeps an existing non-null value and writes the given value only when the key is missing or
     * null. For example, if page_language is already "fr", it stays "fr".
     */
    private fun putParam(params: Bundle, param: String, value: String?) {
        val replacement = params.getString(param, value)
        params.putString(param, replacement)
    }

    private fun addParamsGA4(event: String, params: Bundle): Bundle {
        // Runs only for events other than "gaEvent" that have a non-null event_action or
        // ua_event_action.
        if (!("gaEvent" == event) &&
            params.getString(
                "event_action",
                params.getString("ua_event_action")
            ) != null
        ) {

            var sectionKey: String? = null
            var sectionValue: String? = null
            // Takes the first key containing "_interaction" in keySet order. If several match,
            // which one wins depends on that order.
            for (key in params.keySet()) {
                if (key.contains("_interaction")) {
                    sectionKey = key
                    break
                }
            }
            // With no interaction key, the label falls back to content_section_2, or stays null
            // when that key is absent.
            if (sectionKey == null) {
                for (key in params.keySet()) {
                    if (key == "content_section_2") {
                        sectionValue = params.getString(key)
                        break
                    }
                }
            } else {
                // For example, "menu_interaction" gives "menu".
                sectionValue = sectionKey.replace("_interaction", "")
            }
            // A caller-supplied event_category wins. Otherwise the category defaults to "Share"
            // for the "share" event and "Click" for all others. An existing ua_event_category is
            // never replaced.
            putParam(
                params,
                "ua_event_category",
                params.getString(
                    "event_category",
                    if ("share" == event) "Share" else "Click"
                )
            )
            // If only ua_event_action was supplied, event_action is null here and putParam keeps
            // the existing value.
            putParam(
                params,
                "ua_event_action",
                params.getString("event_action")
            )
            putParam(
                params,
                "ua_event_label",
                params.getString("event_label", sectionValue)
            )
            // Marks the event with ua_event_name "gaEvent" unless the caller already set one.
            putParam(params, "ua_event_name", "gaEvent")
        }
        return params
    }

    private fun provideParams(bundle: Bundle?): Bundle {
        // Returns the caller's own bundle when one is given, so the keys added below appear in it.
        val params = bundle ?: Bundle()
        putParam(params, "page_language", language)
        val screenName = params.getString("screen_name")
        // page_name is derived from screen_name only when a screen name is present and page_name
        // is not already set.
        screenName?.let {
            putParam(params, "page_name", it)
        }
        return params
    }

    companion object {
        /**
         * The id "firebase" is what GamingHubTracking's provider filter compares against.
         * providerImpl names the SDK class that GamingHubTracking loads by name before it creates
         * this provider.
         */
        internal val PROVIDER_INFO: AnalyticsProvider.ProviderStruct =
            object : AnalyticsProvider.ProviderStruct() {
                override val id: String
                    get() = "firebase"

                override val providerImpl: String
                    get() = FirebaseAnalytics.PROVIDER
            }

        private const val PROVIDER = "com.google.firebase.analytics.FirebaseAnalytics"
    }
}
