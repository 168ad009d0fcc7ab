/*
 * Loads a PointsPhase row together with the PointsSlot rows whose phase_id_fk equals its id.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PointsPhaseFull(
    @Embedded val phase: PointsPhase,
    @Relation(
        parentColumn = "id",
        entityColumn = "phase_id_fk"
    ) val slots: List<PointsSlot>?,
)
