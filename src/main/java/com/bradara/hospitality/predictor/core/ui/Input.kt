/*
 * Draws one square numeric text cell whose value, focus and neighbours are all driven by the
 * caller, suited to a row of cells that together form one entry. Focus state is kept locally and
 * restyles the text, border and background, and gaining focus also asks the caller to select the
 * whole text. Keyboard navigation is handed to the caller: Backspace on a blank cell calls
 * focusPrev, the IME Next action calls focusNext, and the last cell offers Done, which clears
 * focus entirely.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.util.isTextBlank

/**
 * Holds no text of its own: every edit, including the select-all on focus, goes through onChange,
 * so the caller must pass the new value back in for it to appear.
 */
@Composable
internal fun Input(
    value: TextFieldValue,
    focusPrev: () -> Unit,
    focusNext: () -> Unit,
    onChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    enabled: Boolean,
    isLast: Boolean
) {
    val focusManager = LocalFocusManager.current

    // Remembered across recompositions so that the colours in textStyle and decorationBox follow
    // the focus reported by onFocusChanged.
    val isFocused = remember {
        mutableStateOf(false)
    }

    val textStyle = Theme.typography.XL2B
        .copy(
            color = if (isFocused.value) {
                Theme.colors.neutral.text05
            } else {
                Theme.colors.neutral.text01
            },
            fontFamily = Theme.font,
            baselineShift = BaselineShift(.2f),
            textAlign = TextAlign.Center
        )

    val cursorBrush = SolidColor(Color.Black)

    BasicTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier
            .size(56.dp)
            .focusRequester(focusRequester)
            .onKeyEvent {
                // Moves back to the previous field when deleting from an empty one
                if (it.type == KeyEventType.KeyDown && it.key == Key.Backspace && value.isTextBlank()) {
                    focusPrev()
                }
                // Returning false leaves the key event unconsumed, so Backspace still reaches the
                // text field after focusPrev runs.
                false
            }
            .onFocusChanged {
                isFocused.value = it.isFocused
                if (isFocused.value) {
                    // Selecting the full range makes the next typed character replace the current
                    // text; for example, text "7" gets selection 0 to 1, so typing "3" yields "3"
                    // rather than "73".
                    onChange(value.copy(selection = TextRange(0, value.text.length)))
                }
            },
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = if (isLast) {
                ImeAction.Done
            } else {
                ImeAction.Next
            },
            capitalization = KeyboardCapitalization.None
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
            onNext = {
                focusNext()
            }
        ),
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        visualTransformation = VisualTransformation.None,
        cursorBrush = cursorBrush,
        decorationBox = {
            val borderColor = if (isFocused.value) {
                Theme.colors.base.interaction
            } else {
                Theme.colors.neutral.ui04
            }
            val backgroundColor = if (isFocused.value) {
                Theme.colors.base.primary
            } else {
                Color.Transparent
            }
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .border(
                        width = 3.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(
                            size = 4.dp
                        )
                    )
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(
                            size = 4.dp
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Places the inner text field centred inside the bordered 56 dp box.
                it()
            }
        }
    )
}
