/*
 * Offers the shared RemoteImage with the same parameters, but fills userAgentInfo from the current
 * theme's gameId so callers here never pass it. The inner call resolves to the shared overload
 * because of that extra argument, so it is not recursive.
 */
package com.bradara.gaminghub.bracket.core.ui

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.ui.shared.components.RemoteImage

/**
 * gameId is read from themeParams() on each composition rather than stored.
 */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    resolveSize: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Drawable? = null,
    contentDescription: String? = null,
) {
    // Delegates to the shared component, scoped to the current game
    RemoteImage(
        url = url,
        modifier = modifier,
        resolveSize = resolveSize,
        contentScale = contentScale,
        placeholder = placeholder,
        contentDescription = contentDescription,
        userAgentInfo = themeParams().gameId,
    )
}
