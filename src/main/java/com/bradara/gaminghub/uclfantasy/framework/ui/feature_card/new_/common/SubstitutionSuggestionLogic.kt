/*
 * Decides which substitution suggestion card a fantasy team gets from its list of players. The
 * single extension function splits the list into starters (bench position 0) and eligible bench
 * players and finds the captain. It then tests the captain cases before the goalkeeper and
 * outfield cases, returning the first match.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.isGK

// Picks the substitution suggestion card to show for this team and the player it is about.
fun List<FCPlayer>.getSuggestedPlayer(): SubsPlayerCardData {
    // Bench candidates need a positive bench position, a team that has not played yet, and a
    // status outside EXCLUDE_PLAYER_STATUSES.
    val benchPlayers = filter {
        it.benchPosition > 0 && it.isTeamPlayed == 0 && it.playerStatus !in EXCLUDE_PLAYER_STATUSES
    }

    val firstEleven = filter { it.benchPosition == 0 }
    // With several flagged captains the first in list order wins; with none, the card is ALL_OK
    // with no player.
    val captainPlayer = firstEleven.firstOrNull { it.isCaptain == 1 }
        ?: return SubsPlayerCardData(SubstitutionPlayerCardType.ALL_OK, null)

    val isCaptainPlayed = captainPlayer.isTeamPlayed == 1
    val hasAnyNonPlayedFFPlayer = firstEleven.any { it.isTeamPlayed == 0 }

    when {
        // Branch order matters: exactly 8 points gives the different-captain card, 6 or fewer the
        // low-scoring one. A played captain on 7 or 9+ points falls to the next branch, as does a
        // captain whose team has not played.
        isCaptainPlayed && captainPlayer.points == 8 && hasAnyNonPlayedFFPlayer -> {
            return SubsPlayerCardData(
                type = SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER,
                player = captainPlayer
            )
        }
        isCaptainPlayed && captainPlayer.points <= 6 && hasAnyNonPlayedFFPlayer -> {
            return SubsPlayerCardData(
                type = SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN,
                player = captainPlayer
            )
        }
        // Checked over the whole list, bench included: any player with autoSubsFlag 2 skips both
        // low-scorer checks and ends at ALL_OK.
        none { it.autoSubsFlag == 2 } -> {
            // Sorting by name first makes minByOrNull break points ties alphabetically. A null
            // name sorts first. This picks the lowest played, non-red-carded goalkeeper among the
            // starters.
            val bestGKPlayer =
                firstEleven.filter { it.isGK() }.sortedBy { it.displayName }.filter { it.isTeamPlayed == 1 && it.isRedCard != 1 }
                    .minByOrNull { it.points }
            // A goalkeeper on 2 points or fewer is flagged only if the eligible bench holds a
            // goalkeeper.
            if (bestGKPlayer != null && bestGKPlayer.points <= 2) {
                val gkBenchPlayer =
                    benchPlayers.firstOrNull { it.skill == Skill.GOALKEEPER.id }
                val gkPlayerYetToPlay = gkBenchPlayer != null && gkBenchPlayer.isTeamPlayed == 0
                if (gkPlayerYetToPlay)
                    return SubsPlayerCardData(
                        type = SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM,
                        player = bestGKPlayer
                    )
            }

            val bestFFKPlayer =
                firstEleven.filter { !it.isGK() }.sortedBy { it.displayName }
                    .filter { it.isTeamPlayed == 1 && it.isRedCard != 1 }.minByOrNull { it.points }
            // Outfield starters get the same 2-point test but need a non-goalkeeper on the
            // eligible bench; e.g. a starter on 1 point with one eligible outfield sub is
            // returned.
            if (bestFFKPlayer != null && bestFFKPlayer.points <= 2) {
                val ffkBenchPlayerCount =
                    benchPlayers.count { it.skill != Skill.GOALKEEPER.id }
                if (ffkBenchPlayerCount > 0)
                    return SubsPlayerCardData(
                        type = SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM,
                        player = bestFFKPlayer
                    )
            }
        }
    }

    // Every unmatched case ends here, keeping the captain as the card's player.
    return SubsPlayerCardData(
        type = SubstitutionPlayerCardType.ALL_OK,
        player = captainPlayer
    )
}

/**
 * Statuses that remove a player from the bench candidates.
 */
val EXCLUDE_PLAYER_STATUSES = listOf(
    PlayerStatusEnum.SUSPENDED,
    PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD,
    PlayerStatusEnum.INJURED,
    PlayerStatusEnum.ELIMINATED
)
