package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.StateFlow

/**
 * The event companion matches tab: loading, the matches of the active city, or an error.
 */
interface IEventCompanionMatchesViewModel {
    val state: StateFlow<UIState<EventCompanionMatchesStateModel>>
}
