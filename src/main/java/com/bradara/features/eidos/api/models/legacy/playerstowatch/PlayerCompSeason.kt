package com.bradara.features.eidos.api.models.legacy.playerstowatch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifies a player within a competition, season and optional phase.
 */
@Parcelize
data class PlayerCompSeason(
    val playerId: String,
    val competitionId: String,
    val season: String,
    val phase: String?
) : Parcelable {
    /**
     * This empty companion lets extension functions be declared on PlayerCompSeason.Companion.
     */
    companion object
}
