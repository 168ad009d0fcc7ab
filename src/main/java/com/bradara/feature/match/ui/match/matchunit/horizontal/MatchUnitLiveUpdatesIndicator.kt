/*
 * Draws a pill-shaped live-updates badge: a rounded, surface-coloured row with a 12dp
 * LiveIndicator followed by the caller's label, both centred, with spacing, colours and type style
 * taken from UefaTheme.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MatchUnitLiveUpdatesIndicatorComponent(
    modifier: Modifier = Modifier,
    liveUpdatesLabel: String,
) {
    // The clip comes before the background so the fill is cut to the rounded corners. The padding
    // comes last, so it sits inside the coloured area rather than around it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.corners.cornerRadius))
            .background(
                color = UefaTheme.colors.background.surface,
            )
            .padding(
                horizontal = UefaTheme.sizes.spacings.spacing,
                vertical = 3.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LiveIndicator(
            modifier = Modifier.size(12.dp),
        )
        // The start padding separates the label from the indicator. The extra 1dp bottom padding
        // lifts the text slightly within the vertically centred row.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    start = UefaTheme.sizes.spacings.spacing,
                    bottom = 1.dp,
                ),
            text = liveUpdatesLabel,
            color = UefaTheme.colors.content.text,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.caption,
        )
    }
}
