/*
 * Renders a dialog body that collects a short text entry and passes it to an action supplied by
 * the caller. The data argument is cast to LeagueActionData. Its title, hint and button resources
 * fill the layout, and its onClick receives the typed text together with close, so the action
 * decides whether to dismiss. On first composition the screen is tracked and focus moves to the
 * field. Both the button and the keyboard Done action submit only once the text has at least three
 * characters.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.util.imePaddingGaming
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueAction(
    data: Any?,
    close: () -> Unit
) {
    // The cast throws at runtime if data is null or any other type, so callers must always pass
    // LeagueActionData.
    val dialogData = data as LeagueActionData
    val titleRes = dialogData.title
    val hintRes = dialogData.hint
    val buttonTextRes = dialogData.button
    val screen = dialogData.screen
    val onClick = dialogData.onClick

    val context = LocalContext.current
    val params = themeParams()
    val hint = stringResource(hintRes)
    val focusRequester = remember { FocusRequester() }
    // This single focus flag drives both the hint swap and the text and divider colours below.
    var isFocused by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("") }

    // Keying on Unit runs this once when the dialog enters composition, so typing and recomposing
    // never re-track the screen or re-grab focus.
    LaunchedEffect(Unit) {
        trackScreen(context, params, screen)
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .imePaddingGaming()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = stringResource(titleRes),
            style = Theme.typography.XLM
        )

        Spacer(modifier = Modifier.height(28.dp))

        // The focusRequester modifier must stay attached to this field, because the effect above
        // calls requestFocus on that requester.
        BasicTextField(
            // The hint is shown as the field's value while it is unfocused and empty
            value = if (isFocused || text.isNotEmpty()) text else hint,
            onValueChange = { text = it },
            modifier = Modifier
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged { f -> isFocused = f.isFocused },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { if (text.length >= 3) onClick(text, close) }),
            textStyle = Theme.typography.LM.copy(
                color = if (isFocused) Theme.colors.neutral.text01 else Theme.colors.neutral.text02
            ),
            cursorBrush = SolidColor(Theme.colors.base.primary),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.padding(bottom = 8.dp)) {
                    innerTextField()
                    // The divider is aligned to the bottom of the Box and then shifted 8dp down,
                    // so it sits in the Box's bottom padding just under the text.
                    Divider(
                        color = if (isFocused) Theme.colors.neutral.ui01 else Theme.colors.neutral.ui02,
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .offset(y = 8.dp)
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(42.dp))

        // The rule matches the Done action. "ab" keeps the button disabled and "abc" enables it.
        // Spaces count, because the raw text is measured.
        ButtonSolid(
            text = buttonTextRes,
            disabled = text.length < 3,
            onClick = { onClick(text, close) }
        )
    }
}
