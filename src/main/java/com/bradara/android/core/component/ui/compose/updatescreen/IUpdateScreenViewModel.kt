package com.bradara.android.core.component.ui.compose.updatescreen

import kotlinx.coroutines.flow.StateFlow

/**
 * What the update screen shows comes from this state.
 */
interface IUpdateScreenViewModel {
    val state: StateFlow<UpdateScreenStateModel>
}
