/*
 * Wraps one player's card data as an item in the ranking list.
 */
package com.bradara.ucl.ui.playerranking.data

import com.bradara.android.core.component.ui.compose.player.PlayerCardData

data class PlayerCard(val data: PlayerCardData) : PlayerRankingItem
