/*
 * Standings rows and status without a group, as returned by the invitee group query.
 */
package com.bradara.android.core.api.standings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteeFakeGroupStandings(
    val status: GroupStandings.Status,
    val items: List<StandingItem>
)
