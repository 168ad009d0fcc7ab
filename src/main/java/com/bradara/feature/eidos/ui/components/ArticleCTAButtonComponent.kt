/*
 * Shows a full-width outlined button. A tap passes the current Android Context, the button text
 * and the url to onClickLink, which decides how the link is opened.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton

@Composable
fun ArticleCTAButtonComponent(
    modifier: Modifier,
    text: String,
    url: String,
    onClickLink: (Context, String, String) -> Unit,
) {
    val context = LocalContext.current
    OutlinePrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        onClick = { onClickLink(context, text, url) }
    )
}
