/*
 * Holds the display values for one player card, including the club logo data and a rank value
 * paired with its change direction.
 */
package com.bradara.android.core.component.ui.compose.player

data class PlayerCardData(
    val playerId: String,
    val competitionId: String,
    val imageUrl: String,
    val shortName: String,
    val playerClubLogoData: ClubLogoData,
    val position: String,
    val points: String,
    val summary: String?,
    val rankValue: String,
    val rankIndicator: RankIndicator,
    val showFastRaiser: Boolean,
)
