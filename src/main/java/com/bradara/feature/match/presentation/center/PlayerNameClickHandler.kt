/*
 * Opens player details for a tapped player name, passing the route and a one-element list holding
 * that player's params.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams

internal class PlayerNameClickHandler(
    private val viewModel: MatchDetailScreenViewodel,
) : (String, PlayerDetailParams) -> Unit {

    override fun invoke(navigationRoute: String, playerDetailParams: PlayerDetailParams) {
        val playerIds = arrayListOf(playerDetailParams)
        // This is null when openerData is null, and it is passed on as is.
        val matchId = viewModel.openerData?.matchId
        viewModel.playerDetailOpener.openPlayerDetail(navigationRoute, matchId, playerIds, null)
    }
}
