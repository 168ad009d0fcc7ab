/*
 * Draws the score area of a horizontal match card, with one visual for each match state: a date
 * for upcoming games, a final result, a live score, a temporary goal banner, a faded suspended
 * score, or a TBD placeholder. MatchUnitMScoreComponent picks the visual from the runtime type of
 * the score data and wraps it in ScoreComponent, which adds side spacers for the medium size.
 * Every score visual draws inside ScoreBoundingBox, a fixed-size rounded box whose background
 * colour marks the state. Numeric scores are drawn through ScoreTextComponent as a single line.
 * Colours and text styles all come from UefaTheme.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.NoScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.uel.R
import kotlinx.coroutines.delay

/**
 * Shows a goal banner on the live accent colour, then after delayMillis fades to the dimmed
 * background and shows the score instead. The banner text shrinks step by step until it fits the
 * box.
 */
@Composable
internal fun GoalScore(
    modifier: Modifier = Modifier,
    homeScore: Int,
    awayScore: Int,
    fontScale: Float = 0.9f,
    delayMillis: Long = 3000L,
    translations: MatchItemTranslations? = null,
    scoreTextStyle: TextStyle,
    matchSize: MatchSize
) {
    // Keyed on both scores, so a score change creates a fresh state set to true. The
    // LaunchedEffect below is keyed on this object too, so each new score restarts both the banner
    // and its timer.
    val isGoal = remember(homeScore, awayScore) { mutableStateOf(true) }
    // Animating the colour makes the change from banner to score a fade rather than a jump when
    // isGoal flips.
    val scoreBoxColor by animateColorAsState(
        if (isGoal.value) UefaTheme.colors.accent.live else getDimmedScoreColor(),
        label = ""
    )

    val initialTextStyle = when (matchSize) {
        MatchSize.M -> UefaTheme.typography.scoreMedium
        MatchSize.L -> UefaTheme.typography.scoreLarge
    }

    // Remembered without keys, so the style picked on first composition stays, including any
    // shrinking already done, even if matchSize later changes or a new goal arrives.
    val (animatedTextStyle, setAnimatedTextStyle) = remember { mutableStateOf(initialTextStyle) }

    ScoreBoundingBox(
        modifier = modifier,
        matchSize = matchSize,
        backgroundColor = scoreBoxColor
    ) {
        if (isGoal.value) {
            var goalText = translations?.goal
                ?: stringResource(id = R.string.core_lib_match_card_live_goal)
            Text(
                text = goalText,
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.text.score,
                textAlign = TextAlign.Center,
                style = animatedTextStyle,
                onTextLayout = { result ->
                    if (result.hasVisualOverflow) {
                        // Each layout that still overflows shrinks the font by fontScale and
                        // triggers another layout. With 0.9 the size goes 100%, 90%, 81% and so on
                        // until the text fits.
                        setAnimatedTextStyle(
                            animatedTextStyle.copy(
                                fontSize = animatedTextStyle.fontSize * fontScale
                            )
                        )
                    }
                }
            )
        } else {
            // scoreTextStyle is used only here; the goal banner uses the style chosen from
            // matchSize instead.
            ScoreTextComponent(
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.text.score,
                homeScore = homeScore,
                awayScore = awayScore,
                textStyle = scoreTextStyle
            )
        }
    }

    // Keyed on the flag and its state object, so the timer runs again when either changes. After delayMillis
    // (3000 by default) the box fades from the live accent to the dimmed colour and shows the
    // score. The rerun that follows the switch to false sets false again and changes nothing.
    LaunchedEffect(key1 = isGoal.value, key2 = isGoal) {
        delay(delayMillis)
        isGoal.value = false
    }
}

/**
 * Shows the running score on the dimmed background in the fully opaque score text colour.
 */
@Composable
internal fun LiveScore(
    modifier: Modifier = Modifier,
    homeScore: Int,
    awayScore: Int,
    scoreTextStyle: TextStyle,
    matchSize: MatchSize
) {
    ScoreBoundingBox(
        modifier = modifier,
        matchSize = matchSize,
        backgroundColor = getDimmedScoreColor()
    ) {
        ScoreTextComponent(
            modifier = Modifier.wrapContentWidth(),
            color = getColorScoreScreen(),
            homeScore = homeScore,
            awayScore = awayScore,
            textStyle = scoreTextStyle
        )
    }
}

