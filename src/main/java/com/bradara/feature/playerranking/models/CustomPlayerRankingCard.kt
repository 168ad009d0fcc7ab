/*
 * A ranking-list entry holding a competition's id and code, a favourite-card flag and its custom
 * ranking sections.
 */
package com.bradara.feature.playerranking.models

import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem

data class CustomPlayerRankingCard(
    val competitionId: String,
    val competitionCode: String,
    val showFavouriteCard: Boolean,

    val data: List<CustomPlayerRankingData>
): PlayerRankingItem
