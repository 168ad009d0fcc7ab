package com.bradara.android.videoplayer.ui.compose

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Header view model exposing refreshable state.
 */
interface IVideoHeaderViewModel {
    /**
     * The header's state, as the player reports it.
     */
    val state: MutableStateFlow<VideoStateUiModel>
    fun refresh()
}
