/*
 * Copies each focus change into a shared boolean state, so its readers recompose when focus is
 * gained or lost.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateHandler(
    private val isFocusedState: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        isFocusedState.value = focusState.isFocused
    }
}
