/*
 * Hosts the stats hub Compose screen and wires its callbacks to navigation, analytics and sharing.
 * The `competitionId` argument is filled from the fragment arguments in `onCreate`, so it must be
 * set before any screen callback reads it. The menu and detail callbacks read the view model's
 * current UI state when the event fires. They act only when that state is `UIState.Success` and
 * has a selected tab or phase. The menu callback logs a share event built from the same tracking
 * definitions that tab selection reports, then shares a URL taken from remote content settings.
 */
package com.bradara.ucl.ui.statshub

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.resolveScreenName
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.stats.common.StatsScreenTrackingDefinitionProvider
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubScreenComponent
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.uel.R
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class StatsHubFragment : Hilt_StatsHubFragment() {
    /**
     * `lateinit`, and set only by `FragmentArgs.inject` in `onCreate`; reading it earlier throws.
     * The share flow and team clicks use it, while the tab and detail callbacks use their own
     * `competitionId` parameters instead.
     */
    @Arg
    lateinit var competitionId: String

    /**
     * Kept as a `Lazy`, so callbacks resolve the fragment-scoped view model on first `.value`
     * access rather than at construction.
     */
    private val viewModelLazy: Lazy<StatsHubViewModel> = viewModels<StatsHubViewModel>()

    @Inject
    lateinit var statsHubDetailOpener: StatsHubDetailOpener

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    /**
     * Supplies the share URL format for statistics content of a given competition.
     */
    @Inject
    lateinit var contentRepository: RSRepository

    @Composable
    override fun ScreenComponent() {
        // Every callback reads state when it fires rather than capturing values at composition, so
        // it sees the tab and phase selected at that moment.
        StatsHubScreenComponent(
            onBackPressed = {
                navigator.popBackStack()
            },
            onMenuClick = {
                val uiState = viewModelLazy.value.uiState.value

                val currentUiState = (uiState as? UIState.Success)?.data
                val currentTabType = currentUiState?.selectedTab
                val currentPhase = currentUiState?.selectedPhase?.phase

                if (currentTabType != null && currentPhase != null) {
                    // Any state other than Success, such as loading or error, leaves tab or phase
                    // null, and the whole share flow is skipped.
                    val context = requireContext()
                    // These are the same per-tab definitions that onTabSelected tracks, so the
                    // share name matches the tracked screen name.
                    val trackingDefinition = when (currentTabType) {
                        StatsHubTabType.OVERVIEW -> StatsScreenTrackingDefinitionProvider.statsHubTracking(
                            competition = UefaCoreConfiguration.findCompetitionInDistribution(
                                code = competitionId
                            ),
                            competitionPhase = currentPhase
                        )

                        StatsHubTabType.TEAMS -> StatsScreenTrackingDefinitionProvider.teamsTracking(
                            competition = UefaCoreConfiguration.findCompetitionInDistribution(
                                code = competitionId
                            ),
                            competitionPhase = currentPhase
                        )

                        StatsHubTabType.PLAYERS -> StatsScreenTrackingDefinitionProvider.playersTracking(
                            competition = UefaCoreConfiguration.findCompetitionInDistribution(
                                code = competitionId
                            ),
                            competitionPhase = currentPhase
                        )
                    }

                    // The resolved name replaces the placeholder token in the label; for a
                    // resolved name of "Players", the label becomes "Share stats - Players".
                    val screenName = trackingDefinition.resolveScreenName(context = context)

                    GlobalTrackerHelper.Share.trackShare(
                        shareDefinition = ShareTrackingDefinition(
                            label = "Share stats - [PLACEHOLDER_SCREEN_NAME]".replace(
                                "[PLACEHOLDER_SCREEN_NAME]",
                                screenName
                            ),
                            action = "stats"
                        )
                    )

                    // The share event above is already logged even if no URL is found below and
                    // nothing is shared.
                    val viewModel = viewModelLazy.value
                    val message = requireContext().getString(R.string.core_lib_share_app_chooser)
                    // Null when the repository has no statistics content for this competition or
                    // the content has no share format.
                    var shareUrl = contentRepository
                        .getContent(CoreContent.Type.STATISTICS, viewModel.competitionId)
                        ?.shareUrlFormat
                    // The phase name is lowercased with `Locale.ROOT`, so the comparison below
                    // does not change with the device language.
                    val phaseName = (viewModel.mutableUiState.value as UIState.Success<StatsHubScreenState>)
                        .data.selectedPhase.phase.name.lowercase(Locale.ROOT)
                    // Qualifying stats are shared under their own path segment
                    if ("QUALIFYING".lowercase(Locale.ROOT) == phaseName && shareUrl != null) {
                        // The phase segment is appended directly to the format, so a format ending
                        // in ".../stats/" becomes ".../stats/qualifying/"; other phases keep the
                        // base format unchanged.
                        shareUrl = "$shareUrl$phaseName/"
                    }
                    // Also skips an empty format string, not just null.
                    if (!shareUrl.isNullOrEmpty()) {
                        // The intent combines the URL with the localized chooser message and is
                        // launched from the fragment's context.
                        val shareIntent = ShareHelper.createShareIntent(shareUrl, message)
                        requireContext().startActivity(shareIntent)
                    }
                }
            },
            onShowDetailedClick = { title, competitionId, season, statsType, category, _ ->
                // The component's arguments are nullable and carry no phase; the phase is the
                // one selected in the hub.
                val phase = (viewModelLazy.value.uiState.value as? UIState.Success)?.data?.selectedPhase?.phase
                if (competitionId != null && season != null && statsType != null && category != null && phase != null) {
                    // The category's stats key becomes the metadata for the detail screen, and the
                    // sort falls back to descending when the category sets no order. For example,
                    // a category with no order opens sorted DESC. The last lambda argument is
                    // ignored.
                    val statsMetadata = category.statsKey
                    val sortOrder = category.order ?: Order.DESC
                    statsHubDetailOpener.open(
                        phase,
                        sortOrder,
                        statsType,
                        statsMetadata,
                        competitionId,
                        season,
                        title,
                        category.applySorting
                    )
                }
            },
            onPlayerItemClick = { competitionId, playerId ->
                UefaCoreConfiguration.get().openers.playerDetailOpener.openPlayerDetailForTeam(playerId, listOf(PlayerDetailParams(competitionId, null, null)))
            },
            onTeamItemClick = { teamId ->
                clubDetailOpener.open(teamId, competitionId, false)
            },
            onTabSelected = { selectedTab, competitionId, phase ->
                when (selectedTab) {
                    // The competitionId and phase here come from the tab callback and
                    // shadow the fragment argument. Overview logs only a screen view, while Teams
                    // and Players also log a tab click first.
                    StatsHubTabType.OVERVIEW -> {
                        // Overview logs only the stats hub screen view for the given competition
                        // and phase.
                        requireActivity().application.trackScreenWithConfig(
                            trackScreenConfig = StatsScreenTrackingDefinitionProvider.statsHubTracking(
                                UefaCoreConfiguration.findCompetitionInDistribution(code = competitionId),
                                competitionPhase = phase
                            )
                        )
                    }

                    // The click event is logged before the screen view, so analytics see the tab
                    // tap ahead of the Teams screen.
                    StatsHubTabType.TEAMS -> {
                        GlobalTrackerHelper.Click.trackClick(
                            clickDefinition = ClickTrackingDefinition(
                                eventName = "tab_team_stats",
                                label = "Tab Team stats",
                                action = "stats"
                            )
                        )

                        requireActivity().application.trackScreenWithConfig(
                            trackScreenConfig = StatsScreenTrackingDefinitionProvider.teamsTracking(
                                UefaCoreConfiguration.findCompetitionInDistribution(code = competitionId),
                                competitionPhase = phase
                            )
                        )
                    }

                    // Same order as Teams: the tab click is logged first, then the Players screen
                    // view with the callback's competition and phase.
                    StatsHubTabType.PLAYERS -> {
                        GlobalTrackerHelper.Click.trackClick(
                            clickDefinition = ClickTrackingDefinition(
                                eventName = "tab_player_stats",
                                label = "Tab Player stats",
                                action = "stats"
                            )
                        )

                        requireActivity().application.trackScreenWithConfig(
                            trackScreenConfig = StatsScreenTrackingDefinitionProvider.playersTracking(
                                UefaCoreConfiguration.findCompetitionInDistribution(code = competitionId),
                                competitionPhase = phase
                            )
                        )
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }
}
