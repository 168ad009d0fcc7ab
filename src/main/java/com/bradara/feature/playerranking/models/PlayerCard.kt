/*
 * Wraps a PlayerCardData so that it can sit in a list of PlayerRankingItem entries.
 */
package com.bradara.feature.playerranking.models

import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData

data class PlayerCard(val data: PlayerCardData) : PlayerRankingItem
