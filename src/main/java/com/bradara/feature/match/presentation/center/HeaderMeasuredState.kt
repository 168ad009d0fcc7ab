/*
 * Supplies a fresh observable Boolean state starting at false on every call, for state
 * initializers.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HeaderMeasuredState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
