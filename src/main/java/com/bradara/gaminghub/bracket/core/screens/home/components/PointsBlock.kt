/*
 * Renders the home screen's season points card: a title picked from the prediction state, either
 * the point total or a large correct-picks line, a progress bar of correct picks, and a tappable
 * breakdown link, followed by a position line below the card. PointsBlock works out two flags,
 * "predicted too late on knockout" and "post-tournament", once and uses them to pick the title
 * text, to decide where PredictionStatus appears and at what size, and to configure
 * PositionInfoLine. PredictionStatus only formats the "correct / total correct" text from a
 * PointsBreakdown with the styles it is given.
 */
package com.bradara.gaminghub.bracket.core.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import com.bradara.gaminghub.bracket.core.model.Season
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.ui.PositionInfoLine
import com.bradara.gaminghub.bracket.core.ui.ProgressBar
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.themed

/**
 * The season is only used to work out the post-tournament flag; leaderboard and breakdown supply
 * every number shown.
 */
@Composable
fun PointsBlock(
    season: Season?,
    leaderboard: SeasonLeaderboard?,
    breakdown: PointsBreakdown?,
    openBreakdown: () -> Unit
) {
    // Returning here emits nothing at all, neither the card nor the position line, so the block
    // only appears once both data sets are present.
    if (leaderboard == null || breakdown == null) return

    val context = LocalContext.current
    val isPostTournament = season?.stage == Season.STAGE.PostTournament.value
    // Only the knockout part of predictedTooLateOn is read; this flag overrides the
    // post-tournament state both in the title and in the layout below.
    val isPredictedTooLate = leaderboard.predictedTooLateOn.knockout

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .shadow(
                    elevation = Theme.shadows.elevation03,
                    shape = Theme.shapes.l
                )
                .clip(Theme.shapes.l)
                .background(Theme.colors.elevation.elevation01)
        ) {
            val title = stringResource(
                when {
                    // The when checks in order, so a late prediction wins even after the
                    // tournament: late and post-tournament both true gives the "late" title, and
                    // only late false with post-tournament true gives the "final" title.
                    isPredictedTooLate -> R.string.gh_bracket_points_block_late
                    isPostTournament -> R.string.gh_bracket_points_block_final
                    else -> R.string.gh_bracket_points_block_current
                }
            )

            // Title
            Text(
                text = title,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.ui01),
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                )
            )

            // When the prediction came too late, the point total is replaced by a large
            // correct-picks line placed above the progress bar.
            if (isPredictedTooLate) {
                PredictionStatus(
                    pointsBreakdown = breakdown,
                    textStyle = Theme.typography.XLR,
                    correctStyle = Theme.typography.XLB,
                    labelStyle = Theme.typography.MR,
                    modifier = Modifier.padding(
                        top = 6.dp,
                        bottom = 8.dp
                    )
                )
            } else {
                Text(
                    text = buildAnnotatedString {
                        // A null point count shows as 0, and the same fallback is passed as the
                        // plural quantity, so the number and the "pts" word always agree, for
                        // example 1 with the singular form.
                        append((leaderboard.points ?: 0).toString())

                        // The space and unit word take the smaller LB span style, while the number
                        // keeps the larger XL4B base style.
                        withStyle(Theme.typography.LB.toSpanStyle()) {
                            append(" ")
                            append(
                                context.resources.getQuantityString(
                                    R.plurals.gh_bracket_points_block_pts,
                                    leaderboard.points ?: 0
                                )
                            )
                        }
                    },
                    style = Theme.typography.XL4B.themed(),
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }

            // The fill is the share of correct picks, for example 12 correct of 16 total gives 12f
            // / 16 = 0.75 of the 102 dp width.
            ProgressBar(
                progress = breakdown.correctPicks.toFloat() / breakdown.totalPicks,
                modifier = Modifier.width(102.dp),
                height = 4.dp,
                background = Color.White,
                paddingValues = PaddingValues(bottom = 4.dp)
            )

            // This is the reverse of the branch above, so exactly one PredictionStatus is drawn:
            // the small one below the bar unless the prediction was late.
            if (!isPredictedTooLate) {
                PredictionStatus(
                    pointsBreakdown = breakdown,
                    textStyle = Theme.typography.SR,
                    correctStyle = Theme.typography.SB,
                    labelStyle = Theme.typography.XSR,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Spacer(modifier = Modifier.size(12.dp))

            Divider(color = Theme.colors.neutral.ui02)

            // remember keyed on openBreakdown keeps the same click lambda across recompositions
            // and only builds a new one when the caller passes a different callback.
            val onBreakdownClick = remember(openBreakdown) {
                { openBreakdown() }
            }

            // The click modifier comes before fillMaxWidth and padding, so the whole full-width
            // row, padding included, responds to taps.
            Text(
                text = stringResource(id = R.string.gh_bracket_points_block_breakdown),
                modifier = Modifier
                    .clickableThemed(onClick = onBreakdownClick)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.SM.copy(color = Theme.colors.neutral.ui02)
            )
        }

        // Sits outside the shadowed card and receives the same two flags and breakdown, so its
        // message follows the same late and post-tournament state.
        PositionInfoLine(
            isPredictedTooLate,
            isPostTournament,
            breakdown,
            Theme.typography.MR.copy(color = Theme.colors.neutral.ui01, textAlign = TextAlign.Center),
            modifier = Modifier.padding(top = 24.dp)
        )
    }
}

/**
 * Each caller passes its own size set (XL versus S styles), so the same text can act as the
 * headline or as a caption.
 */
@Composable
fun PredictionStatus(
    pointsBreakdown: PointsBreakdown,
    textStyle: TextStyle,
    correctStyle: TextStyle,
    labelStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    val correctText = buildAnnotatedString {
        // The correct count is drawn in correctStyle with the support01 colour, which stands out
        // from the neutral colour used for the rest of the line.
        withStyle(style = correctStyle.copy(color = Theme.colors.support.support01).toSpanStyle()) {
            append(pointsBreakdown.correctPicks.toString())
        }
        // The spaces on both sides separate the total from the count before it and from the label
        // after it, for example "12 / 16 correct".
        append(" / ${pointsBreakdown.totalPicks} ")
        withStyle(labelStyle.toSpanStyle()) {
            append(
                stringResource(
                    id = R.string.gh_bracket_points_block_correct
                )
            )
        }
    }

    // textStyle sets the neutral ui01 colour for the parts without a span style, mainly the " /
    // total " segment.
    Text(
        text = correctText,
        style = textStyle.copy(color = Theme.colors.neutral.ui01),
        modifier = modifier
    )
}
