/*
 * Contract between the screen and its view model. The screen calls initialize() with the ranking
 * type first, then observes state for the title and collects getPagingData() for the player cards.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.paging.PagingData
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal interface IDetailedPlayerRankingScreenViewModel {

    val state: MutableStateFlow<UIState<DetailedRankingScreenState>>

    fun getPagingData(): Flow<PagingData<PlayerCard>>

    fun initialize(playerRankingType: CustomPlayerRankingType)
}
