/*
 * Draws a match's key events as rows, with home scorers on the left, an event icon in the middle
 * and away scorers on the right. MatchKeyEventsComponent stacks one KeyEventRowContainer per
 * model. Each row splits its width between two ScorersListComponent columns on either side of the
 * icon. The single onPlayerClicked callback is passed down unchanged from the top, so every scorer
 * line in every row reports to it with that scorer's id and detail params.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel

/**
 * Rows are spaced by the theme's rowSpacing and centred both ways; an empty models list yields an
 * empty Column.
 */
@Composable
fun MatchKeyEventsComponent(
    modifier: Modifier = Modifier,
    models: List<KeyEventsUiModel>,
    onPlayerClicked: (String, PlayerDetailParams) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.rowSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        models.forEach { keyEventsUiModel ->
            KeyEventRowContainer(
                model = keyEventsUiModel,
                onPlayerClicked = onPlayerClicked
            )
        }
    }
}

/**
 * One row per key event, padded horizontally by the theme's contentPadding.
 */
@Composable
fun KeyEventRowContainer(
    model: KeyEventsUiModel,
    onPlayerClicked: (String, PlayerDetailParams) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = UefaTheme.sizes.spacing.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.itemSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // Both scorer columns use weight 1 with fill, so each takes half the width left after the
        // 16dp icon and spacing. This keeps the icon centred even when one side has no scorers.
        ScorersListComponent(
            modifier = Modifier.weight(1F, true),
            scorers = model.homeTeamScorers,
            isHome = true,
            onPlayerClicked = onPlayerClicked
        )
        Image(
            painter = model.iconResId.drawablePainter(),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        ScorersListComponent(
            modifier = Modifier.weight(1F, true),
            scorers = model.awayTeamScorers,
            isHome = false,
            onPlayerClicked = onPlayerClicked
        )
    }
}

/**
 * isHome mirrors the layout: home text aligns End so it sits against the icon, away text aligns
 * Start.
 */
@Composable
fun ScorersListComponent(
    modifier: Modifier,
    scorers: List<KeyEventsUiModel.ScorerModel>,
    isHome: Boolean,
    onPlayerClicked: (String, PlayerDetailParams) -> Unit,
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        horizontalAlignment = if (isHome) Alignment.End else Alignment.Start,
    ) {
        scorers.forEachIndexed { index, scorer ->
            val playerString = scorer.displayString
            val playerName = scorer.playerName
            // The span styles reuse size, weight and style from keyEventText but set their own
            // colours, so only those three typography fields carry into the text.
            val playerStyle = UefaTheme.typography.keyEventText
            val normalSpanStyle = SpanStyle(
                color = UefaTheme.colors.text.primary,
                fontSize = playerStyle.fontSize,
                fontWeight = playerStyle.fontWeight,
                fontStyle = playerStyle.fontStyle,
            )
            val lightSpanStyle = normalSpanStyle.copy(
                color = UefaTheme.colors.text.secondary,
            )
            // Text up to and including the player's name uses the primary colour, the rest the secondary one.
            val nameSuffix = playerString.substringAfter(playerName)
            // For "Smith 45'" with name "Smith", the suffix is " 45'", so "Smith" is primary and "
            // 45'" secondary. If the name is not found, substringAfter returns the whole string,
            // removeSuffix leaves "", and the entire line is drawn in the secondary colour.
            val annotatedStringPlayer = buildAnnotatedString {
                withStyle(normalSpanStyle) {
                    append(playerString.removeSuffix(nameSuffix))
                }
                withStyle(lightSpanStyle) {
                    append(nameSuffix)
                }
            }
            // fillMaxWidth makes the whole column width the tap target for this scorer, not just
            // the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            onPlayerClicked(scorer.playerId, scorer.playerDetailParams)
                        }
                    ),
                horizontalArrangement = if (isHome) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(text = annotatedStringPlayer, textAlign = if (isHome) TextAlign.End else TextAlign.Start)
            }
            // The spacer goes only between lines, so a single scorer or the last scorer adds no
            // trailing gap.
            if (index != scorers.lastIndex) {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.lineSpacing))
            }
        }
    }
}
