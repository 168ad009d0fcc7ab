/*
 * Shows the top scorer list for one competition as a Compose screen hosted in a fragment. onCreate
 * reads the competition argument, looks up the sponsor configuration and the competition, and
 * builds the view model from them. onCreateView picks a theme and UI resources from the content
 * settings and renders TopScorerScreen with an ad banner slot. onViewCreated turns trophy events
 * into article openings, and onResume records a screen view. The view model is assigned in
 * onCreate and read by every later callback, so those callbacks rely on onCreate having run first.
 */
package com.bradara.ucl.ui.topscorer

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.topscorer.TopScorerScreen
import com.bradara.feature.topscorer.UiAdViewModel
import com.bradara.uel.R
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class TopScorerFragment : Hilt_TopScorerFragment() {

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @Inject
    lateinit var settingsHelperV2: SettingsHelperV2

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var competitionStructureRepository: CompetitionStructureRepository

    @Inject
    lateinit var contextHelper: ContextStringsHelper

    /**
     * Not injected: it is built in onCreate through the assisted factory, because it needs the
     * per-competition values worked out there.
     */
    lateinit var viewmodel: TopScorerScreenViewModel

    /**
     * Filled only by injectArguments in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var viewModelAssistedFactory: TopScorerScreenViewModel.Factory

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, since every following step reads competitionId.
        TopScorerFragmentBuilder.injectArguments(this)
        // The sponsor configuration depends on the competition's current phase, taken from the
        // competition structure.
        val sponsorConfig =
            rsRepository.getSponsorConfig(
                CoreContent.Type.TOPSCORER,
                competitionId,
                competitionStructureRepository.getCompetitionStructure(competitionId).phase,
            )
        // Uses the first competition that the settings allow for top scorer content, and falls
        // back to the competition helper when that list is empty.
        val allowedCompetition =
            settingsHelperV2.getAllowedCompetitions(CoreContent.Type.TOPSCORER, competitionId).firstOrNull()
                ?: competitionGetterHelper.getCompetition(competitionId)
        viewmodel = viewModelAssistedFactory.create(allowedCompetition, sponsorConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // getContent can return null; the theme and the phase are then both derived from null.
            val settings =
                settingsHelperV2
                    .getContent(CoreContent.Type.TOPSCORER, competitionId)
            val theme = settings?.allowedTheme
            val phase = ThemeCompetitionPhase.fromName(settings?.competitionPhase)
            // The cast throws ClassCastException if the loaded resources are not CoreUiResources.
            val coreUiResources =
                uiResources.loadFromList(
                    themeProvider.themeIdentifierProvider.identifierForCompetition(
                        competitionId,
                        null,
                        phase,
                    ),
                ) as CoreUiResources
            val uiTheme = themeProvider.themeForPhase(theme, phase)
            setContent {
                // The title is localized per competition with the ComposeView's own context, and
                // going back pops the parent fragment manager's back stack.
                TopScorerScreen(
                    theme = uiTheme,
                    uiResources = coreUiResources,
                    title =
                        contextHelper.getLocalizedString(
                            this@apply.context,
                            competitionId,
                            R.string.top_scorer_title,
                        ),
                    onBackPressed = {
                        parentFragmentManager.popBackStack()
                    },
                    renderAdView = { uiAdViewModel: UiAdViewModel ->
                        val adBannerModel =
                            remember {
                                // remember has no keys, so this model is built once for its place
                                // in the composition; a later UiAdViewModel with other values does
                                // not rebuild it.
                                AdBannerModel(
                                    adSize = AppAdSize.BANNER,
                                    adUnitId = uiAdViewModel.adUnitId,
                                    firstBannerTargetingPos = uiAdViewModel.targetingPos,
                                    competitionCode = uiAdViewModel.competitionCode,
                                    sponsor = uiAdViewModel.sponsorTitle,
                                    trackingName = null,
                                    context =
                                        rsRepository
                                            .getBannerContext(CoreContent.Type.TOPSCORER, competitionId),
                                )
                            }
                        AdBannerComponent(
                            modifier =
                                Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = UefaTheme.sizes.spacing.medium,
                                ),
                            adBannerModel = adBannerModel,
                        )
                    },
                    viewModel = viewmodel,
                    environment = environment,
                )
            }
        }
    }

    /**
     * Runs on every resume, so returning to the screen is tracked again.
     */
    override fun onResume() {
        super.onResume()
        // This uses the view model's competition helper directly, not the allowed competition
        // chosen in onCreate.
        val competition = viewmodel.competitionGetterHelper.getCompetition(competitionId)
        // The sponsor can be null; then no partner bundle is attached.
        val sponsor =
            viewmodel.sponsorsService.getSponsor(
                Sponsor.Tag.TOPSCORER,
                viewmodel.competitionGetterHelper.getCompetition(competitionId),
            )
        // Sponsor tracking parameters are only attached when the sponsor provides them
        val sponsorBundle = sponsor?.trackingName?.let { TrackingUtil.createPartnersBundle(it) }
        val definition =
            ScreenTrackingDefinition(
                "hub",
                "topscorer",
                "topscorer",
                competition = competition,
                screenNameSuffix = "topscorer/",
                extraParameters = sponsorBundle,
            )
        // The cast requires the view model's application context to be an Application instance, or
        // it throws.
        GlobalTrackerHelper.trackScreenWithConfig(
            viewmodel.context.applicationContext as Application,
            definition,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // view recreated from the back stack does not stack duplicate observers.
        viewmodel.trophyEvent.observe(viewLifecycleOwner) { articleTag: String ->
            val linkParam =
                ArticleDetailParams.Builder().apply {
                    tag = articleTag
                }.build()
            // build can return null, in which case nothing is opened.
            linkParam?.let { UefaCoreConfiguration.get().openers.articleDetailOpener.open(it) }
        }
    }
}
