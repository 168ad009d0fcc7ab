/*
 * Waits three seconds, forces a fresh tickets fetch for all competitions, then maps the passed
 * tickets and switches the view model to a tickets screen whose continue action opens the going-to
 * subscreen, flagged as coming from the tickets screen.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.oboarding.buildTicketsScreenTranslations
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.delay

private suspend fun continueWithTickets(
    viewModel: EventCompanionOnboardingViewModel,
    tickets: List<TicketDetailsEntity>,
) {
    delay(3000L)

    viewModel.ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(forceCall = true)

    // The same mapped list feeds both the screen and its translations, so both describe identical
    // tickets.
    val uiTickets = viewModel.eventCompanionMapper.mapTickets(tickets, true)
    val screen = ECOSubScreen.TicketsScreen(
        userName = IdpHelper.getUserProfile()?.firstName ?: "",
        tickets = uiTickets,
        faqLinkAction = viewModel.onFaqLinkClicked,
        onClickAction = { viewModel.openGoingToSubscreen(fromTicketsScreen = true) },
        openTicketDetailsAction = { },
        translations = buildTicketsScreenTranslations(
            languageService = viewModel.languageService,
            competitionId = viewModel.competitionId,
            tickets = uiTickets
        )
    )
    viewModel.changeToScreen(screen)
}
