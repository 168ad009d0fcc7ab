/*
 * Builds the team prediction dialog body, where the user picks home win, draw or away win. The
 * caller owns the selection: it passes selectedId and a setter. Each of the three choices calls
 * the setter with its own id (the home team id, the draw value or the away team id), so the
 * matching item is drawn as selected on the next recomposition. A screen view is reported when the
 * content enters composition. The content is then laid out as a column: a title, an optional
 * points line and the three-way choice row.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.Draw
import com.bradara.gaminghub.predictor.core.ui.DrawSize
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.partStyle
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

object SecondaryPredictionTeamContent {
    internal val teamPicker: @Composable (data: SecondaryPredictionData, selectedId: Int, setSelected: (Int) -> Unit) -> Unit =
        { data, selectedId, setSelected ->
            val context = LocalContext.current
            val resources = context.resources
            val theme = themeParams()

            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it runs once each time this content enters
                // composition, not on every recomposition.
                trackScreen(
                    context = context,
                    localParams = theme,
                    screen = Screen.PredictionsTeamPrediction
                )
            }

            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    text = data.data.type.type.name,
                    style = Theme.typography.LM
                )
                // When maxPoints is null, the points line is skipped and a 24 dp spacer stands in,
                // keeping a gap between the title and the choice row.
                data.data.type.type.maxPoints?.also {
                    val points = it.toInt()
                    // The same integer picks the plural form and is formatted into it, so 1 and 3
                    // can yield differently worded phrases.
                    val pointsText = resources.getQuantityString(
                        R.plurals.gh_predictor_secondary_points,
                        points,
                        points
                    )
                    val text = stringResource(
                        id = R.string.gh_predictor_secondary_points_text,
                        pointsText
                    )
                    Text(
                        modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
                        textAlign = TextAlign.Center,
                        text = buildAnnotatedString {
                            append(text)
                            // partStyle runs after append, so the builder already holds the full
                            // sentence. It is passed that sentence, the points phrase inside it
                            // and the SB style.
                            partStyle(text, pointsText, Theme.typography.SB)
                        },
                        style = Theme.typography.SM
                    )
                } ?: Spacer(Modifier.size(24.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // If homeTeam is null, its id is null and never equals the non-null
                    // selectedId, so the item is never marked as selected. A click then sends -1.
                    TeamItem(
                        team = data.match.homeTeam,
                        selected = selectedId == data.match.homeTeam?.id,
                        onClick = { setSelected(data.match.homeTeam?.id ?: -1) },
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Draw(
                                size = DrawSize.BIG,
                                onClick = { setSelected(PredictionData.DataValue.DRAW.value) },
                            )
                            // The checkbox shares the Box with the draw graphic and is shifted
                            // down by 23. Both the checkbox and the graphic send the same draw
                            // value, so tapping either selects a draw.
                            TeamCheckbox(
                                selected = selectedId == PredictionData.DataValue.DRAW.value,
                                offsetY = 23,
                                onClick = { setSelected(PredictionData.DataValue.DRAW.value) },
                            )
                        }
                        Text(
                            text = stringResource(id = R.string.gh_predictor_secondary_draw),
                            style = Theme.typography.SM
                        )
                    }
                    // The away side follows the home rules: a null team never shows as selected,
                    // and a click on it sends -1.
                    TeamItem(
                        team = data.match.awayTeam,
                        selected = selectedId == data.match.awayTeam?.id,
                        onClick = { setSelected(data.match.awayTeam?.id ?: -1) },
                    )
                }
            }
        }
}
