/*
 * Contract for the videos view model: a mutable, observable UI state plus a load call for one
 * competition.
 */
package com.bradara.feature.playerranking.subscreens.videos

import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IVideosViewModel {

    val state: MutableStateFlow<UIState<PlayerRankingVideosScreenState>>

    fun loadVideos(competitionId: String)

}
