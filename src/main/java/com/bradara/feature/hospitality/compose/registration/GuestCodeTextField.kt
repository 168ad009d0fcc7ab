/*
 * Renders a single-line access-code input with a tinted leading icon and a helper message beneath
 * it, and both turn to the negative status colour when isError is true. The typed text lives in
 * saveable local state. Each edit updates that state first and then forwards the same string to
 * onAccessCodeInputChange. When the composable first enters composition, the field requests focus
 * only if the remembered text differs from the accessCode argument.
 */
package com.bradara.feature.hospitality.compose.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun GuestCodeTextField(
    accessCode: String?,
    isError: Boolean,
    onAccessCodeInputChange: (String) -> Unit,
) {
    // Seeded from accessCode only when the state is first created, so later changes to that
    // argument do not replace the text. rememberSaveable also restores typed text when the
    // composable is recreated with saved state. A null code starts as the empty string.
    val inputText = rememberSaveable { mutableStateOf(accessCode ?: "") }
    // Attached to the TextField through the focusRequester modifier, and requestFocus is called
    // from LaunchedEffect so that it runs after composition has applied that modifier.
    val focusRequester = remember { FocusRequester() }

    val itemColors = UefaTheme.colors
    val itemSizes = UefaTheme.sizes
    val itemTypography = UefaTheme.typography

    val transparent = Color.Transparent

    // Cursor, placeholder and unfocused indicator are transparent. As a result, an underline is
    // drawn only on focus (accent) or on error (negative status), and the cursor is never visible.
    val codeTextFieldColors = TextFieldDefaults.textFieldColors(
        cursorColor = transparent,
        textColor = itemColors.text.primary,
        focusedIndicatorColor = itemColors.accent.primary,
        focusedLabelColor = itemColors.text.secondary,
        disabledIndicatorColor = transparent,
        errorIndicatorColor = itemColors.status.negative,
        unfocusedLabelColor = itemColors.text.secondary,
        disabledLabelColor = itemColors.text.secondary,
        placeholderColor = transparent,
        errorLabelColor = itemColors.text.secondary,
        errorCursorColor = transparent,
        unfocusedIndicatorColor = transparent,
    )

    // The helper text and its colour both follow isError: the error message in the negative status
    // colour, otherwise the normal info message in secondary text colour.
    val codeInfoMessage = stringResource(
        if (isError) {
            R.string.hospitality_registration_code_error_info_message
        } else {
            R.string.hospitality_registration_code_info_message
        },
    )
    val infoMessageColor = if (isError) itemColors.status.negative else itemColors.text.secondary

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Controlled by inputText, not by accessCode. Local state is set before the callback, so
        // the field redraws with the new text even if the parent ignores it. isError also switches
        // the indicator to errorIndicatorColor.
        TextField(
            value = inputText.value,
            onValueChange = {
                inputText.value = it
                onAccessCodeInputChange(it)
            },
            label = {
                Text(
                    text = stringResource(R.string.hospitality_registration_access_code_hint),
                    color = if (isError) itemColors.status.negative else itemColors.text.primary,
                    style = itemTypography.body,
                )
            },
            leadingIcon = {
                Image(
                    painter = rememberAsyncImagePainter(model = R.drawable.ic_passes),
                    modifier = Modifier
                        .padding(all = itemSizes.spacing.small)
                        .size(itemSizes.spacing.large),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(itemColors.text.tint, blendMode = BlendMode.SrcIn),
                )
            },
            isError = isError,
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .background(itemColors.background.primary)
                .focusRequester(focusRequester),
            colors = codeTextFieldColors,
        )
        // Start padding of medium spacing offsets the message from the column's leading edge.
        Text(
            text = codeInfoMessage,
            modifier = Modifier.padding(start = itemSizes.spacing.medium),
            color = infoMessageColor,
            style = itemTypography.body,
        )
    }

    // Keyed on Unit, so it runs once each time this composable enters composition and does not run
    // again on recomposition.
    LaunchedEffect(key1 = Unit) {
        // Compares the nullable argument with the non-null state. With a null accessCode, null
        // differs from the starting text, so focus is requested. With accessCode "AB" and restored
        // text "ABC", focus is also requested. When both are "AB", nothing happens.
        if (accessCode != inputText.value) {
            focusRequester.requestFocus()
        }
    }
}
