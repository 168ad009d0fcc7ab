package com.bradara.feature.eidos.ui.components.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel
import java.util.Locale

@Composable
fun NameAndRole(
    playerData: PlayerData,
    ours: Alignment.Horizontal,
    ourt: TextAlign,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.height(50.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = ours
    ) {
        Text(
            text = playerData.localizedName,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.text.primary,
            textAlign = ourt,
            maxLines = 1,
            style = UefaTheme.typography.playerName
        )
        // The role line is left out entirely when there is no position name.
        playerData.fieldPositionName?.let { position ->
            Text(
                // Lower-cased role with its first letter upper-cased
                text = position
                    .lowercase(Locale.ROOT)
                    .replaceFirstChar {
                        // Locale.ROOT keeps casing the same whatever the device language is.
                        it.uppercase(Locale.ROOT)
                    }
,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.playerRole
            )
        }
    }
}

@Composable
fun Players(
    first: PlayerData,
    second: PlayerData,
    onClick: (context: Context, id: String, competitionId: String) -> Unit
) {
    // Read here because the clickable lambdas below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    Box(
        modifier = Modifier.wrapContentHeight().fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .clickable {
                    onClick(
                        context,
                        first.playerId,
                        first.competitionId
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PlayerWithTeamLogo(player = first)
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.itemGap))
            NameAndRole(
                playerData = first,
                ours = Alignment.Start,
                ourt = TextAlign.Start
            )
        }
        // The first row keeps the Box's default top-start place. This row is pushed to the right
        // half.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterEnd)
                .clickable {
                    onClick(
                        context,
                        second.playerId,
                        second.competitionId
                    )
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
            ) {
                NameAndRole(
                    playerData = second,
                    ours = Alignment.End,
                    ourt = TextAlign.End,
                    modifier = Modifier
                        .width(maxWidth - 50.dp - UefaTheme.sizes.spacing.itemGap)
                        .align(Alignment.CenterStart)
                )
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.itemGap))
                PlayerWithTeamLogo(modifier = Modifier.align(Alignment.CenterEnd), player = second)
            }
        }
    }
}

@Composable
fun Stats(v: Map.Entry<String, Pair<String?, List<Float>>>) {
    // Throws NoSuchElementException on an empty list. With one element, first and last are the
    // same value, so both sides show it.
    val firstStat = v.value.second.first()
    val secondStat = v.value.second.last()
    // A missing category shows as an empty centre label rather than being skipped.
    val category = v.value.first ?: ""
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = UefaTheme.sizes.spacing.rowPadding,
                bottom = UefaTheme.sizes.spacing.sectionGap
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = UefaTheme.colors.text.primary,
            text = ComparisonHelper.formatStatValue(firstStat),
            style = UefaTheme.typography.statValue
        )
        // The weight lets the label take all the space between the two values, which pins the
        // second value to the end.
        Text(
            modifier = Modifier.weight(1f),
            text = category,
            color = UefaTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.statLabel
        )
        Text(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = UefaTheme.colors.text.primary,
            text = ComparisonHelper.formatStatValue(secondStat),
            style = UefaTheme.typography.statValue
        )
    }
    // The bar uses the raw floats, not the formatted text shown above.
    TwoStatsBar(
        homeValue = firstStat,
        awayValue = secondStat,
        animate = true
    )
}

@Composable
fun TwoPlayerComparisonComponent(
    model: PlayerStatisticComparisonModel,
    onPlayerClick: (context: Context, id: String, competitionId: String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Throws on an empty player list. With a single player, both halves show and open that
        // same player.
        Players(model.players.first(), model.players.last(), onPlayerClick)
        Spacer(
            modifier = Modifier.height(UefaTheme.sizes.spacing.sectionGap)
        )
        // Rows follow the map's own iteration order.
        model.statistics.entries.forEach {
            Stats(it)
            Spacer(
                modifier = Modifier.height(UefaTheme.sizes.spacing.rowGap)
            )
        }
    }
}

@Composable
fun TwoStatsBar(homeValue: Float?, awayValue: Float?, animate: Boolean = false) {
    // Each bar takes its value's share of the combined total
    val sum = listOfNotNull(homeValue, awayValue).sum()
    // Each side gets its share of the sum. For example, 3 and 1 give 0.75 and 0.25. When a value
    // is null, or the sum is zero, that side gets 0. A lone non-zero value gets 1.
    val first = if (homeValue != null && sum != 0f) {
        homeValue.div(sum)
    } else 0f
    val second = if (awayValue != null && sum != 0f) {
        awayValue.div(sum)
    } else 0f
    val shouldAnimate = animate
    com.bradara.android.core.component.ui.compose.bars.BarsComponent(
        listBarItem = listOf(
            BarItem(percentage = first, color = UefaTheme.colors.bar.primary),
            BarItem(percentage = second, color = UefaTheme.colors.bar.secondary)
        ),
        animate = shouldAnimate
    )
}
