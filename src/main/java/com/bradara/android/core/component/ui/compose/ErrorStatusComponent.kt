/*
 * Shows a full-screen error message centred in white text, choosing the text from an optional
 * HTTP-style error code. A null code, or any code other than 504, falls back to the generic
 * message.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun ErrorStatusComponent(errorCode: Int? = null) {
    // A 504 status is reported as a missing network connection
    val message = when (errorCode) {
        504 -> stringResource(R.string.no_network_connection)
        else -> stringResource(R.string.something_went_wrong_error_message)
    }

    // The box fills its parent so that centre alignment places the text in the middle of the whole
    // screen area, not within a box that only wraps the text.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            text = message,
            modifier = Modifier.align(alignment = Alignment.Center),
            color = Color.White,
            style = UefaTheme.typography.body,
        )
    }
}
