/*
 * Renders a labelled horizontal row of the most popular score predictions, each shown as a score
 * chip with its percentage beneath. The public composable emits nothing when the list is null or
 * empty. Otherwise it orders entries by popularity and hands each one to the private chip
 * composable, along with the user's predicted score and the optional click callback. Whether
 * onClick is null decides the whole look: a callback turns chips into bordered, tappable pills
 * with wider spacing, while null yields plain text.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.MostPopularPrediction
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun MostPopularPredictions(
    items: List<MostPopularPrediction>?,
    predictedHomeScore: Int?,
    predictedAwayScore: Int?,
    modifier: Modifier = Modifier,
    onClick: ((homeTeam: Int, awayTeam: Int) -> Unit)?
) {
    // Null or empty input emits nothing at all, not even the heading, so callers need no guard of
    // their own.
    if (items.isNullOrEmpty()) return
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.gh_predictor_popular_predictions),
            modifier = Modifier.padding(vertical = 8.dp),
            style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
        )
        // Interactive chips have borders and padding, so they get 12dp gaps; read-only ones sit
        // closer at 4dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = if (onClick != null) 12.dp else 4.dp
            ),
            verticalAlignment = Alignment.Top
        ) {
            // Highest popularity comes first; sortedByDescending is stable, so ties keep their
            // incoming order.
            items.sortedByDescending { it.popularity }.forEach {
                MostPopularPrediction(
                    item = it,
                    predictedHomeScore = predictedHomeScore,
                    predictedAwayScore = predictedAwayScore,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun MostPopularPrediction(
    item: MostPopularPrediction,
    predictedHomeScore: Int?,
    predictedAwayScore: Int?,
    onClick: ((homeTeam: Int, awayTeam: Int) -> Unit)?
) {
    val clickable = onClick != null
    val homeScore = item.homeTeamScore.toInt()
    // Both scores must match, and a null predicted score never equals an Int, so without a
    // prediction nothing is selected; for example, a prediction of 2 and 1 selects only the 2 - 1
    // chip.
    val selected = predictedHomeScore == homeScore && predictedAwayScore == item.awayTeamScore.toInt()
    val shape = CircleShape
    val selectedColor = Theme.colors.base.interaction
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = if (clickable) 6.dp else 0.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(shape)
                .clickableThemed(enabled = clickable) {
                    // Passes the chip's scores as Ints in home, away order, matching the
                    // callback's parameters.
                    onClick?.invoke(item.homeTeamScore.toInt(), item.awayTeamScore.toInt())
                }.background(
                    color = if (selected && clickable) selectedColor else Color.Transparent,
                    shape = shape
                ).border(
                    width = if (clickable) 0.5.dp else 0.dp,
                    color = if (clickable) selectedColor else Color.Transparent,
                    shape = shape
                ).padding(
                    horizontal = 10.dp,
                    vertical = if (clickable) 4.dp else 0.dp
                )
        ) {
            // Read-only chips use muted text; clickable ones use the complementary colour on the
            // filled selected background and the interaction colour otherwise.
            val textColor = when {
                !clickable -> Theme.colors.neutral.text02
                selected -> Theme.colors.base.interactionCompl
                else -> Theme.colors.base.interaction
            }
            Text(
                text = "${item.homeTeamScore} - ${item.awayTeamScore}",
                style = Theme.typography.SM.copy(color = textColor)
            )
        }
        Text(
            text = "${item.percentage}%",
            style = Theme.typography.XSR.copy(
                color = Theme.colors.neutral.text02
            )
        )
    }
}
