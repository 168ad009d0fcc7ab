/*
 * Ticket as the server sends it, parsed by Moshi: only id and matchId are required, and every
 * seat, entrance, group and medium field, plus the tags, may be null.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealTicket(
    override val id: String,
    override val matchId: String,
    val category: String?,
    val block: String?,
    val innerEntrance: String?,
    val outerEntrance: String?,
    val row: String?,
    val seat: String?,
    val subTargetGroup: String?,
    val targetGroup: String?,
    val medium: MediumType?,
    override val spectatorsTags: List<String>?,
) : BaseTicket()
