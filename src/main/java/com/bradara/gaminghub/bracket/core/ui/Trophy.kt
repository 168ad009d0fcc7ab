/*
 * Draws a trophy with a round badge overlapping its left side that shows the winning team's logo
 * or, when no team is given, a champion placeholder. One scale factor from the requested size
 * shrinks the dimensions of both layers together, so they stay in proportion.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.theme.custom
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
internal fun Trophy(
    size: TrophySize,
    modifier: Modifier = Modifier,
    team: Team? = null,
) {
    // S scales by 0.8, so the trophy image goes from 185dp to 148dp and the badge from 100dp to
    // 80dp; any other size keeps full dimensions.
    val scale = if (size == TrophySize.S) 0.8f else 1.0f
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The trophy is shifted 30dp right of center, and this offset does not scale, leaving room
        // for the badge on the left.
        Box(
            Modifier.offset(30.dp, 0.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(themeDrawables().trophy),
                contentDescription = "",
                modifier = Modifier.size(185.dp * scale),
            )
        }

        // The badge comes after the trophy, so it draws on top; its offset scales too, so at S it
        // moves 42dp left and 6dp up.
        Box(
            Modifier
                .offset((-52.5 * scale).dp, (-7.5 * scale).dp)
                .size(100.dp * scale)
                .background(inverseColor(), CircleShape)
                .border(2.dp, Color(0xffdddddd), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (team != null) {
                RemoteImage(
                    team.images.medium,
                    modifier = Modifier.size(68.dp * scale),
                )
            } else {
                // A null winnerPlaceholder color leaves the placeholder untinted.
                val color =
                    Theme.colors.custom().winnerPlaceholder?.let { ColorFilter.tint(it) }
                Image(
                    painter = painterResource(R.drawable.gh_bracket_placeholder_champion),
                    contentDescription = "",
                    modifier = Modifier.size(41.dp * scale),
                    colorFilter = color,
                )
            }
        }
    }
}
