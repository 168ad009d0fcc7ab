/*
 * Marks the shared edit state Done on a successful result; a failure leaves the state unchanged.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.runtime.MutableState

internal class EditStateCallback(
    private val editState: MutableState<EditActionState>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            editState.value = EditActionState.Done
        }
    }
}
