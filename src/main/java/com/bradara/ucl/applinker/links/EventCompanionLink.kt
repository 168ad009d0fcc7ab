/*
 * Builds the Event Companion handler and adds it to the set of links that Hilt holds in the
 * singleton component: it recognises Event Companion universal links and push notifications and
 * routes them to the matching Event Companion screen. The universal-link matcher parses the nested
 * "url" parameter into DeepLinkQueryParams. The open action rebuilds the same params from either
 * the push map or the universal link, switches the active competition, then picks fan-pass
 * onboarding, the map, the hub or onboarding. Before opening a screen it may write ticket data and
 * spectator tags to shared preferences and set flags on OnboardingFlowManager.
 */
package com.bradara.ucl.applinker.links

import android.net.Uri
import android.text.TextUtils
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PreferencesTicketData
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.DeeplinkMapData
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import kotlinx.serialization.json.Json
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class EventCompanionLink {

    /**
     * Every field except spectatorTags is null when its parameter is absent, while spectatorTags
     * is an empty list rather than null.
     */
    data class DeepLinkQueryParams(
        val venueId: String?,
        val cityName: String?,
        val screen: String?,
        val mapPlaceId: String?,
        val matchId: String?,
        val companionMatchSearchTitle: String?,
        val companionMapPlaceCategory: String?,
        val spectatorTags: ArrayList<String>,
    )

    // Reads the Event Companion parameters from the query of the deep link
    private fun parseDeepLink(deepLinkUrl: String): DeepLinkQueryParams {
        /**
         * For a hierarchical URI that lacks a given key, getQueryParameter returns null, so a link
         * without a query yields all-null fields and empty tags.
         */
        val urlObj = Uri.parse(deepLinkUrl)

        /**
         * Tags are split on commas, so "a,b" gives [a, b], but a present-but-empty value "" gives
         * [""], a one-element list that counts as non-empty in the matcher and the open action.
         */
        return DeepLinkQueryParams(
            venueId = urlObj.getQueryParameter(eventCompVenueIdKeyWord),
            cityName = urlObj.getQueryParameter(eventCompCityNameKeyWord),
            screen = urlObj.getQueryParameter(eventCompScreenKeyword),
            mapPlaceId = urlObj.getQueryParameter(eventCompMapPlaceIdKeyword),
            matchId = urlObj.getQueryParameter(eventCompMatchIdKeyWord),
            companionMatchSearchTitle = urlObj.getQueryParameter(eventCompCompanionMatchSearchTitleKeyWord),
            companionMapPlaceCategory = urlObj.getQueryParameter(eventCompMapPlaceCategoryKeyword),
            spectatorTags = ArrayList(urlObj.getQueryParameter(eventCompSpectatorTagsKeyWord)?.split(",") ?: emptyList()),
        )
    }

    companion object {}

    /**
     * The same key names are looked up both in the universal-link query and in the
     * push-notification params map, so changing one changes both sources; the tags key and the
     * search-title key differ from their field names.
     */
    private val eventCompVenueIdKeyWord = "companionVenueId"
    private val eventCompCityNameKeyWord = "companionCityName"
    private val eventCompMapPlaceIdKeyword = "companionMapPlaceId"
    private val eventCompMapPlaceCategoryKeyword = "companionMapPlaceCategory"
    private val eventCompMatchIdKeyWord = "companionMatchId"
    private val eventCompScreenKeyword = "companionScreen"
    private val eventCompSpectatorTagsKeyWord = "companionSpectatorsTags"
    private val eventCompCompanionMatchSearchTitleKeyWord = "companionMapSearchTitle"

    /**
     * The provider adds the result to a multibound Set<AppLink> instead of providing a single
     * binding.
     */
    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        competitionSetter: AppCompetitionSetter,
        onboardingFlowManager: OnboardingFlowManager,
        rsRepository: Lazy<RSRepository>,
        settingsHelperV2: SettingsHelperV2,
        eventCompanionOpener: EventCompanionOpener,
    ): AppLink = AnyAppLink(
        order = 122,
        type = "EVENT_COMPANION",
        contentType = CoreContent.Type.EVENT_COMPANION,
        universalLinkMatcher = { mU ->
            val deepLinkUrl: String? = mU?.urlParams?.get("url")
            if (mU != null && deepLinkUrl != null) {
                // The Event Companion values come from the deep link nested in the universal
                // link's "url" parameter, not from mU's own parameters.
                val parsed = parseDeepLink(deepLinkUrl)
                val isEventCompanion = mU.destination == "EVENT_COMPANION"
                // It matches only for destination EVENT_COMPANION with a competitionSlug group and
                // a matching URL, and at least one of venueId, cityName, search title, screen or
                // mapPlaceId non-empty, or a non-empty matchId, or non-empty tags; a url carrying
                // only companionMatchId=42 matches, one carrying only companionMapPlaceCategory
                // does not.
                isEventCompanion && mU.groupNameValues.containsKey("competitionSlug") &&
                        mU.matchesUrl() && (
                        (
                                TextUtils.isEmpty(parsed.venueId) && TextUtils.isEmpty(parsed.cityName) &&
                                        TextUtils.isEmpty(parsed.companionMatchSearchTitle) &&
                                        TextUtils.isEmpty(parsed.screen) && TextUtils.isEmpty(parsed.mapPlaceId)
                                ).not()
                                || parsed.matchId.isNullOrEmpty().not()
                                || parsed.spectatorTags.isEmpty().not()
                        )
            } else false
        },
        pushLinkMatcher = { it?.type == "EVENT_COMPANION" },
        rsRepository = rsRepository.get(),
        openAction = { output, trackingParams, isAppOnBackground ->
            val competitionId = output.competitionId
            val _competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
            competitionSetter.switchCompetition(_competition)

            val params = when (output) {
                is PushNotificationAppLinkerOutput -> {
                    // Push links never supply matchId or tags, so ticket storage, tag storage and
                    // ticket mode below happen only for universal links.
                    val map = output.pushNotificationLink.params
                    DeepLinkQueryParams(
                        venueId = map[eventCompVenueIdKeyWord],
                        cityName = map[eventCompCityNameKeyWord],
                        screen = map[eventCompScreenKeyword],
                        mapPlaceId = map[eventCompMapPlaceIdKeyword],
                        matchId = null,
                        companionMatchSearchTitle = map[eventCompCompanionMatchSearchTitleKeyWord],
                        companionMapPlaceCategory = map[eventCompMapPlaceCategoryKeyword],
                        spectatorTags = arrayListOf(),
                    )
                }
                is UniversalLinkAppLinkerOutput -> {
                    // A universal link without "url" ends the action with nothing opened, although
                    // the competition switch above has already run.
                    output.universalLink.urlParams["url"]?.let {
                        parseDeepLink(it)
                    } ?: return@AnyAppLink
                }
            }

            var isFanPassRequired = false
            params.screen?.let {
                // Only the exact lowercase "fan-pass" takes this branch; unlike the tab and city
                // lookups below, this comparison is case-sensitive.
                isFanPassRequired = it == "fan-pass"
            }
            if (isFanPassRequired) {
                // Fan-pass onboarding opens only when FAN_PASS content exists for the competition
                // and its enabled flag is true; null content or a disabled flag opens nothing, and
                // fromEcFanPassButton carries whether onboarding was already completed.
                settingsHelperV2.getContent(CoreContent.Type.FAN_PASS, competitionId)?.apply {
                    if (this.enabled == true) {
                        eventCompanionOpener.openOnboarding(
                            OnBoardingArgs(
                                competitionId = competitionId,
                                fromDeepLink = true,
                                fromEcFanPassButton = Preferences.getInstance().isOnboardingDone(competitionId),
                            ),
                        )
                    }
                }
            } else {
                Timber.tag("UMA-11469").d("link param matchid ${params.matchId}")
                // A matchId adds a ticket entry holding the link's tags to the stored ticket list,
                // unless the list already contains an equal entry, so repeating the same link adds
                // nothing.
                if (params.matchId != null) {
                    val tickets = Preferences.getInstance()
                    val ticketToAdd = PreferencesTicketData(params.matchId, params.spectatorTags)
                    Timber.tag("UMA-11469").d("addTicketData($ticketToAdd)")
                    val tickets1 = tickets.fakeTicketData.toMutableList()
                    if (tickets1.contains(ticketToAdd).not()) {
                        tickets1.add(ticketToAdd)
                        val tickets2 = tickets1.map {
                            Json.encodeToString(PreferencesTicketData.serializer(), it)
                        }.toSet()
                        // The whole list is re-encoded to JSON strings and written as a set,
                        // replacing the stored value; entries that encode to identical JSON
                        // collapse into one, and apply() writes asynchronously.
                        tickets.sharedPrefs.edit().putStringSet("PREF_EC_FAKE_TICKET_DATA", tickets2).apply()
                    }
                }

                // This value decides later between the hub or map path and onboarding.
                val isOnboardingDone = Preferences.getInstance().isOnboardingDone(competitionId)
                val destinationTab =
                    RsTab.values().find {
                        // The screen is compared case-insensitively with RsTab names, so "Updates"
                        // selects UPDATES; a null or unknown screen also falls back to UPDATES.
                        it.name.equals(other = params.screen, ignoreCase = true)
                    } ?: RsTab.UPDATES
                val cityId = rsRepository.get().getEventCompanionCities(
                    competitionId = competitionId,
                ).find {
                    // equals with a null argument returns false, so a missing cityName or a name
                    // absent from the competition's cities leaves cityId null.
                    it.name.equals(other = params.cityName, ignoreCase = true)
                }?.id

                // These flags are set on every path that is not fan-pass, before any screen is
                // opened.
                onboardingFlowManager.shouldRequestLocationPermission = true
                onboardingFlowManager.isFlowStarted = true

                val deeplinkMapData =
                    if (params.screen.equals("map", ignoreCase = true)) {
                        // Map data is built only when the screen is "map" in any case and at least
                        // one of city, place id or search title is present; a category alone is
                        // not enough.
                        if (params.cityName != null || params.mapPlaceId != null || params.companionMatchSearchTitle != null) {
                            DeeplinkMapData(
                                competitionId = competitionId,
                                cityName = params.cityName,
                                mapPlaceId = params.mapPlaceId,
                                companionMatchSearchTitle = params.companionMatchSearchTitle,
                                companionMapPlaceCategory = params.companionMapPlaceCategory,
                            )
                        } else null
                    } else null

                // Store spectatorTags
                if (params.spectatorTags.isNotEmpty()) {
                    // The set under this key is replaced with the link's tags, while a link
                    // without tags leaves the previous value untouched.
                    ticketsAndBenefitsRepository.localDataSource.userTagsDataSource.preferences.edit()
                        .putStringSet("EXTRA_USER_TAGS_FROM_LINKS", params.spectatorTags.toSet())
                        .apply()
                }

                var articleDetailShown = false

                // The flag is read right after this call, so if the block runs later or not at all
                // it stays false and the hub path is taken.
                navigator.provideActivityScope {
                    articleDetailShown = it.supportFragmentManager.findFragmentByTag("ArticleDetailFragment") != null
                }
                if (isOnboardingDone) {
                    // Check call came from article detail
                    if (articleDetailShown && deeplinkMapData != null) {
                        // The map opens directly, skipping the hub, only when onboarding is done,
                        // an article detail fragment is present and map data was built.
                        eventCompanionOpener.openMap(
                            competitionId = competitionId,
                            cityName = deeplinkMapData.cityName,
                            placeId = deeplinkMapData.mapPlaceId,
                            searchTerm = deeplinkMapData.companionMatchSearchTitle,
                            category = deeplinkMapData.companionMapPlaceCategory,
                        )
                    } else {
                        // When the app is in the background, open the more menu first and then the Event Companion
                        if (isAppOnBackground) {
                            navigator.openContent(CoreContent.Type.MORE_MENU)
                        }
                        // Ticket mode turns on the hub's snackbar when the link carried tags or a
                        // matchId, which only universal links can supply.
                        val ticketMode = (params.spectatorTags.isNotEmpty() || params.matchId != null)
                        eventCompanionOpener.openHub(
                            EventCompanionArgs(
                                competitionId = competitionId,
                                deeplinkMapData = deeplinkMapData,
                                preSelectedCityId = cityId,
                                matchId = params.matchId,
                                selectedTab = EventCompanionPage.ECTab.fromRsTab(destinationTab),
                                fromDeepLink = true,
                                showSnackBar = ticketMode,
                            ),
                        )
                    }
                } else {
                    // Onboarding receives the tab and the map data but not the resolved cityId or
                    // the matchId.
                    eventCompanionOpener.openOnboarding(
                        OnBoardingArgs(
                            competitionId = competitionId,
                            selectedTab = destinationTab,
                            deeplinkMapData = deeplinkMapData,
                            fromDeepLink = true,
                        ),
                    )
                }
            }
        },
    )
}
