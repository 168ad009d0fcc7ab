package com.bradara.android.videoplayer.ui.compose

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Header view model exposing refreshable state.
 */
interface IVideoHeaderViewModel {
    /**
     * Star-projected, so callers can only read values as Any?.
     */
    val state: MutableStateFlow<*>
    fun refresh()
}
