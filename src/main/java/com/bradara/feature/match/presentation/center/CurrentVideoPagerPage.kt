/*
 * Supplies a fresh observable integer state starting at 0 on every call, for state initializers.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CurrentVideoPagerPage : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
