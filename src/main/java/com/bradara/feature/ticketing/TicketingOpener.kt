package com.bradara.feature.ticketing

/**
 * Opens the ticketing page of a competition.
 */
interface TicketingOpener {
    fun open(competitionId: String)
}
