/*
 * Minimal BaseTicket with non-null spectator tags and no seat details.
 */
package com.bradara.android.core.api.ticket.model

data class FakeTicket(
    override val id: String,
    override val matchId: String,
    override val spectatorsTags: List<String>,
) : BaseTicket()
