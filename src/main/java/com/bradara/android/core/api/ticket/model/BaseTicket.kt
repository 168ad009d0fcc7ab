package com.bradara.android.core.api.ticket.model

/**
 * A ticket of the user for a match, real (from the ticket holder service) or fake (made from
 * spectator tags); its spectator tags decide which content the user sees.
 */
abstract class BaseTicket {
    abstract val id: String
    abstract val matchId: String
    abstract val spectatorsTags: List<String>?

    /** The ticket's id under the name the complete tickets read it by. */
    val ticketId: String get() = id
}
