/*
 * Writes the transformed value only on a text change, so an unchanged text triggers no state
 * write.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun MutableState<TextFieldValue>.syncThirdValue(transform: (TextFieldValue) -> TextFieldValue) {
    val newValue = transform(value)
    if (newValue.annotatedString.text != value.annotatedString.text) value = newValue
}
