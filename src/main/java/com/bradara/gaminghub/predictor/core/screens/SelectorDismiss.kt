/*
 * A () -> Unit callback that sets the shared expanded flag to false on every call.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.runtime.MutableState

private class SelectorDismiss(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
