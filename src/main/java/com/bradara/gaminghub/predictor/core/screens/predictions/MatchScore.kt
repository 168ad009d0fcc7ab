/*
 * Draws a match's score badge. Live or suspended matches get a highlighted score, finished matches
 * get either a perfect-score badge or the full-time text, and any other status draws nothing. The
 * score string, with an optional smaller penalties part, is built once and then chosen per status.
 * Badge supplies the coloured rounded background, and Score puts the score text inside it.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchWithData

/**
 * Icon and text with no container, so the caller's Row or Badge lays them out.
 */
internal val perfectScoreLabel: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.gh_predictor_ic_correct),
        null,
        tint = Theme.colors.neutral.text04,
    )
    Spacer(Modifier.size(4.dp))
    Text(
        text = stringResource(R.string.gh_predictor_match_score_perfect),
        style = Theme.typography.XS2.copy(
            color = Theme.colors.neutral.text04,
            fontWeight = FontWeight.Bold,
        ),
    )
}

@Composable
internal fun Badge(color: Color, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier.background(color, Theme.shapes.XS2).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) { content() }
}

@Composable
internal fun MatchScore(match: MatchWithData) {
    // Home then away, e.g. "2 - 1".
    val baseScore = "${match.match.homeTeamScore} - ${match.match.awayTeamScore}"

    val score = buildAnnotatedString {
        append(baseScore)
        // Penalties append the shoot-out score in the XSR font size, e.g. "1 - 1" followed by the
        // penalties text holding "4 - 3".
        if (match.match.hasPenalties) {
            withStyle(
                SpanStyle(
                    fontSize = Theme.typography.XSR.fontSize,
                ),
            ) {
                append(" ")
                append(
                    stringResource(
                        R.string.gh_predictor_match_score_penalties,
                        "${match.match.homeTeamPenScore} - ${match.match.awayTeamPenScore}",
                    ),
                )
            }
        }
    }

    // Status is compared as raw values; suspended matches use the live colours at 0.6 alpha.
    when (match.match.status) {
        Match.Status.LIVE.value,
        Match.Status.SUSPENDED.value,
        -> Score(
            text =
                when {
                    // During extra time without penalties the score is wrapped in the extra-time
                    // text; otherwise the score with any penalties is used.
                    match.match.hasExtraTime && !match.match.hasPenalties ->
                        buildAnnotatedString {
                            append(stringResource(R.string.gh_predictor_match_score_et, baseScore))
                        }

                    else -> score
                },
            color = Theme.colors.neutral.text05,
            background =
                Theme.colors.support.support05.copy(alpha = if (match.match.hasStatus(Match.Status.SUSPENDED)) 0.6f else 1f),
        )

        Match.Status.FINISHED.value -> {
            when {
                // A perfect own prediction replaces the final score with a badge showing a check
                // and a fixed "+2".
                match.ownPrediction?.prediction?.hasPerfectScore == true ->
                    Badge(
                        Theme.colors.support.support01,
                        modifier = Modifier.padding(start = 3.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.gh_predictor_ic_correct),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color.Unspecified,
                        )

                        Text(
                            text = "+2",
                            modifier = Modifier.padding(vertical = 3.dp),
                            style = Theme.typography.PB,
                            color = Theme.colors.base.white,
                        )
                    }

                else ->
                    Score(
                        text =
                            when {
                                // With penalties the combined score is shown; otherwise the score
                                // goes into the after-extra-time or the full-time text.
                                match.match.hasPenalties -> score
                                else ->
                                    buildAnnotatedString {
                                        append(
                                            stringResource(
                                                when {
                                                    match.match.hasExtraTime -> R.string.gh_predictor_match_score_aet
                                                    else -> R.string.gh_predictor_match_score_ft
                                                },
                                                baseScore,
                                            ),
                                        )
                                    }
                            },
                    )
            }
        }
    }
}

/**
 * The transparent default background means finished scores show no badge colour, and the
 * Unspecified text colour keeps the style's own colour.
 */
@Composable
internal fun Score(
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    background: Color = Color.Transparent,
) {
    Badge(
        color = background,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
    ) {
        androidx.compose.material.Text(
            text = text,
            style = Theme.typography.SB.copy(color = color),
        )
    }
}
