/*
 * Holds what a player ranking card shows: player and team identity, club logo, position, points,
 * rank text with its movement indicator, and optional reason-for-rank text. Nested types group
 * competition-season pairs and the reason's parts.
 */
package com.bradara.feature.playerranking.ui.card.data

import com.bradara.android.core.component.ui.compose.player.RankIndicator
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.PositionData

data class PlayerCardData(
    val playerId: String,
    val teamId: String,
    val teamName: String,
    val playerDetailParams: List<CompSeasonData>,
    val imageUrl: String,
    val shortName: String,
    val playerClubLogoData: ClubLogoData,
    val position: String,
    val primaryPosition: PositionData.Position?,
    val points: Int,
    val reasonOfRank: ReasonOfRankTextData?,
    val rankValue: String,
    val rankIndicator: RankIndicator?,
    val showFastRaiser: Boolean,
) {
    /**
     * One competition id with an optional season, as listed in playerDetailParams.
     */
    data class CompSeasonData(
        val competitionId: String,
        val season: String?,
    )

    data class ReasonOfRankTextData(
        val prefixText: String?,
        val listStatsInfo: List<String>,
    )
}
