/*
 * Draws a fixed-size score cell for a match unit, with a small red-card marker on each side.
 * MatchUnitScoreComponent picks a variant from the runtime type of the data: kickoff time, final
 * result, live score, goal flash, suspended score or empty. ScoreComponent lays out home marker,
 * score slot and away marker in a centred row. Every variant draws into ScoreBoundingBox, a 58 by
 * 32 dp rounded box whose background depends on the state. GoalScore keeps local state that shows
 * a goal label for three seconds and then falls back to the score.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.match.data.GenericMatchUnitScoreData
import com.bradara.android.core.component.ui.compose.match.data.LiveMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.NoScoreMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.ResultMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.SuspendedMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.UpcomingMatchScoreData
import com.bradara.android.core.theme.compose.UefaTheme
import kotlinx.coroutines.delay

/**
 * Composable representing score display for a match unit
 *
 * Makes use of `GenericMatchUnitScoreData` as the data to display
 *
 * @param modifier Modifier for styling
 * @param data Data representing current score display
 */
@Composable
internal fun MatchUnitScoreComponent(
    modifier: Modifier = Modifier,
    data: GenericMatchUnitScoreData,
) {
    // Each branch wraps its variant in ScoreComponent; only the red-card flags and the slot
    // content differ between branches.
    when (data) {
        is UpcomingMatchScoreData -> {
            // Upcoming and empty cells never show red cards, but the markers are still laid out as
            // transparent boxes, so the cell width matches the scored variants.
            ScoreComponent(modifier = modifier, displayHomeTeamRedCard = false, displayAwayTeamRedCard = false) {
                UpcomingScore(modifier = Modifier, text = data.matchTime)
            }
        }

        is ResultMatchScoreData -> {
            ScoreComponent(
                modifier = modifier,
                displayHomeTeamRedCard = data.homeTeamWithRedCards,
                displayAwayTeamRedCard = data.awayTeamWithRedCards,
            ) {
                ResultScore(modifier = Modifier, homeTeamScore = data.homeTeamScore, awayTeamScore = data.awayTeamScore)
            }
        }

        is LiveMatchScoreData -> {
            ScoreComponent(
                modifier = modifier,
                displayHomeTeamRedCard = data.homeTeamWithRedCards,
                displayAwayTeamRedCard = data.awayTeamWithRedCards,
            ) {
                // Leaving the GoalScore branch drops its remembered state, so a later return to
                // displayGoalMessage = true starts a fresh three-second flash.
                if (data.displayGoalMessage) {
                    GoalScore(modifier = Modifier, homeTeamScore = data.homeTeamScore, awayTeamScore = data.awayTeamScore)
                } else {
                    LiveScore(modifier = Modifier, homeTeamScore = data.homeTeamScore, awayTeamScore = data.awayTeamScore)
                }
            }
        }

        is SuspendedMatchScoreData -> {
            ScoreComponent(
                modifier = modifier,
                displayHomeTeamRedCard = data.homeTeamWithRedCards,
                displayAwayTeamRedCard = data.awayTeamWithRedCards,
            ) {
                SuspendedScore(modifier = Modifier, homeTeamScore = data.homeTeamScore, awayTeamScore = data.awayTeamScore)
            }
        }

        is NoScoreMatchScoreData -> {
            ScoreComponent(modifier = modifier, displayHomeTeamRedCard = false, displayAwayTeamRedCard = false) {
                // Only this branch forwards the slot modifier from ScoreComponent (fillMaxSize
                // plus vertical centring); the required width and height inside ScoreBoundingBox
                // still fix the box size.
                NoScore(modifier = it)
            }
        }
    }
}

