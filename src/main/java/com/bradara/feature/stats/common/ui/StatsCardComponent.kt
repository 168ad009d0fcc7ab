/*
 * Draws a rounded, fixed-width stats card with a title header, a divider, one row per item and an
 * optional "view all" button at the bottom. Tapping the card or the button calls onCardClick. Each
 * item row is handed onItemClick for player taps and onSelect for team taps through
 * StatsItemComponent. The button label is chosen from the type of the last item in the list.
 */
package com.bradara.feature.stats.common.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.uel.R

/**
 * The lint suppression covers reading screenWidthDp for the default width, which is the screen
 * width in dp minus 80. For example, a 400dp-wide screen gives a 320dp card.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun StatsCardComponent(
    modifier: Modifier = Modifier,
    title: String,
    competitionId: String,
    width: Float = (LocalConfiguration.current.screenWidthDp - 80).toFloat(),
    items: List<StatsCardItemData>,
    backgroundColor: Color = UefaTheme.colors.surface.cardBackground,
    showViewAll: Boolean = true,
    fullWidth: Boolean = true,
    onCardClick: () -> Unit,
    onItemClick: (String, List<Any>) -> Unit = { _, _ -> },
    onSelect: (String) -> Unit = {}
) {
    // Clipping comes before the background so the fill takes the rounded corners. The click
    // handler sits inside the clip.
    Column(
        modifier = if (fullWidth) {
            // The fixed 416dp height leaves spare space that the weighted Spacer takes up, pushing
            // the button to the card's bottom edge. With wrapContentHeight there is no spare
            // space, so the button sits right under the last item.
            modifier.height(416.dp)
        } else {
            modifier.wrapContentHeight()
        }.width(width.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
            .background(backgroundColor)
            .clickable { onCardClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Box(
            modifier = Modifier.height(56.dp)
                .padding(start = UefaTheme.sizes.spacing.medium),
            contentAlignment = Alignment.TopStart
        ) {
            // The title is centred vertically in the 56dp header through its own alignment, which
            // overrides the box's TopStart content alignment.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                color = UefaTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                style = UefaTheme.typography.cardTitle
            )
        }

        // Divider
        Divider(
            color = UefaTheme.colors.content.outline.copy(alpha = 0.1f),
            thickness = 1.dp
        )

        // Items
        items.forEachIndexed { index, item ->
            StatsItemComponent(item, competitionId, onPlayerClick = onItemClick, onTeamClick = onSelect)

            // Add divider between items except for the last one
            if (index != items.lastIndex) {
                // These dividers are inset on both sides, unlike the full-width divider under the
                // header. None is drawn after the last index, so three items get two dividers and
                // a single item gets none.
                Divider(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.medium),
                    color = UefaTheme.colors.content.outline.copy(alpha = 0.1f),
                    thickness = 1.dp
                )
            }
        }

        // View All Button
        Spacer(modifier = Modifier.weight(1f))
        // When showViewAll is true, items must not be empty, because last() throws on an empty
        // list.
        if (showViewAll) {
            // The last item's subtype picks the label. Any other subtype leaves the button with
            // empty text.
            val buttonText = when (items.last()) {
                is StatsCardItemData.Team -> stringResource(id = R.string.stats_hub_view_all_teams)
                is StatsCardItemData.Player -> stringResource(id = R.string.stats_hub_view_all_players)
                else -> ""
            }
            val buttonModifier = Modifier.height(50.dp).fillMaxWidth()

            // Padding is applied only at the start, which lines the button text up with the
            // title's start padding.
            val paddingModifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.medium)

            // The button calls the same onCardClick as the whole card, so both taps lead to the
            // same action.
            CTAComponent(
                modifier = buttonModifier,
                textModifier = paddingModifier,
                ctaText = buttonText,
                onClick = onCardClick
            )
        }
    }
}
