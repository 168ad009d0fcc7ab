/*
 * Opens ticketing for the given competition id through the view model's openers.
 */
package com.bradara.feature.homefeed.presentation

class CardTicketingClick(
    private val viewModel: HomeFeedV2ViewModel
) : Function1<String, Unit> {
    override fun invoke(competitionId: String) {
        viewModel.cardsOpenersService.ticketingOpener.open(competitionId)
    }
}
