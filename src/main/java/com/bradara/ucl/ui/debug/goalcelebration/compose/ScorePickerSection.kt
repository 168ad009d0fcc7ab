/*
 * Draws two score steppers side by side, home on the left and away on the right. Each stepper is a
 * column with a plus button, the current value and a minus button. Nothing is drawn unless both
 * scores are non-null. The buttons hold no state: they report the score plus or minus one through
 * the matching update callback, and the shown value changes only when the caller passes the new
 * score back in. ScorePickerButton gives all four buttons the same accent styling and label style.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Accent-coloured button sized to fit its label, used for each of the four plus and minus
 * controls.
 */
@Composable
private fun ScorePickerButton(
    text: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.wrapContentSize(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = UefaTheme.colors.palette.accent,
            disabledBackgroundColor = UefaTheme.colors.palette.onAccent,
        ),
    ) {
        Text(
            text = text,
            color = UefaTheme.colors.palette.onAccent,
            style = UefaTheme.typography.buttonLabel,
        )
    }
}


@Composable
internal fun ScorePickerSection(
    homeScore: Int?,
    awayScore: Int?,
    onHomeScoreUpdate: (Int) -> Unit,
    onAwayScoreUpdate: (Int) -> Unit,
) {
    key(homeScore, homeScore) {
        // Both scores are needed, so if either one is null the whole row is missing, not just one
        // column.
        if (awayScore != null && homeScore != null) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The score is a remember key as well as the callback because the lambda
                    // captures homeScore by value; without it a click would add to an old score.
                    // With homeScore 2 this sends 3.
                    val increaseHomeScore: () -> Unit = remember(onHomeScoreUpdate, homeScore) {
                        { onHomeScoreUpdate(homeScore + 1) }
                    }
                    ScorePickerButton(
                        text = "+",
                        onClick = increaseHomeScore,
                    )

                    Text(
                        text = homeScore.toString(),
                        color = Color.White,
                    )

                    // No lower bound is applied here, so with homeScore 0 this sends -1 to
                    // onHomeScoreUpdate.
                    val decreaseHomeScore: () -> Unit = remember(onHomeScoreUpdate, homeScore) {
                        { onHomeScoreUpdate(homeScore - 1) }
                    }

                    ScorePickerButton(
                        text = "-",
                        onClick = decreaseHomeScore,
                    )
                }

                Spacer(modifier = Modifier.width(20.dp))

                // The away column is built the same way as the home column, but it uses awayScore
                // and onAwayScoreUpdate.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Keyed on awayScore for the same captured-value reason; with awayScore 1 this
                    // sends 2.
                    val increaseAwayScore: () -> Unit = remember(onAwayScoreUpdate, awayScore) {
                        { onAwayScoreUpdate(awayScore + 1) }
                    }
                    ScorePickerButton(
                        text = "+",
                        onClick = increaseAwayScore,
                    )

                    Text(
                        text = awayScore.toString(),
                        color = Color.White,
                    )

                    // As with the home side, awayScore 0 sends -1, since there is no floor.
                    val decreaseAwayScore: () -> Unit = remember(onAwayScoreUpdate, awayScore) {
                        { onAwayScoreUpdate(awayScore - 1) }
                    }

                    ScorePickerButton(
                        text = "-",
                        onClick = decreaseAwayScore,
                    )
                }
            }
        }
    }
}
