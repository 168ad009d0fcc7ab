package com.bradara.feature.draw

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State is a MutableStateFlow, so holders can also write it.
 */
interface IDrawDetailViewModel {
    val state: MutableStateFlow<DrawDetailViewState>
    fun selectTab(selectedTabIndex: Int)
}
