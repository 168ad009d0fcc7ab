/*
 * Draws a picker for which of two teams scored: a home column and an away column side by side,
 * each with a radio button over a label. A column counts as selected when `selectedTeam` equals
 * that team's string. A click passes the team string to `onScoringTeamSelected`; the caller
 * updates `selectedTeam`, so a new selection comes back in as a parameter.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TeamScoringSection(
    homeTeam: String?,
    awayTeam: String?,
    selectedTeam: String?,
    onScoringTeamSelected: (String) -> Unit
) {
    // the section is keyed by the current selection
    key(selectedTeam) {
        // If either team is null or empty, nothing is drawn. Past this check the compiler treats
        // both names as non-null `String`s, which lets the click lambdas pass them to the
        // callback.
        if (!homeTeam.isNullOrEmpty() && !awayTeam.isNullOrEmpty()) {

            ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // creating refs
                val (homeTeamColumn, awayTeamColumn) = createRefs()

                // col for home team
                Column(
                    modifier = Modifier
                        .constrainAs(homeTeamColumn) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            // The home column's end and the away column's start are tied to each
                            // other, so the two columns are placed relative to one another. The
                            // 10dp margin keeps a gap between them.
                            end.linkTo(awayTeamColumn.start, margin = 10.dp)
                            // Wrap-content width sizes each column to its content, and each
                            // label's `fillMaxWidth` then spans that width.
                            width = Dimension.wrapContent
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Selection uses plain string equality, so if both teams have the same name,
                    // both buttons show as selected.
                    GenericRadioButton(
                        selected = (selectedTeam == homeTeam),
                        onClick = { onScoringTeamSelected(homeTeam) }
                    )
                    // The label for the selected team uses full primary color; otherwise the same
                    // color is drawn at 30% alpha.
                    Text(
                        text = "Home team",
                        modifier = Modifier.fillMaxWidth(),
                        color = if (selectedTeam == homeTeam) UefaTheme.colors.content.primary
                        else UefaTheme.colors.content.primary.copy(alpha = 0.3f)
                    )
                }

                // col for away team
                Column(
                    modifier = Modifier
                        .constrainAs(awayTeamColumn) {
                            top.linkTo(parent.top)
                            start.linkTo(homeTeamColumn.end)
                            // Only this outer edge gets a 10dp margin from the parent; the home
                            // column's start has none.
                            end.linkTo(parent.end, margin = 10.dp)
                            width = Dimension.wrapContent
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GenericRadioButton(
                        selected = (selectedTeam == awayTeam),
                        onClick = { onScoringTeamSelected(awayTeam) }
                    )
                    Text(
                        text = "Away team",
                        modifier = Modifier.fillMaxWidth(),
                        color = if (selectedTeam == awayTeam) UefaTheme.colors.content.primary
                        else UefaTheme.colors.content.primary.copy(alpha = 0.3f)
                    )
                }
            }
        }
    }
}
