package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

private class ClearField(
    private val focusRequester: FocusRequester,
    private val textState: MutableState<TextFieldValue>
) : () -> Unit {
    /**
     * Calls a() on the requester first, then resets text and selection to empty.
     */
    override fun invoke() {
        focusRequester.a()
        textState.value = TextFieldValue("")
    }
}
