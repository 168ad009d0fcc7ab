/*
 * Writes each changed input text into a shared string state read elsewhere.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.runtime.MutableState

internal class TextInputHandler(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
    }
}
