/*
 * Hosts the player ranking Compose screen in a fragment and connects its UI events to navigation
 * and analytics. In onCreate the fragment binds its optional tab argument, finds the competition
 * from the player ranking settings content, and builds the init data that the lazily created view
 * model reads. Because the view model reads that data, data must be assigned before the view model
 * is first used. ScreenComponent gives PlayerRankingScreen callbacks that open articles, player
 * details, videos, the your-teams hub and detailed rankings, track each subscreen shown, and show
 * a filter bottom sheet whose result replaces the view model's successful state.
 */
package com.bradara.ucl.ui.playerranking

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.helper.CompetitionHelper as AndroidCompetitionHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.feature.core.navigation.toArticleDetailParams
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.article.ArticlesScreen
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.playerranking.PlayerRankingScreen
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.PlayerRankingScreenViewModel
import com.bradara.feature.playerranking.models.PlayerRankingScreenInitData
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterViewModel
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.ucl.helper.preferences.FavTeamsObserver
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragmentBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * Arguments are bound by FragmentArgs: initialTabIndex may be left out of the generated builder.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class PlayerRankingFragment: Hilt_PlayerRankingFragment() {

    // Built in onCreate from the player ranking content; the openers put no data in the bundle.
    lateinit var data: PlayerRankingScreenInitData

    // -1 keeps the tab selected by the view model
    @Arg(required = false, key = "tabToOpenFromLink")
    var initialTabIndex: Int = -1

    @Inject
    lateinit var configuration: IUefaCoreConfiguration

    @Inject
    lateinit var videosOpener: VideosOpener

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var yourTeamsHubOpener: YourTeamsHubOpener

    @Inject
    lateinit var articleNavigationListener: ArticleNavigationListener

    /**
     * Only used to build the PlayerRankingSubscreenMapper handed to the view model.
     */
    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * Read three times by the view model factory: for the favourite teams observer, the user
     * country and the your-teams provider.
     */
    @Inject
    lateinit var preferences: Preferences

    /**
     * The three repositories are passed straight into the view model constructor and are not
     * otherwise used by the fragment.
     */
    @Inject
    lateinit var rankingRepository: PlayerRankingRepository

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var competitionRepository: CompetitionRepository

    // Built from the fragment's data argument, so it is made here rather than by Hilt.
    private val viewModel: PlayerRankingScreenViewModel by viewModels {
        // The initializer only runs when the ViewModelStore has no instance yet, so a retained
        // view model keeps the data it was first built with.
        viewModelFactory {
            initializer {
                // Arguments are positional, so their order must match the
                // PlayerRankingScreenViewModel constructor.
                PlayerRankingScreenViewModel(
                    PlayerRankingSubscreenMapper(settingsHelper),
                    FavTeamsObserver(preferences),
                    data,
                    preferences.getUserCountry(),
                    PlayerRankingYourTeamsProvider(preferences),
                    rankingRepository,
                    rsRepository,
                    competitionRepository,
                    UefaCoreConfiguration.current
                )
            }
        }
    }

    /**
     * The order of steps matters: arguments are bound, then data is set, and only then is
     * viewModel read. Reading viewModel before data is assigned would run the factory against an
     * uninitialised lateinit and throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills initialTabIndex from the fragment arguments. Without this call the field keeps its
        // -1 default and a link's tab would be ignored.
        FragmentArgs.inject(this)
        // The competition group comes from the PLAYER_RANKING content in the settings and is
        // looked up among the configuration's supported competitions. The result is dereferenced
        // right away below.
        val competition = AndroidCompetitionHelper.getCompetitionByCode(
            UefaCoreConfiguration.current.supportedCompetitionList,
            SettingsHelper.getContent(CoreContent.Type.PLAYER_RANKING, null)?.competitionGroup
        )
        // The id and code are copied out of the resolved competition, and the season comes from
        // the current configuration. The last four constructor arguments are passed as null.
        data = PlayerRankingScreenInitData(
            competition, competition.competitionId, competition.competitionCode,
            UefaCoreConfiguration.current.currentSeason, null, null, null, null
        )
        // This runs on every onCreate, including recreation, because the arguments persist. A
        // restored fragment therefore sets selectedTab back to the linked tab each time.
        if (initialTabIndex != -1) {
            viewModel.selectedTab = initialTabIndex
        }
    }

    @Composable
    override fun ScreenComponent() {
        // Each lambda turns one screen event into a navigation call or a tracking call. The screen
        // itself stays free of fragment and navigator references.
        PlayerRankingScreen(
            vm = viewModel,
            openArticleDetailScreen = { articleId ->
                ArticleDetailParams.Builder().apply { this.articleId = articleId }.build()
                    ?.let { params -> articleDetailOpener.open(params) }
            },
            articleScreen = { params ->
                ArticlesScreen(
                    navigationListener = articleNavigationListener,
                    params = params,
                    onBackPressed = { navigator.popBackStack() }
                )
            },
            onClickPlayer = { playerId, playerDetailParams ->
                val params = playerDetailParams.filterIsInstance<PlayerCardData.CompSeasonData>().map {
                    // One entry per ranking entry, in the same order. phase is always null
                    // here.
                    PlayerDetailParams(
                        competitionId = it.competitionId,
                        seasonId = it.season,
                        phase = null
                    )
                }
                playerDetailOpener.openPlayerDetailForTeam(playerId, params)
            },
            onSelectFavouriteClick = {
                if (viewModel.state.value is UIState.Success) {
                    // The click event is sent only while the state is Success. The your-teams hub
                    // below opens in every state.
                    GlobalTrackerHelper.Click.trackClick(
                        ClickTrackingDefinition(
                            eventName = "fav_team_selector_loaded_from_card",
                            label = "Fav team selector - Loaded from card",
                            action = "Favourite Team Selection"
                        )
                    )
                }
                yourTeamsHubOpener.openYourTeamsHub(YourTeamsUsage.PROFILE)
            },
            openVideo = { id ->
                videosOpener.openVideoPlayer(VideoPlayerParams(id, false, data.competitionId))
            },
            onSubscreenSelected = { currentSubscreen ->
                val competitionNameCode = data.competitionCode.lowercase(Locale.ROOT)
                val sponsor = data.sponsorName
                val partnerBundle = sponsor?.let { TrackingUtil.createPartnersBundle(sponsorName = it) }

                val definition = when (currentSubscreen) {
                    // Every subscreen reports the screen's own competition, data.competition.
                    // The suffix is competitionCode lowercased with
                    // Locale.ROOT, so "UCL" gives "ucl" on any device locale.
                    PlayerRankingSubscreen.Ranking -> ScreenTrackingDefinition(
                        pageType = "ranking",
                        contentSection1 = "FPZ player grid",
                        contentSection2 = "performancezone",
                        screenNameSuffix = competitionNameCode,
                        competition = data.competition,
                        innerPageSubType = "performancezone/ranking/",
                        extraParameters = partnerBundle
                    )
                    // Articles and Videos match Ranking in attaching the partner bundle. That
                    // bundle is null when data has no sponsor name.
                    PlayerRankingSubscreen.Articles -> ScreenTrackingDefinition(
                        pageType = "hub",
                        contentSection1 = "FPZ",
                        contentSection2 = "performancezone",
                        contentSection3 = "articles",
                        screenNameSuffix = competitionNameCode,
                        competition = data.competition,
                        innerPageSubType = "performancezone/articles/",
                        extraParameters = partnerBundle
                    )
                    // HowItWorks is the only branch without extraParameters, and it is also
                    // excluded from the sponsor creative call below.
                    PlayerRankingSubscreen.HowItWorks -> ScreenTrackingDefinition(
                        pageType = "article",
                        contentSection1 = "FPZ how it works",
                        contentSection2 = "performancezone",
                        contentSection3 = "rules",
                        screenNameSuffix = competitionNameCode,
                        competition = data.competition,
                        innerPageSubType = "performancezone/howitworks/"
                    )
                    // The when is used as an expression with no else, so the compiler requires a
                    // branch for every subscreen value. A new subscreen will not build until it
                    // gets a definition here.
                    PlayerRankingSubscreen.Videos -> ScreenTrackingDefinition(
                        pageType = "hub",
                        contentSection1 = "FPZ",
                        contentSection2 = "performancezone",
                        contentSection3 = "videos",
                        screenNameSuffix = competitionNameCode,
                        competition = data.competition,
                        innerPageSubType = "performancezone/videos/",
                        extraParameters = partnerBundle
                    )
                }

                GlobalTrackerHelper.trackScreenWithConfig(
                    requireContext().applicationContext as Application,
                    definition
                )

                val sponsorName = data.sponsorName
                if (sponsorName != null && currentSubscreen != PlayerRankingSubscreen.HowItWorks) {
                    // Sent for Ranking, Articles and Videos when a sponsor name is present. For
                    // example, with a sponsor set, opening Videos sends both the screen event and
                    // this creative event.
                    SponsorTrackingHelper.trackSponsorCreative(
                        sponsorName = sponsorName,
                        creativeName = "exclusive-section",
                        creativeSlot = "header"
                    )
                }
            },
            onCustomRankingCardClick = { customPlayerRankingType ->
                navigator.navigateToFragment(
                    DetailedPlayerRankingFragmentBuilder(customPlayerRankingType).build()
                )
            },
            onFirstAction = navigator::popBackStack,
            onSecondAction = {
                val state = viewModel.state.value as? UIState.Success<PlayerRankingScreenState>
                if (state != null) {
                    // Gathers the fragment's theme and resource objects so the bottom sheet can
                    // render with the same theming as the screen.
                    val dependencies = Dependencies(
                        themeProvider = themeProvider,
                        uiResources = uiResources,
                        competitionThemeFactory = competitionThemeFactory,
                        globalNavigationActions = GlobalNavigationActions.Default
                    )
                    // The sheet opens only from a Success state, and that state's data is its
                    // starting point. In any other state the second action does nothing.
                    PlayerRankingFilterBottomSheetDialogFragment(
                        initialState = state.data,
                        dependencies = dependencies,
                        competitionCode = data.competitionCode,
                        onApply = { newData ->
                            viewModel.state.update {
                                // MutableStateFlow.update retries its lambda if the value changed
                                // concurrently, so this check runs against the latest state.
                                if (it is UIState.Success) {
                                    UIState.Success(newData)
                                } else {
                                    // If the screen left Success while the sheet was open, for
                                    // example to a loading or error state, the applied filter data
                                    // is dropped and the current state is kept.
                                    it
                                }
                            }
                        }
                    ).apply {
                        // A new filter view model is assigned on every open, after construction
                        // and before show, so no filter state carries over between openings of the
                        // sheet.
                        viewModel = PlayerRankingFilterViewModel(UefaCoreConfiguration.current)
                    }.show(
                        childFragmentManager,
                        "PR_FILTERS_TAG"
                    )
                }
            }
        )
    }

    companion object
}
