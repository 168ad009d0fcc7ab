/*
 * Draws a full-width, clickable bar for a bracket group that shows either the group's points or,
 * when there are none, a label built from the group name. The outer column only supplies the
 * clipped shape. The inner fixed-height box carries the background and the click handling. Tapping
 * anywhere on the bar calls onClick.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun GroupInfo(
    group: String,
    points: Int?,
    onClick: () -> Unit,
) {
    // Only Resources is kept; it serves the plural lookup in the Text below.
    val context = LocalContext.current.resources

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(
                // Square top corners, keep the theme's rounding at the bottom
                Theme.shapes.m.copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(0.dp)
                )
            )
    ) {
        // The click modifier comes before the padding, so the whole 45dp bar, padding included,
        // responds to taps.
        Box(
            modifier = Modifier
                .background(Theme.colors.elevation.elevation01, RectangleShape)
                .fillMaxWidth()
                .height(45.dp)
                .clickableThemed(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // With points = 3, the count 3 picks the locale's plural form, and both 3 and that
            // word fill gh_bracket_group_points. With points = null, group fills
            // gh_bracket_group_info. A value of 0 is not null, so it still shows as points.
            Text(
                text = points?.let { pts ->
                    context.getQuantityString(R.plurals.gh_bracket_points_block_pts, pts).let { pluralizedPts ->
                        stringResource(R.string.gh_bracket_group_points, pts, pluralizedPts)
                    }
                } ?: stringResource(R.string.gh_bracket_group_info, group),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text01),
                textAlign = TextAlign.Center
            )
        }
    }
}
