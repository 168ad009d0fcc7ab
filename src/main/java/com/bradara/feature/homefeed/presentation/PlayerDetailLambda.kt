package com.bradara.feature.homefeed.presentation

class PlayerDetailLambda(
    private val viewModel: HomeFeedV2ViewModel
) : Function2<String, List<*>, Unit> {
    /**
     * playerDetailParams is untyped and goes straight to the opener.
     */
    override fun invoke(playerId: String, playerDetailParams: List<*>) {
        viewModel.cardsOpenersService.playerDetailOpener.open(playerId, playerDetailParams)
    }
}
