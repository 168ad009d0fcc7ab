/*
 * Renders a side-by-side comparison of several players: a row of tappable player headers, then one
 * rounded statistics row per entry in the model. ThreeFourPlayersComparisonComponent gives each
 * Player an equal share of the available width as its maximum and passes each statistics entry to
 * Stats. Stats highlights the highest non-null values in its row. Player forwards the current
 * Context, player id and competition id to the caller's click handler.
 */
package com.bradara.feature.eidos.ui.components.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel

@Composable
fun Stats(entry: Map.Entry<String, Pair<String?, List<Float?>>>) {
    ConstraintLayout(
        modifier = Modifier,
    ) {
        val (title, stats) = createRefs()
        val statistics = entry.value.second
        // The maximum ignores nulls; if every value is null or the list is empty, it is null and
        // nothing is highlighted. Ties are all highlighted: [3, 5, 5] bolds both 5s.
        val bestValue = statistics.filterNotNull().maxOrNull()

        Row(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(UefaTheme.sizes.cornerRadius.large)
                )
                .background(
                    UefaTheme.colors.neutral.surface
                )
                .height(57.dp)
                .padding(horizontal = UefaTheme.sizes.spacing.xl)
                .constrainAs(stats) {
                    // The title chip overlaps the top edge of the statistics row.
                    top.linkTo(title.top, 16.dp)
                    // Linking both horizontal edges to the parent centres the row within the
                    // layout.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first value sits at the start, the last at the end, and any values between are
            // spread evenly. A single value gets no spacer and stays at the start.
            statistics.forEachIndexed { index, value ->
                val isBest = value != null && value == bestValue
                val style = if (isBest) UefaTheme.typography.bodyBold else UefaTheme.typography.body
                val color = if (isBest) UefaTheme.colors.brand.primary else UefaTheme.colors.neutral.secondary
                Text(
                    modifier = Modifier.wrapContentWidth(),
                    text = ComparisonHelper.formatStatValue(value),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = style,
                )
                // Spacers go only between values, so with n values there are n - 1 equal-weight
                // gaps sharing the leftover width.
                if (index != statistics.lastIndex) {
                    Spacer(modifier = Modifier.weight(1f, true))
                }
            }
        }

        // The title is placed after the row, so it is drawn on top of it where the two overlap.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.small))
                .height(UefaTheme.sizes.spacing.large)
                .background(UefaTheme.colors.container.secondary)
                .padding(vertical = UefaTheme.sizes.spacing.xxs, horizontal = UefaTheme.sizes.spacing.xs)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Like the row, the chip is centred horizontally. Its label falls back to
                    // empty text when the entry's first value is null.
                    end.linkTo(parent.end)
                },
            text = entry.value.first.orEmpty(),
            color = UefaTheme.colors.neutral.secondary,
            style = UefaTheme.typography.caption,
        )
    }

}

@Composable
fun ThreeFourPlayersComparisonComponent(
    model: PlayerStatisticComparisonModel,
    onPlayerClick: (Context, String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxWithConstraints(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.small)) {
            // This width is measured inside the horizontal padding, so the per-player caps below
            // add up to at most the padded width.
            val maxWidth = this.maxWidth
            Row {
                // Each player may take at most maxWidth divided by the player count, for example
                // 360dp / 3 = 120dp. The weighted spacers take the remaining space. With no
                // players the loop body never runs, so nothing is divided by zero.
                model.players.forEachIndexed { index, player ->
                    Player(
                        modifier = Modifier.widthIn(0.dp, maxWidth / model.players.size),
                        player = player,
                        onClick = onPlayerClick
                    )
                    if (index != model.players.lastIndex) {
                        Spacer(modifier = Modifier.weight(1f, true))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        // The statistics appear in the map's iteration order, with each row followed by a small
        // gap.
        model.statistics.forEach { entry ->
            Stats(
                entry = entry as Map.Entry<String, Pair<String?, List<Float?>>>
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        }
    }
}

@Composable
fun Player(
    modifier: Modifier,
    player: PlayerData,
    onClick: (Context, String, String) -> Unit
) {
    // The Context is read during composition because the clickable lambda cannot read composition
    // locals itself; the captured value is passed on each tap.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .clickable {
                onClick(
                    context,
                    player.playerId,
                    player.competitionId
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerWithTeamLogo(player = player)
        // The name is centred under the logo and limited to two lines so long names cannot push
        // the header taller.
        Text(
            modifier = Modifier
                .wrapContentWidth(),
            text = player.localizedName,
            color = UefaTheme.colors.neutral.primary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = UefaTheme.typography.label,
        )
    }
}
