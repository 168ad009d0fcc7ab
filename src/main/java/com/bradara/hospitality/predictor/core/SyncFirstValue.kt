/*
 * Stores transform's result in the state only when its text differs, so a change to the selection
 * alone is dropped.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun MutableState<TextFieldValue>.syncFirstValue(transform: (TextFieldValue) -> TextFieldValue) {
    val newValue = transform(value)
    if (newValue.annotatedString.text != value.annotatedString.text) value = newValue
}
