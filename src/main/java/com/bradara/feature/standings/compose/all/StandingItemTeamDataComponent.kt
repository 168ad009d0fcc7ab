/*
 * Draws one standings cell: a text value centred in a square box. The box side is logoPortrait or
 * logoLandscape, chosen by isPortrait. Style and colour default to the theme's body typography and
 * primary text colour, and callers can override them.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.isPortrait
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun StandingItemTeamDataComponent(
    value: String,
    style: TextStyle = UefaTheme.typography.body,
    color: Color = UefaTheme.colors.text.primary
) {
    Box(
        modifier =
            Modifier.size(
                size = if (isPortrait) UefaTheme.sizes.spacing.logoPortrait else UefaTheme.sizes.spacing.logoLandscape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The Box's contentAlignment centres the text node inside the square, while
        // TextAlign.Center centres each line within the text's own width.
        Text(
            text = value,
            color = color,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}
