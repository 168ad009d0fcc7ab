/*
 * Hosts the spectator map screen. onCreate reads the competition, city and deeplink extras written
 * by start, builds InitialParameters and places a MainMapFragment in the container. The activity
 * also implements the map feature's callbacks: it turns Screen, Event and Sponsor reports into app
 * tracking calls, answers location-permission queries and handles the fan pass button. The
 * mapFragment reference set in onCreate is shared with onBackPressed, which steps back through the
 * layer sheet, the selected card, the filters and finally the activity itself.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.hasLocationPermission
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.map.android.analytics.Event
import com.bradara.feature.map.android.analytics.OnAnalyticsSent
import com.bradara.feature.map.android.analytics.Screen
import com.bradara.feature.map.android.analytics.Sponsor
import com.bradara.feature.map.android.localization.OnLocationPermissionRequested
import com.bradara.feature.map.android.navigation.FanPassNavigation
import com.bradara.feature.map.presentation.InitialParameters
import com.bradara.feature.map.presentation.SponsorService
import com.bradara.feature.map.presentation.ZoomLevel
import com.bradara.feature.map.presentation.views.bottomsheet.layers.LayersBottomSheetFragment
import com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces.FeaturedPlacesCategoriesFragment
import com.bradara.feature.map.presentation.views.map.MainMapFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.RoutedClickListener
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class EventCompanionMapActivity: Hilt_EventCompanionMapActivity(), OnAnalyticsSent, OnLocationPermissionRequested, FanPassNavigation {

    @Inject
    lateinit var eventCompanionOpener: EventCompanionOpener

    /**
     * Set only in onCreate, and only when a city name extra is present; while it is null,
     * onBackPressed does nothing at all.
     */
    private var mapFragment: MainMapFragment? = null

    @Inject
    lateinit var sponsorsService: SponsorsService

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var spectatorAnalyticsHelper: SpectatorAnalyticsHelper
    /**
     * Starts from the currently switched competition and is replaced in onCreate by
     * EXTRA_COMPETITION_ID when that extra exists.
     */
    private var competitionId = UefaCoreConfiguration.current.switcherCompetition.competitionId

    override fun shouldShowPermissionRationale(): Boolean {
        return hasLocationPermission()
    }

    override fun hasLocationPermission(): Boolean {
        return applicationContext.hasLocationPermission()
    }

    /**
     * Outbound links are tracked with the event category as the source and the event action as the
     * destination URL.
     */
    override fun onCustomEvent(eventCategory: String, eventAction: String) {
        GlobalTrackerHelper.Click.trackOutboundLink(
            source = eventCategory,
            destinationURL = eventAction
        )
    }

    /**
     * Builds a screen definition from the map's Screen report and carries the year as the
     * competition date parameter in the extra bundle.
     */
    override fun onScreen(screen: Screen) {

        val pageType = screen.pageType
        val pageSubtype = screen.pageSubtype
        val contentSection2 = screen.content_section_2
        val contentSection3 = screen.content_section_3
        val bundle = Bundle().apply {
            putString(TrackingKey.ScreenProperty.COMPETITION_DATE.parameterKey, screen.year)
        }
        val competition = screen.competition
        // Both values come from the same remote-settings lookup, and a null competition is
        // searched as an empty string. The code is lowercased with the device locale for
        // contentSection1.
        val competitionCode = UefaCoreConfiguration.findCompetitionInRemoteSettings(competition.orEmpty()).competitionCode.lowercase(Locale.getDefault())
        val competitionDistribution = UefaCoreConfiguration.findCompetitionInRemoteSettings(competition.orEmpty())
        // Keeps whatever follows the first slash, so "map/city/poi" gives "city/poi"; a name with
        // no slash is kept whole.
        val screenName = screen.screenName.substringAfter('/', screen.screenName)

        val screenTrackingDefinition = ScreenTrackingDefinition(
            pageType = pageType.orEmpty(),
            innerPageSubType = pageSubtype.orEmpty(),
            contentSection2 = contentSection2,
            contentSection3 = contentSection3,
            contentSection1 = competitionCode,
            competition = competitionDistribution,
            screenNameSuffix = screenName,
            extraParameters = bundle
        )
        application.trackScreenWithConfig(trackScreenConfig = screenTrackingDefinition)
    }

    /**
     * Sponsor views are forwarded as they are, except that a missing name is sent as empty.
     */
    override fun onSponsor(sponsor: Sponsor) {
        SponsorTrackingHelper.trackSponsorItemView(
            id = sponsor.identifier,
            name = sponsor.name.orEmpty(),
            creativeName = sponsor.creativeName,
            creativeSlot = sponsor.creativeSlot,
        )
    }

    override fun getNavigationClickListener(): View.OnClickListener {
        return RoutedClickListener(this, 2)
    }

    override fun openContent(menuType: CoreContent.Type) {

    }

    /**
     * Reports the grant to the fragment only when permission is already held; otherwise this
     * method does nothing.
     */
    override fun requestLocationPermission(fragment: MainMapFragment) {
        if (hasLocationPermission()) {
            fragment.permissionGranted()
        }
    }

    /**
     * super is not called, so the platform's default back handling never runs, and the activity
     * closes only through the finish() call at the end.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val mFragment = mapFragment
        // Get map fragment from activity
        if (mFragment != null) {
            // Check if filter is showing in map
            val currentFilterIsVisible = !mFragment.requireActivity().supportFragmentManager.fragments.isNullOrEmpty() && mFragment.requireActivity().supportFragmentManager.fragments.last() is FeaturedPlacesCategoriesFragment
            // Check if layer filter is showing in map
            var layerBottomSheetState = BottomSheetBehavior.STATE_HIDDEN // initial value
            (mFragment.viewModel.fragmentFactory.fragmentManager.findFragmentByTag("layersBottomSheet") as LayersBottomSheetFragment?)?.let {
                // Stays STATE_HIDDEN when no fragment is tagged layersBottomSheet, and in that
                // case the first branch below is skipped.
                layerBottomSheetState = it.behavior.state
            }
            // Check if bottom sheet is showing in map on back press
            val bottomSheetShowed = mFragment.viewModel.getMainBottomSheet()
            val isFiltering = mFragment.isFiltering
            // The bottom sheet is initialized or shows the map
            val shouldKillBackPressBeforeAnimating = bottomSheetShowed != null && (bottomSheetShowed.isInitialized || bottomSheetShowed.isMapVisible)

            // ---- LAYER ----
            // ---- EVERYTHING ELSE ----
            var shouldFinish = false

            // if layer filter is showing and expanded
            if (layerBottomSheetState != BottomSheetBehavior.STATE_HIDDEN) {
                (mFragment.viewModel.fragmentFactory.fragmentManager.findFragmentByTag("layersBottomSheet") as LayersBottomSheetFragment?)?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                // An open layer sheet is closed first and uses up the back press. Filter changes
                // are then checked and the main sheet is resized, and no other branch runs.
                mFragment.viewModel.checkFiltersForChanges()
                mFragment.resizeBottomSheet()
            }
            // we are showing card and filter or card is initialized
            else if (shouldKillBackPressBeforeAnimating) {
                // Deselects current selected marker
                mFragment.selectedMarkerId?.let { mFragment.makeMarkerSmaller(it) }
                // Clearing the selection shrinks the old marker and removes the separate selected
                // marker from the map. Each reference is nulled so a later press does not act on
                // it again.
                mFragment.selectedMarkerId = null
                mFragment.selectedMarker?.remove()
                mFragment.selectedMarker = null
                // The app is just filtering, just hide bottom sheet
                if (isFiltering) {
                    // While filtering, the sheet is hidden and marked uninitialized. When only one
                    // card is shown, the sheet is rebuilt from the fragment's initialParameters
                    // instead.
                    mFragment.viewModel.getMainBottomSheet()?.hideSheet()
                    mFragment.viewModel.getMainBottomSheet()?.isInitialized = false
                }
                // The app is just showing one card
                else {
                    mFragment.viewModel.getMainBottomSheet()?.isInitialized = false
                    mFragment.activity?.let { mFragment.viewModel.showBottomSheet(it, mFragment.initialParameters) }
                }
                mFragment.resizeBottomSheet()
            }
            // The app is just in main map, we will decide to close the app in activity stack if
            // there is no filter visible or filter is not being used or we are moving before back press
            // otherwise kill the filter
            // no fiters in activity stack or no filtering OR we are moving
            else if ((!isFiltering || mFragment.isCameraMoving) && currentFilterIsVisible) {
                // Finishing needs the categories list on top and either no active filter or a
                // moving camera. For example, filtering with a still camera falls through to the
                // reset branch instead.
                shouldFinish = true
            } else {
                // Resets to the plain map: filtering is turned off, the main sheet is shown again
                // and the selection is removed. Markers are then refiltered for the categories of
                // the current zoom level, and every pending marker is made visible.
                mFragment.isFiltering = false
                mFragment.viewModel.getMainBottomSheet()?.isInitialized = false
                mFragment.activity?.let { mFragment.viewModel.showBottomSheet(it, mFragment.initialParameters) }
                mFragment.resizeBottomSheet()
                mFragment.selectedMarker?.remove()
                mFragment.selectedMarker = null
                mFragment.filterMarkers(ZoomLevel.fromZoom(mFragment.map.cameraPosition.zoom).categories)
                mFragment.pendingMarkers.forEach {
                    val mappedMarker = it.marker
                    mappedMarker.isVisible = true
                }
            }

            // ---- Finish if satisfies
            if (shouldFinish) {
                // The only path by which a back press closes this activity.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_companion_map)

        findViewById<FragmentContainerView>(R.id.fragment_container_view)

        intent.extras?.getString("EXTRA_COMPETITION_ID")?.let {
            competitionId = it
        }

        val cityName = intent.extras?.getString("EXTRA_CITY_NAME")
        val placeId = intent.extras?.getString("EXTRA_PLACE_ID")
        val searchTerm = intent.extras?.getString("EXTRA_SEARCH_TERM")
        val category = intent.extras?.getString("EXTRA_CATEGORY")
        // The map language follows the competition's locale from ECLanguageService. The sponsor
        // intro text below is chosen by the device language instead, and falls back to empty.
        val language = ecLanguageService.getLocale(competitionId).language

        cityName?.let { cityName ->
            val sponsor = sponsorsService.getSponsor(
                com.bradara.feature.core.ads.models.Sponsor.Tag.MAP,
                competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
            )?.let {
                // The sponsor stays null when no map sponsor is found for the competition, and it
                // is passed on as null.
                SponsorService(
                    url = it.logoUrl.orEmpty(),
                    text = it.introText?.translations?.get(Locale.getDefault().language).orEmpty(),
                    name = it.name
                )
            }

            // The city name is lowercased with a fixed English locale, so the result does not
            // depend on the device locale. The map API key is read from the application's manifest
            // meta-data.
            val initialParameters = InitialParameters(
                cityName = cityName.lowercase(Locale.ENGLISH),
                language = language,
                competitionId = competitionId,
                competitionName = competitionGetterHelper.getCompetition(competitionId).competitionCode,
                sponsorService = sponsor,
                mapApiKey = "${packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("com.google.android.geo.API_KEY")}"
            )

            // Only one deeplink target is passed, in this order of precedence: search term, then
            // place id, then category. A category is wrapped in a one-item list, so "food" becomes
            // ["food"].
            val bundle = when {
                searchTerm != null -> bundleOf("initialParameters" to initialParameters, "deeplink_search" to searchTerm)
                placeId != null -> bundleOf("initialParameters" to initialParameters, "deeplink_poi" to placeId)
                category != null -> bundleOf("initialParameters" to initialParameters, "deeplink_category" to listOf(category))
                else -> bundleOf("initialParameters" to initialParameters)
            }

            mapFragment = MainMapFragment().apply {
                arguments = bundle
            }

            // replace swaps out whatever the container holds and tags the new fragment
            // mainFragment. The commit runs asynchronously, so the fragment is not yet attached
            // when onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, mapFragment!!, "mainFragment")
                .commit()
        }

    }

    override fun onEvent(event: Event) {
        val competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
        // trackingName is null when the competition has no advertisement settings, and the
        // screen_name templates below then contain the text null.
        val trackingName = SettingsHelper.getCompetitionSettings(competition).advertisement?.competitionTrackingName

        // Only the exact, case-sensitive category "Click" is sent as a click; every other category
        // goes through the generic event path with the ua_ fields.
        val isClick = event.event_category == "Click"
        val eventAction = event.event_action
        val screenName = event.screen_name

        if (isClick) {
            val eventLabel = event.event_label
            // Clicks are sent under the fixed event name spectator_map, with the action repeated
            // as spectator_map_interaction.
            val customEvent = ClickTrackingDefinition(
                eventName = "spectator_map",
                action = eventAction,
                label = eventLabel,
                extraMetadata = hashMapOf(
                    "screen_name" to "/$trackingName/$screenName",
                    "spectator_map_interaction" to eventAction,
                )
            )
            GlobalTrackerHelper.Click.trackClick(clickDefinition = customEvent)
        } else {
            val bundle = Bundle().apply {
                putString("ua_event_action", eventAction)
                putString("ua_event_category", event.event_category)
                putString("ua_event_label", event.event_label)
                putString("screen_name", "/$trackingName/$screenName")
                putString("section_reference", event.event_label)
                putString("spectator_map_interaction", eventAction)
            }
            GlobalTrackerHelper.trackEvent(
                bundle,
                eventName = event.eventNameApp
            )
        }
    }

    override fun navigateWithCallback(callback: (Any?) -> Unit) {
        callback(this)
    }

    override fun navigateToMain() {
        navigateToHome()
    }

    override fun refreshNavigationIcon() {
        getToolbar()?.setNavigationOnClickListener(getNavigationClickListener())
    }

    override fun openFanPassUrl(url: String) {
        // Logged-in users and guests get different click tracking. Both then leave this screen and
        // open onboarding, flagged as coming from the fan pass button.
        if(IdpHelper.isUserLoggedIn()){
            SpectatorAnalyticsHelper.trackClick("Open fan pass", "spectator", "spectator_open_fan_pass")
        }
        else {
            val competition = competitionGetterHelper.getCompetition(competitionId)
            SpectatorAnalyticsHelper.trackClick("Start onboarding - Fan pass variant", competition.competitionCode, "spectator_start_fan_pass_onboarding")
        }
        // finish() only schedules the close, so the onboarding call below still runs.
        finish()
        eventCompanionOpener.openOnboarding(OnBoardingArgs(competitionId = competitionId, fromEcFanPassButton = true))
    }

    companion object {

        /**
         * Every extra is put even when it is null, and onCreate reads a null or missing value as
         * null. Omitting cityName therefore leaves the map container empty.
         */
        fun start(activity: FragmentActivity, competitionId: String, cityName: String?, placeId: String? = null, searchTerm: String? = null, category: String? = null) {
            val intent = Intent(activity, EventCompanionMapActivity::class.java).apply {
                putExtra("EXTRA_COMPETITION_ID", competitionId)
                putExtra("EXTRA_CITY_NAME", cityName)
                putExtra("EXTRA_PLACE_ID", placeId)
                putExtra("EXTRA_SEARCH_TERM", searchTerm)
                putExtra("EXTRA_CATEGORY", category)
            }
            activity.startActivity(intent)
        }

        const val DEFAULT_VALUE = 0
    }
}