/**
 * Chooses the score visual from the runtime type of data. The outer ScoreComponent gets the
 * caller's matchSize, but each inner visual is fixed to MatchSize.M, so the box is always 58 by 32
 * dp while the spacers follow matchSize. Null data, or a type not listed, falls to the else branch
 * and draws nothing.
 */
@Composable
fun MatchUnitMScoreComponent(
    modifier: Modifier = Modifier,
    data: GenericMatchUnitScoreData?,
    matchSize: MatchSize,
    translations: MatchItemTranslations? = null
) {
    when (data) {
        is UpcomingMatchScoreData -> {
            ScoreComponent(
                modifier = modifier,
                matchSize = matchSize
            ) {
                UpcomingScore(
                    text = data.matchDate.text,
                    matchSize = MatchSize.M
                )
            }
        }

        is ResultMatchScoreData -> {
            ScoreComponent(
                modifier = modifier,
                matchSize = matchSize
            ) {
                ResultScore(
                    homeScore = data.homeTeamScore,
                    awayScore = data.awayTeamScore,
                    matchSize = MatchSize.M
                )
            }
        }

        is LiveMatchScoreData -> {
            // Only the live state adds the theme's top spacing above the score.
            ScoreComponent(
                modifier = modifier.padding(top = UefaTheme.sizes.spacing.scoreTop),
                matchSize = matchSize
            ) {
                // displayGoalMessage only decides which path is taken. GoalScore switches itself
                // to the score after its delay, so the banner ends even while this flag stays
                // true.
                if (data.displayGoalMessage) {
                    GoalScore(
                        homeScore = data.homeTeamScore,
                        awayScore = data.awayTeamScore,
                        translations = translations,
                        scoreTextStyle = UefaTheme.typography.scoreMedium,
                        matchSize = MatchSize.M
                    )
                } else {
                    LiveScore(
                        homeScore = data.homeTeamScore,
                        awayScore = data.awayTeamScore,
                        scoreTextStyle = UefaTheme.typography.scoreMedium,
                        matchSize = MatchSize.M
                    )
                }
            }
        }

        is SuspendedMatchScoreData -> {
            ScoreComponent(modifier = modifier, matchSize = matchSize) {
                SuspendedScore(
                    homeScore = data.homeTeamScore,
                    awayScore = data.awayTeamScore,
                    matchSize = MatchSize.M,
                    textStyle = UefaTheme.typography.scoreMedium
                )
            }
        }

        is NoScoreMatchScoreData -> {
            ScoreComponent(
                modifier = modifier,
                matchSize = matchSize
            ) {
                // This branch alone applies the modifier passed in by ScoreComponent, so the TBD
                // text centres across the full row width instead of sitting in a bounding box.
                Box(
                    modifier = it,
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.core_lib_match_card_tbd),
                        color = UefaTheme.colors.matchDate,
                        textAlign = TextAlign.Center,
                        style = UefaTheme.typography.matchDate
                    )
                }
            }
        }

        is NoScoreData -> Unit // no-op as there is nothing to show.

        else -> Unit
    }
}

/**
 * Draws a lone colon, centred in a transparent box, as a placeholder where there is no score.
 */
@Composable
fun NoScore(
    modifier: Modifier,
    matchSize: MatchSize,
) {
    ScoreBoundingBox(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        matchSize = matchSize
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = ":",
            color = getColorScoreScreen(),
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.score
        )
    }    
}

@Composable
internal fun ResultScore(
    modifier: Modifier = Modifier,
    homeScore: Int,
    awayScore: Int,
    matchSize: MatchSize
) {
    ScoreBoundingBox(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        matchSize = matchSize
    ) {
        // Uses the same split as ScoreBoundingBox: M gets the medium style and any other size gets
        // the large one.
        val textStyle = if (matchSize == MatchSize.M)
            UefaTheme.typography.scoreMedium
        else
            UefaTheme.typography.scoreLarge
        ScoreTextComponent(
            modifier = Modifier.wrapContentWidth(),
            color = UefaTheme.colors.text.result,
            homeScore = homeScore,
            awayScore = awayScore,
            textStyle = textStyle
        )
    }
}

/**
 * Fixed-size rounded box that centres its content. L is 96 by 44 dp, and every other size is 58 by
 * 32 dp.
 */
