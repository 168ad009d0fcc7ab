package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams

class CardTopPerformersPlayerClick(
    private val viewModel: HomeFeedV2ViewModel
) : Function2<String, List<*>, Unit> {
    /**
     * playerDetailParams is untyped; its player detail params go to the opener.
     */
    override fun invoke(playerId: String, playerDetailParams: List<*>) {
        viewModel.cardsOpenersService.playerDetailOpener.openPlayerDetailForTeam(playerId, playerDetailParams.filterIsInstance<PlayerDetailParams>())
    }
}
