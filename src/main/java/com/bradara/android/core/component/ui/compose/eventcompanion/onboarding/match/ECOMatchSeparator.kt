/*
 * Draws a spaced dash in the theme's primary body text style, for placing between two team entries
 * of a match.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ECOMatchSeparator() {
    Text(
        text = " - ",
        color = UefaTheme.colors.content.primary,
        style = UefaTheme.typography.body,
    )
}
