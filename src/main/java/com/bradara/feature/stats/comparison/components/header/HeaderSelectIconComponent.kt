/*
 * Shows a slot's status icon: a plus tinted with the theme's primary color when selected,
 * otherwise a renew drawable tinted with the secondary color.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun HeaderSelectIconComponent(modifier: Modifier, selected: Boolean) {
    if (selected) {
        // Both branches pass a null content description, so accessibility services treat the icon
        // as decorative.
        Icon(
            modifier = modifier,
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            tint = UefaTheme.colors.primary
        )
    } else {
        // The drawable is loaded through a Coil image request built with the current context.
        Icon(
            modifier = modifier,
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.ic_renew)
                    .build()
            ),
            contentDescription = null,
            tint = UefaTheme.colors.secondary
        )
    }
}
