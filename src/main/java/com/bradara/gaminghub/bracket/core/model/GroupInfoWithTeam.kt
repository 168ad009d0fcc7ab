package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A row of a group's table or ranking with its team (null when the team isn't stored).
 */
data class GroupInfoWithTeam(
    @Embedded val info: GroupInfoItem,
    @Relation(parentColumn = "team_id", entityColumn = "id")
    val team: Team?
)
