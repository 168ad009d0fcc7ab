/*
 * Room result pairing a SlotTeam row with the Team whose id matches its team_id, or null.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class SlotTeamWithData(
    @Embedded val slotTeam: SlotTeam,
    @Relation(
        parentColumn = "team_id",
        entityColumn = "id"
    )
    val team: Team?
)
