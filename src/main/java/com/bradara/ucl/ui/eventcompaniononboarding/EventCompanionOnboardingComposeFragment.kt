/*
 * Hosts the event companion onboarding screen in a Compose-based fragment that hides the bottom
 * navigation. The view model is built lazily from the injected competition id and launch flags, so
 * the arguments must be injected in onCreate before anything reads the view model. The composable
 * applies the competition theme and switches the context's locale to the one the language service
 * returns. It also shows a bottom-sheet prompt whenever the view model exposes a language prompt.
 * Once the view exists, the view model's navigation and city-selection events open an article
 * detail or the event companion hub.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import kotlinx.coroutines.launch
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.datamodels.general.InfoPromptFragmentData
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eventcompanion.DeeplinkMapData
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreen
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragment
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragmentBuilder
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class EventCompanionOnboardingComposeFragment : Hilt_EventCompanionOnboardingComposeFragment() {

    /**
     * Required argument that keys the theme, the locale lookup, the view model and the hub
     * arguments; reading it before injectArguments runs throws, because it is lateinit.
     */
    @Arg
    internal lateinit var eventCompanionCompetitionId: String

    /**
     * Read from the bundle key "selectedTab"; when set, it is mapped to an ECTab for the hub
     * opened after city selection, and when null the hub gets no preselected tab.
     */
    @Arg(required = false, key = "selectedTab")
    var rsTab: RsTab? = null

    /**
     * Bundled through Parceler and passed unchanged into the hub arguments.
     */
    @Arg(required = false, bundler = ParcelerArgsBundler::class)
    var deeplinkMapData: DeeplinkMapData? = null

    /**
     * Read from the key "fromDeepLink"; when true, onCreate starts repository initialization and
     * passes this same flag, so that call always receives true.
     */
    @Arg(required = false, key = "fromDeepLink")
    var loadTicketsOnCreate: Boolean = false

    /**
     * Read from the key "fromEcFanPassButton" and handed to the view model factory as its second
     * argument.
     */
    @Arg(required = false, key = "fromEcFanPassButton")
    @JvmField
    var isSubsequentLaunch: Boolean = false

    @Arg(required = false)
    @JvmField
    var isTicketsFlow: Boolean = false

    @Inject
    internal lateinit var viewModelAssistedFactory: EventCompanionOnboardingViewModel.Factory

    @Inject
    lateinit var spectatorAnalyticsHelper: SpectatorAnalyticsHelper

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    @Inject
    lateinit var ticketsAndBenefitsRepository: TicketsAndBenefitsRepository

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var eventCompanionOpener: EventCompanionOpener

    /**
     * The factory closes over the argument fields, so the first access must come after
     * injectArguments; the first access is the brightness write in onCreate, which runs after
     * injection.
     */
    private val viewModel: EventCompanionOnboardingViewModel by viewModels {
        viewModelFactory {
            initializer {
                viewModelAssistedFactory.create(
                    eventCompanionCompetitionId,
                    isSubsequentLaunch,
                    isTicketsFlow
                )
            }
        }
    }

    override fun showsBottomNavigation() = false

    @Composable
    override fun ScreenComponent() {
        val dependencies = LocalDependenciesProvider.current
        // Computed once per composition rather than on every recomposition, using only the
        // competition id for the lookup.
        val theme = remember {
            themeForCompetition(
                themeProvider,
                eventCompanionCompetitionId,
                null,
                null
            )
        }

        val context = LocalContext.current
        // Reruns only when the competition id changes; it copies the current configuration, sets
        // the fetched locale and writes it back, so later resource lookups through this context
        // use that locale.
        LaunchedEffect(key1 = eventCompanionCompetitionId) {
            val locale = ecLanguageService.getLocale(eventCompanionCompetitionId)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        ProvideUefaTheme(theme = theme) {
            // The cast throws ClassCastException if the loaded resources are not CoreUiResources.
            val uiResources = dependencies.uiResources
                .loadFromList(dependencies.themeProvider.themeIdentifierProvider.identifierForCompetition(eventCompanionCompetitionId, null, null)) as CoreUiResources

            // The same view model serves as both the screen model and the permissions model.
            EventCompanionOnboardingScreen(
                vm = viewModel,
                permissionsViewModel = viewModel,
                uiResources = uiResources,
                onDismiss = {
                    SpectatorAnalyticsHelper.trackClick(
                        "Dismiss spec onboarding",
                        "spectator",
                        null
                    )
                    requireScreenHost().closeScreen()
                }
            )
        }

        // Keyed on the prompt value, so each new prompt restarts the effect; dismissal is reported
        // right after the sheet is shown, not when the user closes it.
        LaunchedEffect(key1 = viewModel.languagePrompt.value) {
            viewModel.languagePrompt.value?.let {
                InfoPromptBottomSheetFragmentBuilder(
                    InfoPromptFragmentData(
                        it.title,
                        it.subTitle,
                        it.cta,
                    )
                ).build().show(
                    requireActivity().supportFragmentManager,
                    InfoPromptBottomSheetFragment::class.java.name
                )
                viewModel.onLanguagePromptDismissed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the brightness write below, which is the first access to the view
        // model.
        EventCompanionOnboardingComposeFragmentBuilder.injectArguments(this)

        // Skipped when the fragment has no activity; otherwise the window's current screen
        // brightness is stored in the view model.
        activity?.apply {
            viewModel.progress = window.attributes.screenBrightness
        }

        // Repository initialization runs in the fragment's lifecycleScope, so it is cancelled if
        // the fragment is destroyed first.
        if (loadTicketsOnCreate) {
            lifecycleScope.launch {
                Timber.tag("UMA-11469").d("event companion onboarding fragment initialize()")
                ticketsAndBenefitsRepository.initialize(loadTicketsOnCreate)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireScreenHost().onScreenCreated()
        // The observer is registered on the fragment lifecycle, not the view lifecycle, so it sees
        // the fragment's own lifecycle events.
        lifecycle.addObserver(viewModel)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate handlers.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { articleTag ->
            val params = ArticleDetailParams.Builder().apply {
                tag = articleTag
                displayBottomBar = false
                hideBanner = true
            }.build() ?: return@observe
            articleDetailOpener.open(params)
        }

        viewModel.citySelectionEvent.observe(viewLifecycleOwner) { selectedCity ->
            val cityId = selectedCity?.id
            val selectedTab = rsTab?.let { EventCompanionPage.ECTab.fromRsTab(it) }
            eventCompanionOpener.openHubFromDeeplink(
                args = EventCompanionArgs(
                    competitionId = eventCompanionCompetitionId,
                    deeplinkMapData = deeplinkMapData,
                    preSelectedCityId = cityId,
                    selectedTab = selectedTab
                )
            )
        }
    }
}
