/*
 * Shows the current user's friends' predictions grouped by match day. It observes the match days
 * from the repository and renders one tab per day, keeping the chosen tab's list index as local
 * state. The selected day goes to MatchDay together with callbacks that navigate to the
 * leaderboard, leagues or head-to-head screens, or open bottom sheets for match scores and for
 * entering a prediction. Until the repository emits a non-empty list, nothing is rendered.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.gaminghub.predictor.core.screens.dialogs.PredictionData
import com.bradara.gaminghub.predictor.core.screens.friends_predictions.MatchDay
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ScreenContainer
import com.bradara.gaminghub.predictor.core.ui.TabRow
import com.bradara.gaminghub.predictor.core.ui.selectableThemed
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.encodeParam
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun FriendsPredictions(
    focusedMatchDayId: Int,
    focusedMatchId: Int,
    mainViewModel: MainViewModel,
    viewModel: FriendsPredictionsViewModel = hiltViewModel()
) {
    val dispatcher = LocalNavDispatcher.current
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    val context = LocalContext.current
    val params = themeParams()
    // Both parts of the destructured LocalRepositories are used: repo for the match-day flow and
    // tracking, api only when a prediction is submitted.
    val (repo, api) = LocalRepositories.current
    val scope = rememberCoroutineScope()
    // Holds a position in the matchDays list, not a match-day id, so it must be translated through
    // the list whenever an id is needed.
    val selectedMatchDay = remember { mutableIntStateOf(0) }

    // Starting with an empty list means the first composition draws nothing until the flow emits.
    val matchDays = repo.matchDays().getAll().collectAsState(initial = emptyList())

    // Keyed on Unit, so the screen is tracked once each time it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { trackScreen(context, params, Screen.FriendsPredictions) }

    // Select the tab of the focused match day, falling back to the first one
    LaunchedEffect(matchDays.value) {
        // The effect is keyed on the list value, so every new emission re-applies the focused day
        // and replaces any tab the user picked. For example, if focusedMatchDayId is missing from
        // a three-day list, indexOfFirst gives -1 and the first tab is chosen.
        val index = matchDays.value.indexOfFirst { it.id == focusedMatchDayId }
        selectedMatchDay.intValue = if (index != -1) index else 0
    }

    if (matchDays.value.isNotEmpty()) {
        ScreenContainer(
            screen = Screen.FriendsPredictions,
            title = stringResource(R.string.gh_predictor_match_friends_title),
            viewModel = mainViewModel
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // Clamps the stored index so it fits a list that has shrunk. For example, a stored
                // 4 with three days becomes 2, which keeps TabRow and the matchDays lookup below
                // within bounds.
                val selectedIndex = selectedMatchDay.intValue.coerceAtMost(matchDays.value.lastIndex)
                TabRow(
                    itemCount = matchDays.value.size,
                    currentIndex = selectedIndex,
                ) {
                    // Each tab captures its own index, and clicking it stores that index, which
                    // recomposes with the new day.
                    matchDays.value.forEachIndexed { index, matchDay ->
                        val selected = selectedMatchDay.intValue == index
                        Column(
                            modifier = Modifier
                                .selectableThemed(
                                    selected = selected,
                                    onClick = { selectedMatchDay.intValue = index}
                                )
                                .size(55.dp)
                                .padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = matchDay.name,
                                style = if (selected) Theme.typography.MB else Theme.typography.MR
                            )
                        }
                    }
                }
                // MatchDay takes its callbacks by position: leaderboard, leagues, head-to-head,
                // match scores, then prediction. Reordering the lambdas would wire them to the
                // wrong actions.
                MatchDay(
                    focusedMatchId,
                    matchDays.value[selectedIndex],
                    viewModel,
                    {
                        // Route arguments must not be null, so a missing code becomes "-" and a
                        // missing user count becomes 0. The free-text name and abbreviation go
                        // through encodeParam before entering the route. The match day id is read
                        // when the click happens, not when the lambda is built.
                        dispatcher.navigate(
                            Screens.Leaderboard.withArgs(
                                "id" to it.id,
                                "name" to encodeParam(it.name),
                                "code" to (it.code ?: "-"),
                                "type" to it.type,
                                "trackingCategory" to it.trackingCategory,
                                "usersNumber" to (it.usersNumber ?: 0),
                                "usersNumberText" to encodeParam(it.usersNumberAbbr),
                                "matchDayId" to matchDays.value[selectedMatchDay.intValue].id
                            )
                        )
                    },
                    { dispatcher.navigate(Screens.Leagues.route) },
                    {
                        // The callback receives a user id, which is paired with the selected match
                        // day's id for the head-to-head route.
                        dispatcher.navigate(
                            Screens.H2H.withArgs(
                                "userId" to it,
                                "matchDayId" to matchDays.value[selectedMatchDay.intValue].id
                            )
                        )
                    },
                    {
                        // When the user has no prediction of their own for the match, 0 is passed
                        // as the prediction id.
                        bottomSheetDispatcher.show(
                            BottomSheets.MatchScores,
                            data = MatchScoresData(
                                it.match.matchId,
                                it.ownPrediction?.prediction?.id ?: 0
                            )
                        )
                    },
                    {
                        // The sheet's predict action sends the two scores through the match's
                        // predict, which is given api, repo, mainViewModel and params. Its
                        // completion callback treats any non-null result as a success. The delete
                        // action does nothing here.
                        bottomSheetDispatcher.show(
                            BottomSheets.Prediction,
                            data = PredictionData(
                                matchDays.value[selectedMatchDay.intValue],
                                it,
                                predict = { homeScore, awayScore ->
                                    it.predict(
                                        api,
                                        repo,
                                        mainViewModel,
                                        params,
                                        homeScore,
                                        awayScore
                                    ) { success ->
                                        scope.launch {
                                            // Tracking runs in the coroutine scope remembered by
                                            // this composable, so it is cancelled if the screen
                                            // leaves composition first.
                                            Match.trackPrediction(
                                                repo,
                                                context,
                                                params,
                                                Screen.FriendsPredictions,
                                                matchDays.value[selectedMatchDay.intValue],
                                                false,
                                                success != null
                                            )
                                        }
                                    }
                                },
                                delete = {}
                            )
                        )
                    }
                )
            }
        }
    }
}
