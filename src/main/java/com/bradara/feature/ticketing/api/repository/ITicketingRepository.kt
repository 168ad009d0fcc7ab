/*
 * Declares the source of every section of one event's ticketing page. Each section has its own
 * call keyed by the event id, so callers can fetch the sections on their own or side by side.
 */
package com.bradara.feature.ticketing.api.repository

import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.bradara.feature.ticketing.api.model.BuyOfficialTicketsModel
import com.bradara.feature.ticketing.api.model.KeyStepsModel
import com.bradara.feature.ticketing.api.model.SelectYourTeamModel
import com.bradara.feature.ticketing.api.model.TicketingArticleFaqsModel
import com.bradara.feature.ticketing.api.model.TicketingArticlesModel

/**
 * The sections of the ticketing page of an event (competition); null means the section is not
 * available.
 */
interface ITicketingRepository {
    /**
     * This is the only call that does not suspend and the only one whose event id cannot be null,
     * so it can be read inline while the suspend sections load.
     */
    fun getTicketCategoriesLink(eventId: String): String?

    suspend fun getFaqs(eventId: String?): TicketingArticleFaqsModel?

    suspend fun getKeySteps(eventId: String?): KeyStepsModel?

    suspend fun getHowCanIGetTicketSection(eventId: String?): TicketingArticlesModel?

    suspend fun getBuyOfficialTickets(eventId: String?): BuyOfficialTicketsModel?

    suspend fun getHeaderContent(eventId: String?): ArticleHeaderModel?

    suspend fun getGoodToKnowSection(eventId: String?): TicketingArticlesModel?

    suspend fun getTeamsQualifiedForTournament(eventId: String?): SelectYourTeamModel?
}
