/*
 * Text-change callback that behaves exactly like TextStateSetter: each TextFieldValue is written
 * as-is into its captured state.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class TextStateSetter4(private val textState: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        textState.value = textFieldValue
    }
}