@Composable
private fun GoalScore(modifier: Modifier, homeTeamScore: Int, awayTeamScore: Int) {
    // Starts true when this composable enters composition and is only ever set to false, by the
    // effect below; this instance never shows the label again.
    var displayGoalState by remember { mutableStateOf(true) }

    // While the label shows, the background is the brand tertiary colour; after it hides, the
    // background becomes the opaque live-score colour.
    val roundRectColor = if (displayGoalState) {
        UefaTheme.colors.brand.tertiary01
    } else {
        getScoreBackgroundColor()
    }
    // Animating the target colour makes the switch from the goal colour to the live colour fade
    // rather than jump.
    val animatedRoundRectColor by animateColorAsState(targetValue = roundRectColor)

    // Update text style when there's an overflow in the text
    val initialTextStyle = UefaTheme.typography.l_110_SystemBold
    // The style is remembered so that each shrink below carries over into later layouts instead of
    // resetting to the initial style.
    val (styleState, updateStyleState) =
        remember { mutableStateOf(value = initialTextStyle) }

    ScoreBoundingBox(modifier = modifier, backgroundColor = animatedRoundRectColor) {
        if (displayGoalState) {
            Text(
                text = stringResource(id = R.string.core_lib_match_card_live_goal),
                modifier = Modifier.wrapContentSize(),
                color = UefaTheme.colors.neutrals.text01,
                textAlign = TextAlign.Center,
                style = styleState,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.didOverflowHeight) {
                        // Each layout that overflows the 32 dp height scales the font by 0.9, and
                        // the state update triggers another layout, so the size keeps shrinking
                        // until the label fits (e.g. 20 sp, then 18 sp, then 16.2 sp).
                        val newStyleState =
                            styleState.copy(fontSize = styleState.fontSize * 0.9)
                        updateStyleState(newStyleState)
                    }
                },
            )
        } else {
            ScoreTextComponent(
                modifier = Modifier
                    .wrapContentSize(),
                textColor = UefaTheme.colors.neutrals.text05,
                homeTeamScore = homeTeamScore,
                awayTeamScore = awayTeamScore,
            )
        }
    }

    // Keyed on displayGoalState, so it first runs on entry, waits 3000 ms and hides the label; the
    // key change relaunches it once more, and that run only writes false again. The wait is
    // cancelled if the composable leaves composition first.
    LaunchedEffect(key1 = displayGoalState) {
        delay(timeMillis = 3000L)
        displayGoalState = false
    }
}

@Composable
private fun LiveScore(modifier: Modifier, homeTeamScore: Int, awayTeamScore: Int) {
    // Live score: opaque support05 background with text05 at full alpha.
    ScoreBoundingBox(modifier = modifier, backgroundColor = getScoreBackgroundColor()) {
        ScoreTextComponent(
            modifier = Modifier
                .wrapContentSize(),
            textColor = getLiveScoreTextColor(),
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
        )
    }
}

@Composable
private fun ResultScore(modifier: Modifier, homeTeamScore: Int, awayTeamScore: Int) {
    // Final result: no background, with the score in the primary text colour.
    ScoreBoundingBox(modifier = modifier, backgroundColor = Color.Transparent) {
        ScoreTextComponent(
            modifier = Modifier
                .wrapContentSize(),
            textColor = UefaTheme.colors.neutrals.text01,
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
        )
    }
}

@Composable
private fun UpcomingScore(modifier: Modifier, text: String) {
    // The kickoff time string is shown exactly as provided, in the smaller regular style.
    ScoreBoundingBox(modifier = modifier, backgroundColor = Color.Transparent) {
        Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            color = UefaTheme.colors.neutrals.text05,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.m_110_System,
        )
    }
}

@Composable
private fun SuspendedScore(modifier: Modifier, homeTeamScore: Int, awayTeamScore: Int) {
    // Same colours as the live score, but with the background at alpha 0.6 and the text at alpha
    // 0.7 for a faded look.
    ScoreBoundingBox(
        modifier = modifier,
        backgroundColor = getScoreBackgroundColor(backgroundColorAlpha = 0.6f),
    ) {
        ScoreTextComponent(
            modifier = Modifier
                .wrapContentSize(),
            textColor = getLiveScoreTextColor(disabledAlpha = 0.7f),
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
        )
    }
}

