package com.bradara.gaminghub.predictor.core.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.theme.themeParams

@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    requestSize: Int? = null,
    tint: Color = Color.Unspecified,
    fallback: Drawable? = null,
    contentDescription: String? = null,
) {
    // The fully qualified name calls the shared component, not this function. It sends the game id
    // from themeParams as the user agent info.
    com.bradara.gaminghub.ui.shared.components.RemoteImage(
        url = url,
        modifier = modifier,
        requestSize = requestSize,
        tint = tint,
        fallback = fallback,
        contentDescription = contentDescription,
        userAgentInfo = themeParams().gameId,
    )
}
