package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.runtime.MutableState

internal class EditActionHandler(
    private val edit: () -> Unit,
    private val editState: MutableState<EditActionState>
) : Function0<Unit> {
    /**
     * Any state other than Normal or Edit makes a press do nothing.
     */
    override fun invoke() {
        // First press switches to edit mode, the next one applies the edit
        when (editState.value) {
            EditActionState.Normal -> editState.value = EditActionState.Edit
            EditActionState.Edit -> edit()
            else -> {}
        }
    }
}
