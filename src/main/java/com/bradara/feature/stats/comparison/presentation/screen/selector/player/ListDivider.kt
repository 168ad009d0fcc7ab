/*
 * Draws a one-dp horizontal rule, inset by the theme's medium spacing on both sides, in the
 * divider color.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The thin line between two rows of the selector list.
 */
@Composable
fun ListDivider() {
    // copy(alpha) replaces the theme color's alpha with 0.10, whatever its own alpha was.
    Divider(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.medium),
        thickness = 1.dp,
        color = UefaTheme.colors.borders.divider.copy(alpha = 0.10f),
    )
}
