/*
 * Draws a small circular selection indicator sized from the theme's large spacing: an empty
 * outlined circle when not selected, or a filled accent circle holding a tinted check mark when
 * selected.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun StatsComparisonSelectedItemIconComponent(selected: Boolean) {
    val borderColor = UefaTheme.colors.content.divider
    val backgroundColor = UefaTheme.colors.accent.primary
    // The same circle shape is used for the clip, the border and the background, so the outline
    // and the fill both follow the clipped round edge.
    val shape = CircleShape

    // Unselected items show only an outline, selected ones a filled background
    val modifier = Modifier
        .size(UefaTheme.sizes.spacing.l)
        .clip(shape)
        .conditional(condition = !selected) {
            border(width = 1.dp, color = borderColor, shape = shape)
        }.conditional(condition = selected) {
            background(backgroundColor, shape)
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The check mark appears only in the selected state, so an unselected box stays empty
        // apart from its outline. contentDescription is null, so accessibility services treat the
        // image as decoration.
        if (selected) {
            Image(
                imageVector = Icons.Default.Done,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(UefaTheme.colors.accent.onPrimary),
            )
        }
    }
}
