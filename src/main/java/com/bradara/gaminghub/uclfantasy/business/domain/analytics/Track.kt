/*
 * Builds analytics payloads for the fantasy feature, sends them through GamingHubTracking and logs
 * each call. Screen parameters come from the remote config held in Store. getScreenParams looks up
 * the per-screen map under a TrackConstant screen name, fills in a page-name placeholder and adds
 * partners. The event, trackScreen and trackSponsorBannerImpression methods all start from that
 * bundle. The card methods read item fields from a caller-supplied map and take screen params from
 * the caller. Store.config must be loaded first, or the screen params are null.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.framework.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every caller shares the one application Context that event and the banner method
 * use; the card methods take their own context instead.
 */
@Singleton
class Track @Inject constructor(
    private val store: Store,
    @ApplicationContext private val context: Context,
) {
    /**
     * Sent as ua_event_label on every event, separate from the config's own "competition" value,
     * which goes to section_reference.
     */
    private val COMPETITION = "uclfantasy"

    /**
     * Matches a placeholder in curly braces inside a page name, e.g. "{name}",
     * which is replaced by the page name value passed in.
     * */
    private val REGEX_REPLACE_PARAM = "[\\{]+(.*?)[\\}]+"
    /**
     * Lazy match between one or more braces: for "league/{id}" the match is "{id}". IGNORE_CASE
     * has no effect, since the pattern contains no letters.
     */
    private val regex = REGEX_REPLACE_PARAM.toRegex(RegexOption.IGNORE_CASE)

    private val PAGE_NAME = "page_name"

    companion object {
        const val TAG = "Track: Fantasy: "
    }

    /* ----------- PRODUCT CLICK ---------- */
    fun cardClick(
        context: Context,
        cardName: String,
        mapData: Map<String, Map<String, String>>?,
        groupName: String?,
        bundleData: Bundle?,
        position: Int? = 0,
        screenParams: Bundle,
    ) {
        // Nothing is tracked or logged when mapData is null or has no entry for cardName. Because
        // position defaults to 0, the bundle's "index" is only used when a caller passes null
        // explicitly, and Bundle.getInt then gives 0 if the key is absent.
        mapData?.get(cardName)?.let {
            GamingHubTracking.trackProduct(
                context = context,
                event = "product_click",
                itemId = it["id"],
                name = it["name"] ?: "-",
                itemCategory = it["category"],
                itemVariant = groupName,
                brand = bundleData?.getString("brand"),
                listName = bundleData?.getString("list"),
                index = position ?: bundleData?.getInt("index"),
                bundle = screenParams
            )
            Logger.i("cardClick: ${it["name"] ?: "-"}: ${it["category"]}: $groupName")
        }
    }

    /* ----------- PRODUCT IMPRESSIONS ---------- */
    fun cardImpression(
        context: Context,
        cardName: String,
        mapData: Map<String, Map<String, String>>?,
        groupName: String?,
        bundleData: Bundle?,
        position: Int? = null,
        screenParams: Bundle
    ) {
        // Reading "index" through toString accepts it stored as either an Int or a String; a
        // non-numeric value gives a null index. Unlike cardClick, position defaults to null, so
        // the bundle is the usual source.
        val positionInList = position ?: bundleData?.get("index")?.toString()?.toIntOrNull()
        mapData?.get(cardName)?.let {
            GamingHubTracking.trackProduct(
                context = context,
                event = "product_impression",
                itemId = it["id"],
                name = it["name"] ?: "-",
                itemCategory = it["category"],
                itemVariant = groupName,
                brand = bundleData?.getString("brand"),
                listName = bundleData?.getString("list"),
                index = positionInList,
                bundle = screenParams
            )
            Logger.i("cardImpression: ${it["name"] ?: "-"}: ${it["category"]}: $groupName; params: $screenParams")
        }
    }

    fun event(
        eventAction: String,
        eventName: EventName,
        trackConstant: TrackConstant,
        isSearch: Boolean = false,
        pageNameValue: String? = null,
        vararg eventActionReplaceString: Pair<String, String>
    ) {
        val screenParams = getScreenParams(trackConstant.screenName, pageNameValue)
        // Replacements run in the given order and are case-sensitive, so a later pair can rewrite
        // text produced by an earlier one, e.g. "tap {x}" with ("{x}", "save") becomes "tap save".
        var eventActionParam = eventAction
        eventActionReplaceString.forEach {
            eventActionParam = eventActionParam.replace(it.first, it.second, false)
        }
        // When config is missing, screenParams is null and the event is still sent, with no
        // parameters.
        screenParams?.apply {
            val competition = screenParams.getString("competition")
            val newSearch = if (!isSearch) "Click" else "Search"
            val bundle = bundleOf(
                "section_reference" to competition,
                "uclfantasy_interaction" to eventActionParam,
                "ua_event_category" to newSearch,
                "ua_event_label" to COMPETITION,
                "ua_event_action" to eventActionParam,
                "ua_event_name" to "gaEvent"
            )
            // putAll runs after the screen params are built, so these keys override any same-named
            // keys that came from the config.
            this.putAll(bundle)
        }
        GamingHubTracking.trackEvent(context, getEventName(eventName), screenParams)
        Logger.i("eventTracking: name: ${getEventName(eventName)} ; params: $screenParams")
    }

    fun getScreenParams(screenName: String, pageNameValue: String? = null): Bundle? {
        // Returns null until config is loaded; otherwise the result always holds "partners".
        val config = store.config ?: return null
        val screenNames = config.trackConstant
        val partners = config.partners
        val screenParams = bundleOf("partners" to partners)
        if (screenNames.isNotEmpty()) {
            // Copied into a HashMap so the placeholder replacement below leaves the map in config
            // untouched. An unknown screen name gives an empty map, so only "partners" is set.
            val screenParametersCall = HashMap(screenNames[screenName] ?: emptyMap())
            screenParametersCall.keys.forEach {
                val value = screenParametersCall[it] ?: "undefined"
                screenParametersCall[it] = value
            }
            val pageName = screenParametersCall[PAGE_NAME] ?: ""
            val matchResult = regex.find(pageName)
            // Only the first placeholder is found, but replace swaps every occurrence of that
            // exact text: "/team/{id}/{id}" with "7" gives "/team/7/7". Without a pageNameValue
            // the braces stay in the sent name.
            if (matchResult != null && pageNameValue != null) {
                val stringToReplace = matchResult.value
                val newPageName = pageName.replace(stringToReplace, pageNameValue, false)
                screenParametersCall[PAGE_NAME] = newPageName
            }
            screenParams.apply {
                screenParametersCall.forEach { putString(it.key, it.value) }
            }
        }
        return screenParams
    }

    fun trackScreen(activity: Activity, screenName: String, pageNameValue: String? = null) {
        val screenParams = getScreenParams(screenName, pageNameValue)
        // A missing page_name, or missing config, is sent as an empty screen name.
        GamingHubTracking.trackScreen(activity, screenParams?.getString(PAGE_NAME) ?: "", screenParams)
        Logger.i("trackScreen: ${screenParams?.getString(PAGE_NAME) ?: ""}: $screenParams")
    }

    internal fun trackSponsorBannerImpression(
        slot: GamingHubTracking.BannerCreativeSlot,
        trackConstant: TrackConstant,
        pageNameValue: Pair<String, String>? = null
    ) {
        // Built before the sponsor check; if no sponsor key is set, nothing is tracked. Only the
        // pair's second value fills the placeholder.
        val screenParams = getScreenParams(trackConstant.screenName, pageNameValue?.second)

        val sponsorName = store.sponsor?.sponsorKey ?: return

        GamingHubTracking.trackBanner(
            context = context,
            itemName = sponsorName,
            creativeName = GamingHubTracking.BannerCreativeName.ExclusiveSection.value,
            creativeSlot = slot.value,
            bundle = screenParams
        )
        Logger.i("trackSponsorBannerImpression: $sponsorName; slot:${slot.value}; screenParams:$screenParams")
    }

}
