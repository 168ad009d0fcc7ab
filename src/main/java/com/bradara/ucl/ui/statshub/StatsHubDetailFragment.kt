/*
 * Shows a stats detail list for one competition, choosing a team or a player component from the
 * statsType argument. Before either component is built, a screen-tracking event is recorded with a
 * screen name built from the phase and category. Team taps open club detail for the same
 * competition, and player taps go through the player opener from the core configuration. Any other
 * stats type renders nothing and sends no tracking.
 */
package com.bradara.ucl.ui.statshub

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.player.detail.StatsPlayerDetailScreenComponent
import com.bradara.feature.stats.team.detail.StatsTeamDetailScreenComponent
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class StatsHubDetailFragment : Hilt_StatsHubDetailFragment() {

    /**
     * Used twice: to look up the competition for tracking, and as the competition passed to the
     * club detail opener.
     */
    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var statsType: Stats.Type

    @Arg
    lateinit var statsTitle: String

    @Arg
    lateinit var statsPhase: CompetitionPhaseModel

    @Arg
    lateinit var category: String

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the arguments bundle into the @Arg fields; it must run before ScreenComponent
        // reads them, or those lateinit fields are still unset.
        FragmentArgs.inject(this)
    }

    @Composable
    override fun ScreenComponent() {
        // Only TEAMS and PLAYERS have branches; the else branch at the end covers every other
        // value.
        when (statsType) {
            Stats.Type.TEAMS -> {
                // Because the call sits in the composable body, it runs whenever this composition
                // runs. For example, if the phase name is "group" and the category is "goals", the
                // suffix becomes "stats/group/teams/goals/".
                trackScreenWithConfig(
                    requireActivity().application, ScreenTrackingDefinition(
                        "stats", "stats per teams",
                        "stats",
                        "teams",
                        competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId),
                        screenNameSuffix = "stats/${TrackingUtil.phaseName(statsPhase)}/teams/$category/"
                    )
                )
                // The club id from the tapped row is opened in this fragment's competition.
                StatsTeamDetailScreenComponent(
                    title = statsTitle,
                    onTeamItemClick = { clubId ->
                        clubDetailOpener.open(clubId, competitionId, false)
                    },
                    onBackClick = { navigator.popBackStack() }
                )
            }

            Stats.Type.PLAYERS -> {
                // Same tracking shape as the team branch, with "players" in the category fields
                // and in the suffix.
                trackScreenWithConfig(
                    requireActivity().application,
                    ScreenTrackingDefinition(
                        "stats", "stats per players",
                        "stats",
                        "players",
                        competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId),
                        screenNameSuffix = "stats/${TrackingUtil.phaseName(statsPhase)}/players/$category/"
                    )
                )
                // The tapped player's id and its detail parameter list are forwarded unchanged to
                // the opener reached through the core configuration.
                StatsPlayerDetailScreenComponent(
                    title = statsTitle,
                    onPlayerItemClick = { playerId: String, playerDetailParams: List<PlayerDetailParams> ->
                        UefaCoreConfiguration.get()
                            .openers
                            .playerDetailOpener
                            .openPlayerDetailForTeam(playerId, playerDetailParams)
                    },
                    onBackClick = { navigator.popBackStack() }
                )
            }
            else -> {}
        }
    }

    /**
     * The detail screens hide the bottom navigation bar.
     */
    override fun showsBottomNavigation(): Boolean = false
}