@Composable
internal fun NoScore(modifier: Modifier) {
    // An empty transparent box that keeps the same 58 by 32 dp footprint as the other variants.
    ScoreBoundingBox(modifier = modifier, backgroundColor = Color.Transparent) {
    }
}

@Composable
private fun ScoreBoundingBox(
    modifier: Modifier,
    backgroundColor: Color,
    boxContent: @Composable () -> Unit,
) {
    // The required width and height override the parent's constraints. Clipping before the
    // background gives the fill its rounded corners.
    Box(
        modifier = modifier
            .requiredWidth(width = 58.dp)
            .requiredHeight(height = 32.dp)
            .clip(shape = getBackgroundShape())
            .background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        boxContent()
    }
}

@Composable
private fun getLiveScoreTextColor(disabledAlpha: Float = 1.0f): Color {
    val textColor = UefaTheme.colors.neutrals.text05
    // Keeps the RGB of text05 and replaces its alpha with disabledAlpha rather than multiplying by
    // it; the default 1.0 makes the colour fully opaque.
    return Color(red = textColor.red, green = textColor.green, blue = textColor.blue, alpha = disabledAlpha)
}

private fun getBackgroundShape(): RoundedCornerShape {
    return RoundedCornerShape(size = 2.dp)
}

@Composable
private fun getScoreBackgroundColor(backgroundColorAlpha: Float = 1.0f): Color {
    // Same as the text colour: the support05 RGB is kept and its alpha is replaced, so 0.6 gives a
    // 60 percent opaque fill whatever the theme alpha was.
    val backgroundColor = UefaTheme.colors.support.support05
    return Color(
        red = backgroundColor.red,
        green = backgroundColor.green,
        blue = backgroundColor.blue,
        alpha = backgroundColorAlpha,
    )
}

@Composable
private fun ScoreTextComponent(
    modifier: Modifier,
    textColor: Color,
    homeTeamScore: Int,
    awayTeamScore: Int,
) {
    // Formats both scores as integers with a spaced dash, e.g. home 2 and away 1 give "2 - 1".
    Text(
        text = String.format("%d - %d", homeTeamScore, awayTeamScore),
        modifier = modifier,
        color = textColor,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.l_110_SystemBold,
    )
}

@Composable
private fun RedCardOrSpacingComponent(modifier: Modifier, displayRedCard: Boolean) {
    // Without a red card the marker is transparent but still takes its 6 by 8 dp, so the score
    // does not shift when cards appear.
    val redCardColor =
        if (displayRedCard) UefaTheme.colors.support.support04A else Color.Transparent
    Box(
        modifier = modifier
            .requiredSize(width = 6.dp, height = 8.dp)
            .clip(shape = RoundedCornerShape(size = 1.dp))
            .background(color = redCardColor),
    )
}

@Composable
private fun ScoreComponent(
    modifier: Modifier,
    displayHomeTeamRedCard: Boolean,
    displayAwayTeamRedCard: Boolean,
    scoreContainer: @Composable (Modifier) -> Unit,
) {
    // Total row width is 4+6+2 + 58 + 2+6+4 = 82 dp, with the score box centred between the two
    // markers.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Home team red card or spacing
        RedCardOrSpacingComponent(
            modifier = Modifier.padding(start = 4.dp, end = 2.dp),
            displayRedCard = displayHomeTeamRedCard,
        )

        // Score and generic matchUnit score data
        scoreContainer(
            Modifier
                .fillMaxSize()
                .align(alignment = Alignment.CenterVertically),
        )

        // Away team red card or spacing
        RedCardOrSpacingComponent(
            modifier = Modifier.padding(start = 2.dp, end = 4.dp),
            displayRedCard = displayAwayTeamRedCard,
        )
    }
}
