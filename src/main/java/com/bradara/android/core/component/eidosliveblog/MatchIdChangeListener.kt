package com.bradara.android.core.component.eidosliveblog

import androidx.compose.runtime.MutableState

/**
 * Stores each edit verbatim; trimming only happens when Confirm is pressed.
 */
class MatchIdChangeListener(private val state: MutableState<String>):(String)->Unit {
    override fun invoke(text: String) {
        // При изменении текста вводим его в State
        state.value = text
    }
}
