/*
 * Builds a match-unit footer with two rows handed as slots to FooterContainer: the match date
 * centred across the full width in the secondary colour, then a caller-supplied label drawn as a
 * small badge.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.FooterContainer

/**
 * The badge text comes from the linupsLabel argument, not from data. Only data.matchDate.text is
 * read from LineupsFooterData.
 */
@Composable
fun LineupsFooterComponent(
    data: LineupsFooterData,
    linupsLabel: String
) {
    // In the badge modifier, wrapContentWidth makes the badge fit its text. Clip comes before
    // background so the fill takes the rounded shape. Padding comes after background, so the small
    // start and end spacing sits inside the coloured area, and top padding is zero.
    FooterContainer(
        firstRow = {
            Text(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                text = data.matchDate.text,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.footer,
                textAlign = TextAlign.Center
            )
        },
        secondRow = {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(UefaTheme.sizes.corners.base))
                    .background(UefaTheme.colors.background.badge)
                    .padding(
                        start = UefaTheme.sizes.spacing.small,
                        end = UefaTheme.sizes.spacing.small,
                        top = 0.dp
                    ),
                text = linupsLabel,
                color = UefaTheme.colors.text.label,
                style = UefaTheme.typography.badge,
                textAlign = TextAlign.Center
            )
        },
    )
}
