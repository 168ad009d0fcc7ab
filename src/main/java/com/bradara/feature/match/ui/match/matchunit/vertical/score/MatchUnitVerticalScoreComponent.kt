package com.bradara.feature.match.ui.match.matchunit.vertical.score

import android.view.animation.AnticipateOvershootInterpolator
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.match.matchunit.vertical.rowHolder

/**
 * Generic compose function to show a score component, regardless of its content.
 * @param data score data model to be showed in the component
 * @param modifier may be used to set size and custom alignment
 */
@Composable
internal fun MatchUnitVerticalScoreComponent(
    modifier: Modifier = Modifier,
    data: GenericMatchUnitScoreData,
) {
    // NoScoreMatchScoreData ignores the caller's modifier, because EmptyScoreComponent takes none.
    when (data) {
        is ResultMatchScoreData ->
            ResultScoreComponent(
                modifier = modifier,
                homeTeamScore = data.homeTeamScore,
                awayTeamScore = data.awayTeamScore,
            )

        is SuspendedMatchScoreData ->
            SuspendedScoreComponent(
                modifier = modifier,
                homeTeamScore = data.homeTeamScore,
                awayTeamScore = data.awayTeamScore,
            )

        is LiveMatchScoreData -> {
            // Live scores beside a penalty score round only the end corners, using the theme base
            // radius.
            val shape = if (data.isPenalties) {
                RoundedCornerShape(
                    topEnd = UefaTheme.sizes.cornerRadius.base,
                    bottomEnd = UefaTheme.sizes.cornerRadius.base,
                )
            } else {
                defaultShape()
            }

            // Live scores beside a penalty score use a 0.9 surface alpha; others use the
            // surfaceColorWithAlpha default.
            val bgColor = if (data.isPenalties) {
                surfaceColorWithAlpha(0.9f)
            } else {
                surfaceColorWithAlpha()
            }

            AnimatedLiveScoreComponent(
                modifier = modifier,
                backgroundShape = shape,
                surfaceColor = bgColor,
                homeTeamScore = data.homeTeamScore,
                awayTeamScore = data.awayTeamScore,
            )
        }

        is NoScoreMatchScoreData -> EmptyScoreComponent()
        else -> Unit
    }
}

/**
 * Compose function to show a dash into the score box.
 */
@Composable
private fun EmptyScoreComponent() {
    // Uses the same default shape as non-highlighted live scores, so the empty box lines up with
    // them.
    ScoreBoundingBox(
        modifier = Modifier,
        shape = defaultShape(),
        color = Color.Unspecified,
    ) {
        // The dash at 0.4 alpha is fainter than any real score.
        Text(
            text = "-",
            color = primaryColorWithAlpha(0.4f),
            style = UefaTheme.typography.bodyM,
        )
    }
}

/**
 * Compose function to show the score of a live match.
 * @param modifier may be used to set size and custom alignment
 */
@Composable
private fun AnimatedLiveScoreComponent(
    modifier: Modifier = Modifier,
    homeTeamScore: Int,
    awayTeamScore: Int,
    backgroundShape: RoundedCornerShape,
    surfaceColor: Color = surfaceColorWithAlpha(),
) {
    ScoreBoundingBox(
        modifier = modifier,
        shape = backgroundShape,
        color = surfaceColor,
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One row per team score
            rowHolder(horizontalArrangement = Arrangement.Center) {
                // Home and away rows animate independently, so a goal for one team moves only that
                // row.
                ScoreAnimation(
                    modifier = Modifier.wrapContentSize(),
                    targetState = homeTeamScore,
                ) { targetScore ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = targetScore.toString(),
                        color = primaryColorWithAlpha(0.9f),
                        style = UefaTheme.typography.bodyXs,
                    )
                }
            }
            rowHolder(horizontalArrangement = Arrangement.Center) {
                ScoreAnimation(
                    modifier = Modifier.wrapContentSize(),
                    targetState = awayTeamScore,
                ) { targetScore ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = targetScore.toString(),
                        color = primaryColorWithAlpha(0.9f),
                        style = UefaTheme.typography.bodyXs,
                    )
                }
            }
        }
    }
}

/**
 * Compose function to show the score of a finished match.
 * @param modifier may be used to set size and custom alignment
 * @param homeTeamScore score of the home team
 * @param awayTeamScore score of the away team
 */
@Composable
private fun ResultScoreComponent(
    modifier: Modifier = Modifier,
    homeTeamScore: Int,
    awayTeamScore: Int,
) {
    // Finished scores are static, with no animation and Color.Unspecified as the surface, unlike
    // the live and suspended variants.
    ScoreBoundingBox(
        modifier = modifier,
        color = Color.Unspecified,
    ) {
        // Full primary text colour, not an alpha-reduced one, sets final results apart from
        // suspended scores.
        ScoreItemComponent(
            color = UefaTheme.colors.text.primary,
            homeScore = homeTeamScore,
            awayScore = awayTeamScore,
        )
    }
}

/**
 * Compose function to show the score of a suspended match.
 * * @param modifier may be used to set size and custom alignment
 * @param homeTeamScore score of the home team
 * @param awayTeamScore score of the away team
 * @param backgroundAlpha alpha applied to the box's background color
 * @param textAlpha alpha applied to the box's text color
 */
@Composable
private fun SuspendedScoreComponent(
    modifier: Modifier = Modifier,
    homeTeamScore: Int,
    awayTeamScore: Int,
    backgroundAlpha: Float = 0.60f,
    textAlpha: Float = 0.7f,
) {
    // Defaults of 0.60 background alpha and 0.7 text alpha draw a suspended score dimmer than a
    // live one, whose text uses 0.9.
    ScoreBoundingBox(
        modifier = modifier,
        color = surfaceColorWithAlpha(backgroundAlpha),
    ) {
        ScoreItemComponent(
            color = primaryColorWithAlpha(textAlpha),
            homeScore = homeTeamScore,
            awayScore = awayTeamScore,
        )
    }
}

/**
 * Wraps AnimatedContent so every live score digit uses the same vertical slide; content receives
 * the state being shown, which may differ from targetState mid-transition.
 */
@Composable
private fun ScoreAnimation(
    modifier: Modifier = Modifier,
    targetState: Int,
    content: @Composable AnimatedContentScope.(targetScore: Int) -> Unit,
) {
    // Each score change slides the new value in from below (offset +height) while the old one
    // leaves upward (offset -height), both over 400 ms. AnticipateOvershootInterpolator goes below
    // 0 and above 1, so digits briefly overshoot; SizeTransform(clip = true) keeps that overshoot
    // inside the box. An unchanged Int target starts no transition.
    AnimatedContent(
        modifier = modifier,
        targetState = targetState,
        transitionSpec = {
            slideInVertically(
                animationSpec = tween(
                    durationMillis = 400,
                    easing = { fraction -> AnticipateOvershootInterpolator().getInterpolation(fraction) },
                ),
            ) { height -> height } togetherWith slideOutVertically(
                animationSpec = tween(
                    durationMillis = 400,
                    easing = { fraction -> AnticipateOvershootInterpolator().getInterpolation(fraction) },
                ),
            ) { height -> -height } using(
                SizeTransform(clip = true)
            )
        },
        label = "ScoreAnimation",
        content = content,
    )
}
