/*
 * Composable that stacks an optional competition selector above a standings card, both driven by
 * ClubGroupState. Picking a competition looks up that competition's group standings in
 * ClubDetailState and writes a whole new state into the view model's uiState. The card then shows
 * that state's selectedGroup.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.club.group.ClubGroupViewModel
import com.bradara.android.core.ui.club.group.model.ClubGroupState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.StandingsCardComponent
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

/**
 * Standings tab with a competition dropdown selector for multi-competition clubs
 */
@Composable
fun ClubGroupStandingsComponent(
    viewModel: ClubGroupViewModel,
    state: ClubGroupState,
    clubDetailState: ClubDetailState,
    standingsNavigation: StandingsNavigation,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Show dropdown selector when a competition is selected and there is one to choose
        if (state.selectedCompetition != null &&
            (state.availableCompetitions.size > 1 ||
                (state.availableCompetitions.size == 1 && state.showSingleCompetition))
        ) {
            // Shown for two or more competitions, or for exactly one when showSingleCompetition is
            // true. A selected single competition with the flag false, or an empty list, falls
            // through to the spacer.
            CompetitionDropdownSelector(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(UefaTheme.sizes.spacing.regular),
                availableCompetitions = state.availableCompetitions,
                selectedCompetition = checkNotNull(state.selectedCompetition),
                onCompetitionSelected = { selectedCompetition ->
                    val currentState = viewModel.uiState.value
                    // Get standings from the club detail state
                    val standingResponse = clubDetailState.groupStandings.firstOrNull {
                        // Takes the first standings entry whose groupCompetitionId matches. With
                        // no match, the new selectedGroup is null and no card is drawn.
                        it.groupCompetitionId == selectedCompetition.competitionId
                    }
                    viewModel.uiState.value = ClubGroupState(
                        availableCompetitions = currentState.availableCompetitions,
                        selectedCompetition = selectedCompetition,
                        showSingleCompetition = currentState.showSingleCompetition,
                        selectedGroup = standingResponse,
                    )
                },
            )
        } else {
            // Keeps the same top spacing when no selector is drawn.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.regular))
        }
        // Show standings component for the actual season standings 
        state.selectedGroup?.let {
            // Drawn without a header, with horizontal padding only.
            StandingsCardComponent(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.regular),
                standingsItem = it,
                showHeader = false,
                standingsNavigation = standingsNavigation,
            )
        }
    }
}
