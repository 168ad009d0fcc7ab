/*
 * Callback that writes true into the captured boolean state every time it runs.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState

private class SetEnabledTrue(private val enabledState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        enabledState.value = true
    }
}
