/*
 * Builds the position-grouped player list for the selection dialog from the current player state.
 * It keeps active players plus the currently selected one, narrows them to the filtered team, and
 * then splits them into sections, each paired with a heading string resource.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Player

internal class GroupedPlayersProvider(
    private val players: State<List<Player>>,
    private val selected: Int,
    private val filteredTeam: MutableState<Int?>,
) : () -> List<Pair<Int, List<Player>>> {
    override fun invoke(): List<Pair<Int, List<Player>>> {
        // A team filter of null or 0 keeps players of every team
        val filteredPlayers = players.value
            .filter {
                (it.active || it.id == selected) &&
                    (it.teamId == filteredTeam.value || (filteredTeam.value ?: 0) == 0)
            }

        // Pairs a heading resource with the players whose position id equals that position's
        // value, so a player matching none of the four positions appears in no group.
        fun List<Player>.forPosition(stringRes: Int, position: Player.PlayerPosition) =
            stringRes to filter { it.playerPositionId == position.value }

        return filteredPlayers.run {
            // The group order is fixed, and a group with no players is still returned as an empty
            // list.
            listOf(
                forPosition(R.string.gh_predictor_secondary_forwards, Player.PlayerPosition.FORWARD),
                forPosition(R.string.gh_predictor_secondary_midfielders, Player.PlayerPosition.MIDFIELDER),
                forPosition(R.string.gh_predictor_secondary_defenders, Player.PlayerPosition.DEFENDER),
                forPosition(R.string.gh_predictor_secondary_goalkeepers, Player.PlayerPosition.GOALKEEPER),
            )
        }
    }
}
