/*
 * Room result loading a Slot with rules targeting its id and slot teams whose slot_id matches,
 * each with its team.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class SlotWithData(
    @Embedded val slot: Slot,
    @Relation(
        parentColumn = "id",
        entityColumn = "target"
    )
    val rules: List<TransferRule>?,
    @Relation(
        parentColumn = "id",
        entityColumn = "slot_id",
        entity = SlotTeam::class
    )
    val teams: List<SlotTeamWithData>?
)
