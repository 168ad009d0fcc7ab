/*
 * Room result pairing one embedded MostPopularPrediction with its matching Team row.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class MPPWithTeam(
    @Embedded val mpp: MostPopularPrediction,
    @Relation(parentColumn = "team_id", entityColumn = "id")
    val team: Team?
)
