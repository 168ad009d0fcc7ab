package com.bradara.feature.topscorer

import android.content.Context
import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.StateFlow

/**
 * What the top scorers screen reads from its view model: the screen state and the actions for a
 * player tap, a trophy tap and a share.
 */
interface ITopScorerViewModel {
    val uiState: StateFlow<UIState<TopScorerUiData>>

    val onPlayerClick: (String) -> Unit

    val onTrophyClick: () -> Unit

    val onShareClick: (Context, String) -> Unit
}
