/*
 * Room query result that pairs one embedded Phase with the SlotWithData rows whose phase_id equals
 * that phase's id.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PhaseWithSlots(
    @Embedded
    val phase: Phase,
    @Relation(
        parentColumn = "id",
        entityColumn = "phase_id",
        entity = Slot::class
    )
    val slots: List<SlotWithData>?
)
