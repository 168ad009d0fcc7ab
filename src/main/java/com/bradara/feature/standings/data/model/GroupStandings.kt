package com.bradara.feature.standings.data.model

import com.bradara.feature.match.api.model.Group
import com.squareup.moshi.JsonClass

/**
 * The standings of one group as the standings API gives them: its status, the group and the rows.
 */
@JsonClass(generateAdapter = true)
data class GroupStandings(
    val status: Status,
    val group: Group,
    val items: List<StandingItem>
) {
    /** Whether the group's standings are still changing with a match being played. */
    val isLive: Boolean
        get() = Status.LIVE == status

    enum class Status { LIVE, OFFICIAL, FINISHED }
}
