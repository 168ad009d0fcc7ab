/*
 * Wraps the platform window dialog in a themed card with a centred title, the caller's content
 * below it, and a close button pinned to the top-right corner. The close button, outside taps and
 * back presses all report through the same onDismissRequest. The caller closes the dialog by
 * removing it from composition.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    title: String,
    content: @Composable () -> Unit,
) {
    // This call resolves to androidx.compose.ui.window.Dialog, not recursively to this function,
    // because it passes properties and omits title, which this function requires.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
    ) {
        // Padding comes before background, so the card is inset 24dp from each horizontal edge of
        // the dialog window instead of painting to the edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .background(
                    Theme.colors.elevation.elevation01,
                    Theme.shapes.m,
                ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = Theme.typography.LM,
                    textAlign = TextAlign.Center,
                )
                content()
            }
            // Declared after the Column inside the Box, so it is drawn over the top-right of the
            // title area. The title's 16dp side padding keeps short titles clear of it.
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.gh_predictor_ic_close),
                    contentDescription = "",
                    tint = Theme.colors.neutral.text03,
                )
            }
        }
    }
}