@Composable
internal fun ScoreBoundingBox(
    modifier: Modifier,
    backgroundColor: Color,
    matchSize: MatchSize,
    boxContent: @Composable () -> Unit
) {
    val boxWidth = remember(matchSize) { if (matchSize == MatchSize.L) 96.dp else 58.dp }
    val boxHeight = remember(matchSize) { if (matchSize == MatchSize.L) 44.dp else 32.dp }
    // The caller's modifier comes first, so any padding it adds sits outside the fixed size. Clip
    // comes before background so the fill takes the rounded shape; if the order were reversed, the
    // corners would show square.
    Box(
        modifier = modifier
            .width(width = boxWidth)
            .height(height = boxHeight)
            .clip(RoundedCornerShape(size = UefaTheme.sizes.corner.scoreBox))
            .background(color = backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        boxContent()
    }
}

/**
 * Centres the score container in a row and, for the medium size, puts a 6 dp spacer on each side,
 * so a medium box takes 70 dp of width in total.
 */
@Composable
internal fun ScoreComponent(
    modifier: Modifier,
    matchSize: MatchSize,
    scoreContainer: @Composable (Modifier) -> Unit
) {
    // To cache the comparison for later usages and not repeatedly perform it.
    val isMedium = remember(matchSize) { matchSize == MatchSize.M }

    // isMedium is remembered with matchSize as its key, so it is recomputed when matchSize changes.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacers are only applied to medium match size; they are not needed in the large match size.
        if (isMedium) Spacer(
            modifier = Modifier.size(
                width = 6.dp,
                height = 8.dp
            )
        )

        // The lambda receives a full-width, vertically centred modifier, and each caller decides
        // whether to apply it.
        scoreContainer(Modifier.fillMaxWidth().align(Alignment.CenterVertically))

        if (isMedium) Spacer(
            modifier = Modifier.size(
                width = 6.dp,
                height = 8.dp
            )
        )
    }
}

/**
 * The alpha argument sets the background alpha and backgroundAlpha sets the text alpha. By default
 * the box is at 0.6 and the score at 0.7 opacity, fainter than LiveScore.
 */
@Composable
internal fun SuspendedScore(
    modifier: Modifier = Modifier,
    homeScore: Int,
    awayScore: Int,
    alpha: Float = 0.6f,
    backgroundAlpha: Float = 0.7f,
    matchSize: MatchSize,
    textStyle: TextStyle
) {
    ScoreBoundingBox(
        modifier = modifier,
        backgroundColor = getDimmedScoreColor(alpha),
        matchSize = matchSize
    ) {
        ScoreTextComponent(
            modifier = Modifier.wrapContentWidth(),
            color = getColorScoreScreen(backgroundAlpha),
            homeScore = homeScore,
            awayScore = awayScore,
            textStyle = textStyle
        )
    }
}

/**
 * Formats both scores on one line; for example, 2 and 1 become "2 - 1".
 */
@Composable
private fun ScoreTextComponent(
    modifier: Modifier,
    color: Color,
    homeScore: Int,
    awayScore: Int,
    textStyle: TextStyle
) {
    return AutoDownscaleText(
        modifier = modifier,
        text = "%d - %d".format(homeScore, awayScore),
        textStyle = textStyle,
        maxLines = 1,
        color = color
    )
}

/**
 * Shows already formatted date text on a transparent box, so the caller supplies the wording.
 */
@Composable
private fun UpcomingScore(
    modifier: Modifier = Modifier,
    text: String,
    matchSize: MatchSize
) {
    ScoreBoundingBox(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        matchSize = matchSize
    ) {
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = text,
            color = UefaTheme.colors.text.upcoming,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.upcoming
        )
    }
}

/**
 * copy replaces the alpha of the theme's score colour rather than multiplying it, and the default
 * of 1 makes it fully opaque.
 */
@Composable
private fun getColorScoreScreen(alpha: Float = 1f): Color {
    return UefaTheme.colors.text.score.copy(alpha = alpha)
}

/**
 * Works the same way for the dimmed background colour. GoalScore and LiveScore use full alpha,
 * while SuspendedScore uses a lower one.
 */
@Composable
private fun getDimmedScoreColor(alpha: Float = 1f): Color {
    return UefaTheme.colors.background.dimmedScore.copy(alpha = alpha)
}
