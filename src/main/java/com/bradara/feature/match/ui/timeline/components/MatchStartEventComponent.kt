/*
 * Draws the timeline entry for the start of the match: a full-size row on the primary background
 * holding a single 16.dp whistle icon. It takes no parameters, so each instance looks the same,
 * and the icon colour follows the theme rather than the drawable.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
internal fun MatchStartEventComponent() {
    // Arrangement.Start and Alignment.Top place the icon in the top-start corner of the space the
    // row fills.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // BlendMode.SrcIn keeps only the drawable's opaque shape and paints it in the theme's icon
        // colour, so the drawable's own colours never show.
        Image(
            painter = drawablePainter(R.drawable.football_time_whistle),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.content.icon, BlendMode.SrcIn),
        )
    }
}
