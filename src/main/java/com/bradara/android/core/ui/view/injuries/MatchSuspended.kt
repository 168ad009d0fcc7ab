/*
 * Renders a card of suspended players for a match, split into a home column and an away column.
 * MatchSuspended turns each team's colour string into a Compose Color, then passes it to Suspended
 * once per player name. Suspended lays out a Jersey icon beside the name. Jersey tints the shirt
 * drawable with that team colour and draws the sleeve drawable over it.
 */
package com.bradara.android.core.ui.view.injuries

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Stacks two equally sized drawables in a top-start Box, so the sleeve layer lines up exactly over
 * the tinted shirt body.
 */
@Composable
fun Jersey(color: Color) {
    Row(
        modifier = Modifier
            .padding(bottom = UefaTheme.sizes.spacing.medium),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // SrcIn keeps the drawable's alpha and replaces its colour, so only the jersey's
            // opaque pixels take the team colour and the transparent background stays clear.
            Image(
                painter = drawablePainter(data = R.drawable.ic_lineup_jersey),
                modifier = Modifier
                    .width(28.dp)
                    .height(26.dp),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                colorFilter = ColorFilter.tint(color, blendMode = BlendMode.SrcIn)
            )

            // Drawn second with no colour filter, so the sleeves keep their own colours on top of
            // the tinted body.
            Image(
                painter = drawablePainter(data = R.drawable.ic_lineup_jersey_sleeves),
                modifier = Modifier
                    .width(28.dp)
                    .height(26.dp),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }
    }
}

/**
 * android.graphics.Color.parseColor throws IllegalArgumentException for a string it cannot parse,
 * so each colour must be a format it accepts, for example "#RRGGBB". An empty name list leaves
 * that team's column empty, while the headline still shows.
 */
@Composable
fun MatchSuspended(
    homeColor: String,
    homePlayerNames: List<String>,
    awayColor: String,
    awayPlayerNames: List<String>
) {
    // Team colors are parsed again only when their colour string changes
    val homeJerseyColor = remember(homeColor) { Color(color = android.graphics.Color.parseColor(homeColor)) }
    val awayJerseyColor = remember(awayColor) { Color(color = android.graphics.Color.parseColor(awayColor)) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(color = UefaTheme.colors.background.surface, shape = RectangleShape)
            .padding(
                start = UefaTheme.sizes.spacing.large,
                end = UefaTheme.sizes.spacing.large,
                bottom = UefaTheme.sizes.spacing.large
            )

    ) {
        Text(
            text = stringResource(id = R.string.core_lib_injuries_card_suspended),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.headline
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))

        Row(verticalAlignment = Alignment.Top) {
            // Both columns use weight 1f, so each gets half the row's width whatever the name
            // lengths are. On a 300 dp row, each column gets 150 dp before the away column's
            // padding.
            Column(modifier = Modifier.weight(weight = 1f, fill = true), horizontalAlignment = Alignment.Start) {
                for (player in homePlayerNames) {
                    Suspended(name = player, color = homeJerseyColor)
                }
            }

            // The start padding is applied after the weight, so the gap comes out of the away
            // column's half rather than widening the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(start = UefaTheme.sizes.spacing.medium)
            ) {

                for (player in awayPlayerNames) {
                    Suspended(name = player, color = awayJerseyColor)
                }
            }
        }
    }
}

/**
 * Shows one player as a jersey in the given team colour, followed by the name.
 */
@Composable
fun Suspended(
    name: String,
    color: Color
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.medium)
    ) {
        Jersey(
            color = color
        )

        // Keeps the name text from touching the jersey icon.
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))

        Text(
            text = name,
            color = UefaTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            style = UefaTheme.typography.body
        )
    }
}
