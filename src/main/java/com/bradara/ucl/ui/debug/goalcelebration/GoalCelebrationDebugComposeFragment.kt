/*
 * Debug screen for building a goal-celebration scenario: the user picks a competition, home and
 * away teams, the scoring team, a player and a score, and the action buttons then act on that
 * state. The view model owns all state; the fragment collects it and passes each selected value to
 * a composable section. Each section's callback starts a coroutine on the view model's scope that
 * calls the matching handler. Picking a competition or a scoring team also starts a separate
 * Dispatchers.IO coroutine that loads teams or players.
 */
package com.bradara.ucl.ui.debug.goalcelebration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.ucl.ui.debug.goalcelebration.compose.ActionButtonsSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.CompetitionSelectionComponent
import com.bradara.ucl.ui.debug.goalcelebration.compose.PlayerSelectionSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.ScorePickerSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.TeamScoringSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.TeamSelectionSection
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The annotation's argument names the superclass that the generated Hilt_ base class extends, so
 * this fragment is a ComposeScreenFragment that also gets dependency injection.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
class GoalCelebrationDebugComposeFragment : Hilt_GoalCelebrationDebugComposeFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: GoalCelebrationDebugComposeViewModel by viewModels()

    @Composable
    override fun ScreenComponent() {
        ProvideUefaTheme(theme = themeProvider.theme) {
            // This yields a State rather than a plain value, and each section reads it through
            // value, so any emitted change recomposes the screen; collection pauses while the
            // lifecycle is below STARTED.
            val state = viewModel.state.collectAsStateWithLifecycle()
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 40.dp)
            ) {
                CompetitionSelectionComponent(
                    data = state.value.selectedCompetition,
                    competitions = state.value.competitionsList
                ) {
                    // Launching on viewModelScope rather than a composition scope keeps the work
                    // running when this composable leaves composition; it is cancelled only when
                    // the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.onCompetitionSelected(it)
                    }
                    // Team loading runs in its own coroutine on the IO dispatcher, apart from the
                    // selection update above.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadTeams()
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                TeamSelectionSection(
                    teams = state.value.teamsList,
                    homeTeam = state.value.selectedHomeTeam,
                    awayTeam = state.value.selectedAwayTeam,
                    onHomeTeamSelected = {
                        viewModel.viewModelScope.launch {
                            // true marks the home side; the away callback below passes false.
                            viewModel.onTeamSelected(true, it)
                        }
                    },
                    onAwayTeamSelected = {
                        viewModel.viewModelScope.launch {
                            viewModel.onTeamSelected(false, it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(15.dp))
                // Only team ids are passed, and they stay null until the matching team is picked.
                TeamScoringSection(
                    homeTeam = state.value.selectedHomeTeam?.id,
                    awayTeam = state.value.selectedAwayTeam?.id,
                    selectedTeam = state.value.selectedScoringTeamId
                ) {
                    viewModel.viewModelScope.launch {
                        viewModel.onScoringTeamSelected(it)
                    }
                    // Players are loaded for the team id just chosen as the scorer, on the IO
                    // dispatcher.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadPlayers(it)
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                PlayerSelectionSection(
                    players = state.value.playersList,
                    selectedPlayer = state.value.selectedPlayer
                ) {
                    viewModel.viewModelScope.launch {
                        viewModel.onPlayerSelected(it)
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                ScorePickerSection(
                    homeScore = state.value.selectedHomeTeamScore,
                    awayScore = state.value.selectedAwayTeamScore,
                    onHomeScoreUpdate = {
                        viewModel.viewModelScope.launch {
                            viewModel.updateHomeTeamScore(it)
                        }
                    },
                    onAwayScoreUpdate = {
                        viewModel.viewModelScope.launch {
                            viewModel.updateAwayTeamScore(it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(15.dp))
                // This section gets the view model and the State object itself rather than its
                // current value, so it can call the view model directly and read the latest state.
                ActionButtonsSection(vm = viewModel, state = state)
            }
        }
    }
}
