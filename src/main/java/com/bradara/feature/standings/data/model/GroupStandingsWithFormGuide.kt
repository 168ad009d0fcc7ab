/*
 * Pairs a group's standings with form-guide rows; isLive is computed once at construction as
 * whether status is LIVE.
 */
package com.bradara.feature.standings.data.model

import com.bradara.feature.match.api.model.Group

data class GroupStandingsWithFormGuide(
    val status: GroupStandings.Status,
    val group: Group,
    val items: List<StandingItemWithFormGuide>
) {
    val isLive: Boolean = GroupStandings.Status.LIVE == status
}
