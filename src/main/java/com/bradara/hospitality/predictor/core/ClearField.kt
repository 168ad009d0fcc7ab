package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

private class ClearField(
    private val focusRequester: FocusRequester,
    private val textState: MutableState<TextFieldValue>
) : () -> Unit {
    /**
     * Requests focus on the field first, then resets text and selection to empty.
     */
    override fun invoke() {
        focusRequester.requestFocus()
        textState.value = TextFieldValue("")
    }
}
