/*
 * Chooses which stat groups a comparison shows and which stat type names it knows. Player groups
 * depend on the field position, resolved from a nullable Int, and for each of the four known
 * positions begin with a Key group built from the stats context and that position. Team groups are
 * one fixed list. The name set joins a hand-written key list with the types of five player groups.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.comparison.components.extensions.fieldPositionOf

object StatGroupHelper {

    /**
     * Flattens the hand-written list and the Goalkeeping, Defending, Distribution, Attacking and
     * Diciplinary types, then keeps each name once, so a type that appears several times, such as
     * goals, shows up a single time; the Key group is not read here.
     */
    fun getStatTypeNames(): Set<String> {

        return listOf(
            listOf(
                Type.matches_appearance,
                Type.played_time,
                Type.saves,
                Type.clean_sheet,
                Type.goals,
                Type.tackles,
                Type.recovered_ball,
                Type.goals,
                Type.passes_accuracy,
                Type.assists,
                Type.goals,
                Type.attempts,
                Type.assists,
                Type.top_speed,
                Type.distance_covered
            ),
            PlayerStatsTypeGroup.Goalkeeping.types,
            PlayerStatsTypeGroup.Defending.types,
            PlayerStatsTypeGroup.Distribution.types,
            PlayerStatsTypeGroup.Attacking.types,
            PlayerStatsTypeGroup.Diciplinary.types
        ).flatten().map { it.name }.distinct().toSet()
    }

    fun getPositionStatGroups(position: Int?, statsContext: StatsContext): List<PlayerStatsTypeGroup> {
        // Shadows the Int parameter; only the four positions matched below yield groups, and any
        // other result of the mapping falls to the empty list.
        val position = PlayerFieldPosition.fieldPositionOf(position)
        val playerStatGroups = when (position) {
            // Only the goalkeeper list holds Goalkeeping, giving six groups against five for the
            // others; each list ends with Diciplinary, and after Key the position's own area comes
            // first, e.g. Attacking second for a forward.
            PlayerFieldPosition.GOALKEEPER -> listOf(
                PlayerStatsTypeGroup.Key(
                    statsContext,
                    PlayerFieldPosition.GOALKEEPER
                ),
                PlayerStatsTypeGroup.Goalkeeping,
                PlayerStatsTypeGroup.Defending,
                PlayerStatsTypeGroup.Distribution,
                PlayerStatsTypeGroup.Attacking,
                PlayerStatsTypeGroup.Diciplinary
            )

            PlayerFieldPosition.DEFENDER -> listOf(
                PlayerStatsTypeGroup.Key(
                    statsContext,
                    PlayerFieldPosition.DEFENDER
                ),
                PlayerStatsTypeGroup.Defending,
                PlayerStatsTypeGroup.Distribution,
                PlayerStatsTypeGroup.Attacking,
                PlayerStatsTypeGroup.Diciplinary
            )

            PlayerFieldPosition.MIDFIELDER -> listOf(
                PlayerStatsTypeGroup.Key(
                    statsContext,
                    PlayerFieldPosition.MIDFIELDER
                ),
                PlayerStatsTypeGroup.Distribution,
                PlayerStatsTypeGroup.Attacking,
                PlayerStatsTypeGroup.Defending,
                PlayerStatsTypeGroup.Diciplinary
            )

            PlayerFieldPosition.FORWARD -> listOf(
                PlayerStatsTypeGroup.Key(
                    statsContext,
                    PlayerFieldPosition.FORWARD,
                ),
                PlayerStatsTypeGroup.Attacking,
                PlayerStatsTypeGroup.Distribution,
                PlayerStatsTypeGroup.Defending,
                PlayerStatsTypeGroup.Diciplinary
            )

            else -> emptyList()
        }
        return playerStatGroups
    }

    fun getTeamStatGroups(): List<TeamStatsTypeGroup> {
        // Fixed order with Key first; it takes no context or position, so every team gets the same
        // six groups.
        return listOf(
            TeamStatsTypeGroup.Key,
            TeamStatsTypeGroup.Attacking,
            TeamStatsTypeGroup.Distribution,
            TeamStatsTypeGroup.Defending,
            TeamStatsTypeGroup.Goalkeeping,
            TeamStatsTypeGroup.Disciplinary,
        )
    }
}
