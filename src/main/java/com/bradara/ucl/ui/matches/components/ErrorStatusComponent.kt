/*
 * Renders an error message centred in a full-size Box, choosing its text from the given throwable.
 */
package com.bradara.ucl.ui.matches.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.ucl.R
import retrofit2.HttpException

@Composable
fun ErrorStatusComponent(
    throwable: Throwable? = null
) {
    // Only an HttpException with code 504 shows the no-network string. Null, any other throwable,
    // or another code such as 500 gets the generic message.
    val message = if  (throwable is HttpException && (throwable as HttpException).code() == 504) {
        stringResource(id = R.string.no_network_connection)
    } else {
        stringResource(R.string.newsletter_subscribing_error_message)
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The text colour is fixed to white rather than taken from the theme.
        Text(
            text = message,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = UefaTheme.typography.m_110_SystemSemi
        )
    }
}
