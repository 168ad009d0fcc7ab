/*
 * A result whose text matches the current text leaves the state untouched, even if its selection
 * differs.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun MutableState<TextFieldValue>.syncSecondValue(transform: (TextFieldValue) -> TextFieldValue) {
    val newValue = transform(value)
    if (newValue.annotatedString.text != value.annotatedString.text) value = newValue
}
