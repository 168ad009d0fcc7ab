/*
 * Callback that writes false into the captured boolean state every time it runs.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState

private class SetEnabledFalse(private val enabledState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        enabledState.value = false
    }
}
