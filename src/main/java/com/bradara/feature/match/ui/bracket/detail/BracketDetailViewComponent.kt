/*
 * Renders a panel for one knockout round: a small rounded bar at the top, a header row with the
 * round name and a circular close button, then a rounded card holding both legs separated by a
 * thin divider. BracketDetailViewComponent receives both leg models and passes whichever leg is
 * tapped to onMatchSelected, while the close button calls onCloseDialog. The panel keeps no state
 * of its own. Header and CloseButton are private helpers, and SliderIndicator is internal.
 */
package com.bradara.feature.match.ui.bracket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitComponent
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.uel.R

/**
 * The caller's modifier comes first, so the fill, background and padding are added on top of it.
 * The outer column has no top padding, so the top gap comes only from SliderIndicator's own
 * vertical padding.
 */
@Composable
internal fun BracketDetailViewComponent(
    modifier: Modifier = Modifier,
    roundName: String,
    playoffFirstLeg: MatchUnitUiModel,
    playoffSecondLeg: MatchUnitUiModel,
    onMatchSelected: (MatchUnitUiModel) -> Unit,
    onCloseDialog: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = UefaTheme.colors.background.primary)
            .padding(
                start = UefaTheme.sizes.spacing.medium,
                end = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.extraLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SliderIndicator()
        Header(roundName, onCloseDialog)
        // Padding comes before background, so the rounded secondary background is drawn inside the
        // extra-small top and bottom margins, not under them.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    top = UefaTheme.sizes.spacing.extraSmall,
                    bottom = UefaTheme.sizes.spacing.extraSmall,
                )
                .background(color = UefaTheme.colors.background.secondary, shape = RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each click lambda captures its own leg model, so tapping the first row reports
            // playoffFirstLeg and tapping the second reports playoffSecondLeg.
            BracketMatchUnitComponent(data = playoffFirstLeg, onClick = { onMatchSelected(playoffFirstLeg) })
            // This divider sets padding before fillMaxWidth and background, so the 1dp line is
            // inset by the small spacing on both sides. Its colour is the secondary content colour
            // at 10% alpha.
            Spacer(
                modifier =
                Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.small)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = UefaTheme.colors.content.secondary.copy(alpha = 0.1f)),
            )
            BracketMatchUnitComponent(data = playoffSecondLeg, onClick = { onMatchSelected(playoffSecondLeg) })
        }
    }
}

/**
 * A circular button sized to the large spacing token, with an icon sized to the medium token
 * centred inside it. Clip comes before clickable, so the press indication stays within the circle.
 */
@Composable
private fun CloseButton(
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(UefaTheme.sizes.spacing.large)
            .clip(CircleShape)
            .background(UefaTheme.colors.background.secondary)
            .clickable { onClose() },
    ) {
        Icon(
            painter = drawablePainter(R.drawable.ic_close_button),
            contentDescription = "Close Button",
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .size(UefaTheme.sizes.spacing.medium),
            tint = UefaTheme.colors.content.icon
        )
    }
}

/**
 * A fixed 44dp row. The title has weight 1f, so it fills whatever width the close button leaves,
 * which keeps the button at the end of the row.
 */
@Composable
private fun Header(
    roundName: String,
    onCloseDialog: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = roundName,
            style = UefaTheme.typography.title,
            color = UefaTheme.colors.content.primary,
            modifier = Modifier.weight(1f)
        )
        CloseButton(onCloseDialog)
    }
}

/**
 * A 36 by 5 dp bar. Its 2.5dp corner radius is half the height, so both ends are fully rounded.
 */
@Composable
internal fun SliderIndicator() {
    Box(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.extraSmall)
            .width(36.dp)
            .height(5.dp)
            .background(color = UefaTheme.colors.background.secondary, shape = RoundedCornerShape(2.5.dp))
    )
}
