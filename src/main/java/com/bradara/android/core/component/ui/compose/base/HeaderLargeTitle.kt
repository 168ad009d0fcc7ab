/*
 * Renders a title string in the theme's headline style and primary foreground color, padded on
 * every side by the medium theme spacing.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HeaderLargeTitle(modifier : Modifier = Modifier, title: String) {
    // Padding is chained after the caller's modifier, so any background or border the caller
    // supplies also covers the padded area.
    Text(
        text = title, modifier = modifier
            .padding(UefaTheme.sizes.spacing.medium),
        color = UefaTheme.colors.foreground.primary,
        style = UefaTheme.typography.headline
    )
}
