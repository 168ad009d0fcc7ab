/*
 * Hosts the event companion hub for one competition as a Compose screen inside a fragment.
 * Fragment arguments are injected in onCreate and then read lazily to build a fragment-scoped
 * EventCompanionScreenViewModel and, when the flag is set, to start tickets-and-benefits
 * initialization. ScreenComponent wraps EventCompanionScreen in the competition theme and in a
 * context set to the competition's language. It also supplies callbacks that turn UI events into
 * navigation: city maps, the ticketing app or its store page, fan pass onboarding, info prompts,
 * and the child fragment shown for each tab. Most callbacks record an analytics click before
 * acting.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.eventcompanion.AppBarHeight
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.ui.browser.InAppBrowserFragmentBuilder
import com.bradara.android.core.ui.spectator.SpectatorEidosLiveBlogFragmentBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.InfoPromptFragmentData
import com.bradara.feature.common.datamodels.general.MapDisplayMode
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.ArticleDetailsErrorResources
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.resolveScreenName
import com.bradara.feature.eventcompanion.DeeplinkMapData
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.EventCompanionPage.ECTab
import com.bradara.feature.eventcompanion.EventCompanionScreen
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.LocalContextWrapper
import com.bradara.ucl.helper.IntentHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragmentBuilder
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragment
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragmentBuilder
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment whose arguments are generated by FragmentArgs and whose dependencies come from Hilt
 * through the generated base class, with ComposeScreenFragment as the real superclass; navigator,
 * profileOpener, themeProvider and uiResources used below are inherited from that base.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class EventCompanionComposeFragment : Hilt_EventCompanionComposeFragment() {
    /**
     * Required competition id. It keys the theme, locale, UI resources, map content, tickets flags
     * and every tab fragment, so it must be present in the arguments before onCreate runs.
     */
    @Arg
    lateinit var ecCompetitionId: String

    /**
     * Tab passed to the view model as its initial selection; defaults to the updates tab when the
     * argument is absent.
     */
    @Arg(required = false)
    var selectedTab: ECTab = ECTab.UPDATES

    /**
     * Stored through Parceler; when non-null, the screen is told it was opened from a deep link,
     * and the deep link map callback uses its fields to open the map at a specific place.
     */
    @Arg(required = false, bundler = ParcelerArgsBundler::class)
    var deeplinkMapData: DeeplinkMapData? = null

    /**
     * Read from the bundle key "fromDeepLink"; only when true does onCreate launch repository
     * initialization.
     */
    @Arg(required = false, key = "fromDeepLink")
    var shouldInitialize: Boolean = false

    /**
     * Read from the bundle key "showSnackBar" and handed to the view model factory as
     * showDeepLink.
     */
    @Arg(required = false, key = "showSnackBar")
    var showOnboarding: Boolean = false

    /**
     * Read from the bundle key "matchId" and handed to the view model factory as defaultCityName.
     */
    @Arg(required = false, key = "matchId")
    var sourceId: String? = null

    /**
     * Read from the bundle key "preSelectedCityId" and handed to the view model factory as
     * cityName.
     */
    @Arg(required = false, key = "preSelectedCityId")
    var navigationSource: String? = null

    /**
     * Supplies the per-competition locale used for the localized context and screen tracking, and
     * the translated empty-state text for the festival tab.
     */
    @Inject
    lateinit var ecLanguageService: ECLanguageService

    @Inject
    lateinit var ticketsAndBenefitsRepository: TicketsAndBenefitsRepository

    /**
     * Assisted factory from which the view model is created with the fragment arguments below.
     */
    @Inject
    lateinit var viewModelAssistedFactory: EventCompanionScreenViewModel.Factory

    @Inject
    lateinit var eventCompanionOpener: EventCompanionOpener

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    /**
     * Reassigned on every composition of ScreenComponent; being lateinit, reading it before the
     * first composition throws.
     */
    private lateinit var coroutineScope: CoroutineScope

    private val screenViewModel: EventCompanionScreenViewModel by viewModels {
        EventCompanionScreenViewModel.providesFactory(
            assistedFactory = viewModelAssistedFactory,
            eventCompanionCompetitionId = ecCompetitionId,
            cityName = navigationSource,
            selectedTab = selectedTab,
            defaultCityName = sourceId,
            showDeepLink = showOnboarding,
        )
    }

    /**
     * Order matters: arguments are injected right after super.onCreate so that shouldInitialize
     * and the fields read by the lazy view model hold bundle values rather than defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventCompanionComposeFragmentBuilder.injectArguments(this)
        // Runs in lifecycleScope, so initialization is cancelled if the fragment is destroyed
        // first. Inside the guard shouldInitialize is always true, so initialize always receives
        // true here.
        if (shouldInitialize) lifecycleScope.launch {
            Timber.tag("UMA-11469").d("event companion fragment initialize()")
            ticketsAndBenefitsRepository.initialize(shouldInitialize)
        }
    }

    @Composable
    override fun ScreenComponent() {
        coroutineScope = rememberCoroutineScope()
        val localDeps = LocalDependenciesProvider.current

        // Computed once and kept across recompositions; because ecCompetitionId is a fixed
        // argument, the theme does not need a key to recompute.
        val theme = remember {
            themeForCompetition(
                themeProvider = themeProvider,
                competitionId = ecCompetitionId,
            )
        }

        ProvideUefaTheme(theme) {
            val localContext = LocalContext.current
            // A copy of the current configuration gets the competition's locale, so the activity's
            // own configuration is left unchanged while strings resolved through
            // configurationContext use that language.
            val locale = ecLanguageService.getLocale(ecCompetitionId)
            val config = Configuration(localContext.resources.configuration)
            config.setLocale(locale)
            val configurationContext = localContext.createConfigurationContext(config)
            // Both provided values are evaluated before the new values take effect, so
            // LocalContextWrapper receives the original, unlocalized context, while code inside
            // sees the localized one through LocalContext.
            CompositionLocalProvider(
                LocalContext provides configurationContext,
                LocalContextWrapper provides LocalContext.current,
            ) {
                // Resources are chosen by the competition's theme identifier. The cast throws if
                // the loader returns anything other than CoreUiResources.
                val resources = localDeps.uiResources.loadFromList(
                    localDeps.themeProvider.themeIdentifierProvider
                        .identifierForCompetition(ecCompetitionId, null, null),
                ) as CoreUiResources
                val viewModel = screenViewModel
                EventCompanionScreen(
                    vm = viewModel,
                    uiResources = resources,
                    isDeepLink = deeplinkMapData != null,
                    onProfileIconPressed = {
                        SpectatorAnalyticsHelper.trackClick("Open user profile", "spectator", null)
                        profileOpener.openProfile(null)
                    },
                    onBackPressed = { navigator.popBackStack() },
                    onLanguageInfoPrompt = { data ->
                        val infoPrompt = InfoPromptFragmentData(
                            title = data.title,
                            description = data.subTitle,
                            cta = data.cta,
                        )
                        InfoPromptBottomSheetFragmentBuilder(infoPrompt).build().apply {
                            // Shown on the activity's fragment manager, tagged with the bottom
                            // sheet's class name. The alert is then marked as seen for this
                            // competition and the view model is notified, so the same prompt is
                            // not raised again.
                            show(this@EventCompanionComposeFragment.requireActivity().supportFragmentManager,
                                InfoPromptBottomSheetFragment::class.java.name)
                        }
                        viewModel.preferences.markLanguageAlertSeen(ecCompetitionId)
                        viewModel.onInfoMessageShown()
                    },
                    fragmentManager = parentFragmentManager,
                    onOpenMapClick = { city, headerCtaString ->
                        fun openMapActivity() {
                            // Opens the native map activity for the city, identified by its
                            // English name.
                            EventCompanionMapActivity.start(
                                activity = requireActivity(),
                                competitionId = ecCompetitionId,
                                cityName = city.engName,
                            )
                        }

                        fun openPdfMapInAppBrowser(url: String) {
                            // The PDF address is percent-encoded before it is embedded as the
                            // viewer's url parameter, so characters such as "&" or "?" in it stay
                            // part of the file address instead of splitting the outer query.
                            val pdfUrl =
                                "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}"
                            val inAppBrowserFragment = InAppBrowserFragmentBuilder(pdfUrl).build()
                            // The browser flags are written into the arguments after build(); if
                            // build() produced no arguments bundle, the flags and description are
                            // skipped and the default browser chrome is shown.
                            val args = inAppBrowserFragment.arguments
                            args?.putBoolean("SHOW_TITLE_AND_URL", false)
                            args?.putBoolean("SHOW_ACTIONS", false)
                            args?.putString("URL_DESCRIPTION", headerCtaString)
                            navigator.navigateToFragment(inAppBrowserFragment)
                        }
                        SpectatorAnalyticsHelper.trackClick("Open city map", "spectator", null)
                        val mapContent = viewModel.rsRepository.get()
                            .getContentByType2(CoreContent.Type.EVENT_COMPANION, ecCompetitionId)
                            ?.mapSettings
                        if (mapContent?.type == MapDisplayMode.MAP) {
                            openMapActivity()
                        } else {
                            mapContent?.additionalUrl?.let { openPdfMapInAppBrowser(it) }
                        }
                    },
                    onOpenMapFromDeepLink = {
                        deeplinkMapData?.let {
                            // Uses the deep link's own competition and city instead of the
                            // fragment's, and also passes place, search term and category so the
                            // map opens focused; with no deep link data this callback does
                            // nothing.
                            EventCompanionMapActivity.start(
                                requireActivity(),
                                competitionId = it.competitionId,
                                cityName = it.cityName,
                                placeId = it.mapPlaceId,
                                searchTerm = it.companionMatchSearchTitle,
                                category = it.companionMapPlaceCategory,
                            )
                        }
                    },
                    onYourTicketsClick = { label ->
                        val openIntent: (Intent) -> Unit = { intent -> context?.startActivity(intent) }
                        val competitionCode = viewModel.competitionGetterHelper
                            .getCompetition(ecCompetitionId).competitionCode
                        SpectatorAnalyticsHelper.trackClick(
                            "Open tickets app",
                            competitionCode,
                            "spectator_open_tickets_app",
                        )
                        val appContext = viewModel.context
                        val packageName = appContext.getString(R.string.ticketing_app_package_name)
                        // Tracks the app's package when installed, otherwise the store fallback
                        GlobalTrackerHelper.Click.trackOutboundLink(
                            label,
                            if (appContext.packageManager?.getLaunchIntentForPackage(packageName) == null) {
                                // The ticketing app's launch intent is null when it is not
                                // installed, so the store URL is tracked instead of the package
                                // name.
                                IntentHelper.getStoreUrl(packageName)
                            } else {
                                packageName
                            },
                        )
                        val ticketingPackageName = appContext.getString(R.string.ticketing_app_package_name)
                        val launchIntent = appContext.packageManager?.getLaunchIntentForPackage(ticketingPackageName)
                            ?: IntentHelper.getStoreIntent(appContext, ticketingPackageName)
                        launchIntent?.let { openIntent(it) }
                    },
                    onFanPassClick = {
                        SpectatorAnalyticsHelper.trackClick("Open fan pass", "spectator", "spectator_open_fan_pass")
                        if (IdpHelper.isUserLoggedIn()) {
                            // A logged-in user is marked as having interacted with the fan pass
                            // for benefits, and the new-benefits flag for this competition is
                            // cleared.
                            viewModel.ticketsRepository.setUserInteractedFanPassForBenefitsV2(
                                ecCompetitionId,
                                hasInteracted = true,
                            )
                            viewModel.ticketsRepository.setUserHasNewBenefitsV2(
                                ecCompetitionId,
                                hasNewBenefits = false,
                            )
                        } else {
                            // A user who is not logged in only gets the onboarding interaction
                            // flag set. Either way, onboarding is opened next with
                            // fromEcFanPassButton set.
                            viewModel.ticketsRepository.setUserInteractedFanPassForOnboardingV2(
                                ecCompetitionId,
                                hasInteracted = true,
                            )
                        }
                        viewModel.onFanPassButtonClick()
                        eventCompanionOpener.openOnboarding(
                            OnBoardingArgs(
                                competitionId = ecCompetitionId,
                                fromEcFanPassButton = true,
                            )
                        )
                    },
                    tabFragmentProvider = { eventCompanionPage, city ->
                        when (eventCompanionPage.name) {
                            // Builds the live blog for the city; its screen name is derived from
                            // the competition, the city's English name and the competition locale,
                            // then resolved against the fragment's context.
                            ECTab.UPDATES -> {
                                val competition = competitionGetterHelper.getCompetition(ecCompetitionId)
                                val trackingLocale = ecLanguageService.getLocale(ecCompetitionId)
                                val screenName = ECTab.UPDATES.createScreenTrackingDefinition(
                                    competition,
                                    city.engName,
                                    trackingLocale,
                                ).resolveScreenName(requireContext())
                                val liveBlogFragment = SpectatorEidosLiveBlogFragmentBuilder(
                                    city,
                                    ecCompetitionId,
                                    screenName,
                                ).build()
                                // Registers the live blog fragment with its own lifecycle before
                                // it is returned to the screen for display.
                                liveBlogFragment.addLifecycleListener(liveBlogFragment.lifecycle)
                                liveBlogFragment
                            }

                            // Matches and guides both use the same two inputs, the city and the
                            // competition id.
                            ECTab.MATCHES -> {
                                EventCompanionMatchesComposeFragmentBuilder(
                                    city,
                                    ecCompetitionId
                                ).build()
                            }
                            ECTab.GUIDES -> {
                                EventCompanionGuidesComposeFragmentBuilder(
                                    city,
                                    ecCompetitionId,
                                ).build()
                            }
                            ECTab.FESTIVAL -> {
                                ArticleDetailParams.Builder().apply {
                                    // The article id comes from the current view model state,
                                    // which is cast to EventCompanionScreenStateModel; a state of
                                    // another type throws here.
                                    articleId = (viewModel.stateFlow.value as EventCompanionScreenStateModel).articleId
                                    competitionId = ecCompetitionId
                                    // The article is embedded under the hub's own app bar, so its
                                    // toolbar and header are turned off.
                                    hideToolbar = true
                                    showHeader = false
                                    // The error image comes from the default UI resources, not the
                                    // competition-specific ones loaded above. The message is the
                                    // translated empty-events text, and the offset is AppBarHeight
                                    // converted to whole dp by dropping the fraction, keeping the
                                    // error below the app bar.
                                    errorResources = ArticleDetailsErrorResources(
                                        errorImageResId = (uiResources.getDefaultResources() as CoreUiResources).errorImage(),
                                        errorMessageString = ecLanguageService.translate(
                                            ecCompetitionId,
                                            ECStrings.EVENTS_TAB_EMPTY_MESSAGE,
                                        ),
                                        errorOffsetAsDp = AppBarHeight.value.toInt(),
                                    )
                                }.build()!!.let { params ->
                                    UefaCoreConfiguration.get().openers.articleDetailOpener.createFragment(params)
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
