/*
 * Exposes draw detail UI state as a mutable state flow and takes tab selection by index.
 */
package com.bradara.feature.draw

import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IDrawDetailViewModel {
    val state: MutableStateFlow<UIState<DrawDetailViewState>>
    fun selectTab(selectedTabIndex: Int)
}
