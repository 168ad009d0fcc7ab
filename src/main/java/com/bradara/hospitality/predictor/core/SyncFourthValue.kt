/*
 * Applies transform to the current value and writes the result back only when its text changes.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun MutableState<TextFieldValue>.syncFourthValue(transform: (TextFieldValue) -> TextFieldValue) {
    val newValue = transform(value)
    if (newValue.annotatedString.text != value.annotatedString.text) value = newValue
}
