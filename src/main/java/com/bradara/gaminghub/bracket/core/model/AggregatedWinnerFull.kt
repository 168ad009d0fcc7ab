package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * An aggregated winner with its team; team is null when no team row matches (or no team won yet).
 */
data class AggregatedWinnerFull(
    @Embedded val aggregatedWinner: AggregatedWinner,
    @Relation(parentColumn = "team_id", entityColumn = "id")
    val team: Team?
)
