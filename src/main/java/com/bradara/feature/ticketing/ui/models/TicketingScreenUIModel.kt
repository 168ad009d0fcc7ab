/*
 * Gathers a ticketing screen's sections, ticket categories link and competition identifiers into
 * one immutable value.
 */
package com.bradara.feature.ticketing.ui.models

/**
 * Every property is nullable, so any section may be absent.
 */
data class TicketingScreenUIModel(
    val articleHeaderUIModel: ArticleHeaderUIModel?,
    val goodToKnowCarrousel: TicketingArticleCarouselUIModel?,
    val howCanIGetTicketsCarrousel: TicketingArticleCarouselUIModel?,
    val yourTeams: SelectYourTeamUIModel?,
    val keySteps: KeyStepsUIModel?,
    val ticketCategoriesUrl: String?,
    val buyOfficialTickets: BuyOfficialTicketsUIModel?,
    val ticketingFAQs: TicketingArticleFaqsUIModel?,
    val competitionTrackingName: String?,
    val competitionId: String?
)
