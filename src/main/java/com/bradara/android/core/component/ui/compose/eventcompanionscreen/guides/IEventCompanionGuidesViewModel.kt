package com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides

import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.StateFlow

/**
 * The event companion guides tab: loading, the guides of the active city, or an error.
 */
interface IEventCompanionGuidesViewModel {
    val stateFlow: StateFlow<UIState<*>>
}
