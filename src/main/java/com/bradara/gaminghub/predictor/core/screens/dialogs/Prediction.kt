/*
 * Renders the score-prediction dialog for one match. It shows two score pickers, a strip of
 * popular predictions, a save button and a two-column form guide. The home and away score states
 * are shared by the pickers, the popular-predictions callback and the save action, so all of them
 * read and write the same pair. On first composition the screen is tracked and the view model is
 * called with the match id and both repositories. The form guide is read from the database as a
 * flow, and tapping a team column passes that side's type to the form guide dispatcher.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.predictor.core.model.Team
import com.bradara.gaminghub.predictor.core.screens.predictions.LocalFormGuideDispatcher
import com.bradara.gaminghub.predictor.core.screens.predictions.MatchTeam
import com.bradara.gaminghub.predictor.core.screens.predictions.MostPopularPredictions
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.ui.FormGuideBubble
import com.bradara.gaminghub.predictor.core.ui.NumberPicker
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.FormGuideViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Prediction(data: Any?, close: () -> Unit, viewModel: FormGuideViewModel = hiltViewModel()) {
    // The cast has no check, so `data` must be a `PredictionData`. Any other value, including
    // null, throws here.
    val predictionData = data as PredictionData
    val context = LocalContext.current
    val params = themeParams()
    val (db, api) = LocalRepositories.current
    val dispatcher = LocalFormGuideDispatcher.current
    // Each score starts from the user's saved prediction and falls back to 0 when there is no
    // prediction or no main prediction data. `remember` has no key, so these values are not
    // re-seeded if a different `data` arrives while the dialog stays composed.
    val home = remember { mutableIntStateOf(predictionData.match.ownPrediction?.mainPredictionData?.homeTeamScore ?: 0) }
    val away = remember { mutableIntStateOf(predictionData.match.ownPrediction?.mainPredictionData?.awayTeamScore ?: 0) }
    // The initial value is an empty list, so the form guide section stays hidden until the first
    // database emission.
    val formGuide by db.formGuide().getForMatch(predictionData.match.match.id).collectAsState(emptyList())

    // The `Unit` key makes tracking and the view model call run once each time the dialog enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        trackScreen(context, params, Screen.PredictionsPrediction)
        viewModel.formGuide(predictionData.match.match.id, api, db)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(bottom = 8.dp)
        ) {
            MatchTeam(predictionData.match.homeTeam, Modifier.padding(top = 56.dp))
            ScorePicker(home.intValue) {
                home.intValue = it
            }
            Spacer(Modifier.size(12.dp))
            ScorePicker(away.intValue) {
                away.intValue = it
            }
            MatchTeam(predictionData.match.awayTeam, Modifier.padding(top = 56.dp))
        }
        // The divider needs a non-null, non-empty list. `MostPopularPredictions` is still called
        // below with whatever the list holds, including null.
        if (!predictionData.match.mostPopularPredictions.isNullOrEmpty()) {
            PredictionDivider()
        }
        // The current scores are passed in, and the callback overwrites both values at once.
        // Picking a popular result, for example 2 and 1, sets the home picker to 2 and the away
        // picker to 1.
        MostPopularPredictions(
            predictionData.match.mostPopularPredictions, home.intValue, away.intValue, Modifier.padding(top = 8.dp, bottom = 24.dp)
        ) { h, a ->
            home.intValue = h
            away.intValue = a
        }
        // The prediction is submitted with the picker values as they are at the moment of the
        // click, and only then is the dialog closed.
        ButtonSolid(
            text = R.string.gh_predictor_match_save_prediction,
            onClick = {
                predictionData.predict(home.intValue, away.intValue)
                close()
            }
        )
        // Deleting a prediction is only offered in debuggable builds
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Spacer(Modifier.size(16.dp))
            ButtonBorder(
                text = "Delete Prediction",
                onClick = {
                    predictionData.delete()
                    close()
                }
            )
        }
        // The callback receives the tapped side's `FormGuideItem.Type`. It is forwarded with this
        // screen, the match day and the match.
        FormGuide(predictionData.match.homeTeam, predictionData.match.awayTeam, formGuide) {
            dispatcher.open(Screen.PredictionsPrediction, predictionData.matchDay, predictionData.match, it)
        }
    }
}

@Composable
private fun FormGuide(homeTeam: Team?, awayTeam: Team?, items: List<FormGuideItem>, onClick: (FormGuideItem.Type) -> Unit) {
    // Nothing is drawn, not even the row's top padding, while the list is empty.
    if (items.isNotEmpty()) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        ) {
            // Both groups receive the same full list, and each one filters out its own side's
            // items.
            FormGuideGroup(FormGuideItem.Type.HOME, homeTeam, items, onClick)
            FormGuideGroup(FormGuideItem.Type.AWAY, awayTeam, items, onClick)
        }
    }
}

@Composable
private fun RowScope.FormGuideGroup(type: FormGuideItem.Type, team: Team?, items: List<FormGuideItem>, onClick: (FormGuideItem.Type) -> Unit) {
    val home = type == FormGuideItem.Type.HOME
    // `weight(1f)` gives each team's column half of the row, minus the 16dp gap. The whole column
    // acts as a single tap target for that side.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = if (home) Alignment.Start else Alignment.End,
        modifier = Modifier
            .clickableThemed { onClick(type) }
            .weight(1f, fill = true)
            .padding(top = 4.dp, bottom = 6.dp)
    ) {
        // Switching the away column to right-to-left mirrors the home header. The stats icon sits
        // at the outer edge on both sides: left for home, right for away.
        CompositionLocalProvider(LocalLayoutDirection provides if (home) LayoutDirection.Ltr else LayoutDirection.Rtl) {
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
                Icon(painter = painterResource(id = R.drawable.gh_predictor_ic_stats), contentDescription = null)
                // A missing team shows an empty name rather than skipping the text.
                Text(text = team?.name ?: "", style = Theme.typography.SM)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
            // Items are matched by comparing their raw `type` field with the enum's `value`.
            // Bubbles keep the order the list already has.
            items.filter { it.type == type.value }.forEach { FormGuideBubble(it) }
        }
    }
}

@Composable
private fun ScorePicker(score: Int, onValueChange: (Int) -> Unit) {
    // The 56dp bordered box is drawn first, so it sits behind the centred `NumberPicker` as a
    // fixed frame.
    Box(contentAlignment = Alignment.Center) {
        Box(
            Modifier
                .size(56.dp)
                .border(2.dp, Theme.colors.neutral.border, Theme.shapes.m)
        )
        NumberPicker(value = score, onValueChange = onValueChange)
    }
}

@Composable
private fun PredictionDivider() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        val color = Theme.colors.base.divider
        // The lambda is created inside the `RowScope`, which lets it use `weight`. It is called
        // twice, giving two equal-width lines that fill the space on either side of the dot.
        val line = @Composable {
            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .height(1.dp)
                    .background(color)
            )
        }
        line()
        // Inside the 12dp outlined circle, the 3dp padding leaves a filled 6dp dot, because 12 -
        // 2×3 = 6, all in the divider colour.
        Box(
            modifier = Modifier
                .size(12.dp)
                .border(1.dp, color, CircleShape)
                .padding(3.dp)
                .background(color, CircleShape)
        )
        line()
    }
}
