package com.bradara.android.core.component.ui.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * The dialog text of [annotatedResId] with [formatArgument] put in, the argument set in bold so
 * it stands out (for example the app name in a permission prompt).
 */
@Composable
fun alertDialogAnnotatedString(@StringRes annotatedResId: Int, formatArgument: String): AnnotatedString {
    val text = stringResource(annotatedResId, formatArgument)
    val start = if (formatArgument.isEmpty()) -1 else text.indexOf(formatArgument)
    return buildAnnotatedString {
        append(text)
        if (start >= 0) {
            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + formatArgument.length)
        }
    }
}
