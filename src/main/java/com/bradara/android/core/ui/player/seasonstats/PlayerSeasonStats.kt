package com.bradara.android.core.ui.player.seasonstats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.component.ui.compose.audio.text01Color
import com.bradara.android.core.component.ui.compose.dropdown.DropdownSwitcher
import com.bradara.android.core.component.ui.compose.player.NoStatsAvailable
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.android.core.ui.player.compose.PlayerStatsComponent
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.android.core.ui.playerclubstats.noStatsAvailableImageId

@Composable
fun LoadingProgress() {
    // Fills the available space so the spinner sits in the centre both ways.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(
            color = UefaTheme.text01Color,
        )
    }
}

/**
 * When we enter this View, we have available the values of a player for multiple competitions, all loaded and ready to place.
 * This composable shows the stats of the selected competition and phase, with switchers to change them.
 */
@Composable
private fun LoadingSuccess(
    data: Map<String, List<PlayerSeasonPhaseStatistics>>,
    position: FieldPositionGroup.FieldPosition?,
    competitionIdsAndLogos: Map<String, Int>,
    viewModel: PlayerSeasonStatsViewModel = viewModel(),
    onClickInformativeCardCta: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on data, so the view model is re-initialised only when a new map arrives, and
    // recomposition keeps the current selection.
    LaunchedEffect(data) { viewModel.initWith(context, data, position, competitionIdsAndLogos) }
    // Every state emitted by the view model recomposes the switchers and the stats below.
    val composableState by viewModel.state.collectAsState()

    Column(verticalArrangement = Arrangement.Top) {
        if (composableState.showCompetitionSwitcher) {
            DropdownSwitcher(
                data = composableState.competitionNames,
                selectedItem = composableState.selectedCompetitionName,
                icon = composableState.selectedCompetitionLogo,
            ) { viewModel.onCompetitionSelected(it) }
            // This only appears when the competition switcher is shown, so a phase can never be
            // picked without a competition.
            AnimatedVisibility(composableState.showPhaseSwitcher) {
                DropdownSwitcher(
                    data = composableState.phases,
                    selectedItem = composableState.selectedPhase,
                ) { viewModel.onPhaseSelected(it) }
            }
        }
        // Always drawn, whether or not the switchers are shown, with whatever stats the current
        // state holds.
        PlayerStatsComponent(
            composableState.playerStats,
            onClickInformativeCardCta,
            showInformativeCardBottomPadding = true,
        )
    }
}

/**
 * Shows a loading indicator, the player stats or a "no stats available" view depending on [apiResponseSate].
 * [apiResponseSate] contains the result of ALL player stats in each competition: DO NOT mess with that
 * [position] the player position on the field
 * [competitionIdsAndLogos] the list of all competitions (id -> logo)
 */
@Composable
fun PlayerSeasonStats(
    position: FieldPositionGroup.FieldPosition?,
    competitionIdsAndLogos: Map<String, Int>,
    apiResponseSate: State<ApiResponse<Map<String, List<PlayerSeasonPhaseStatistics>>>>,
    onClickInformativeCardCta: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Reading the value here makes this composable recompose whenever the response changes. A
        // Failure without a no-stats image id shows nothing, and any other response type draws an
        // empty column.
        when (val value = apiResponseSate.value) {
            is ApiResponse.Loading -> LoadingProgress()
            is ApiResponse.Success ->
                LoadingSuccess(value.data, position, competitionIdsAndLogos, onClickInformativeCardCta = onClickInformativeCardCta)
            is ApiResponse.Failure ->
                noStatsAvailableImageId?.let { resId ->
                    Column(verticalArrangement = Arrangement.Top) {
                        NoStatsAvailable(resId)
                    }
                }
            else -> {}
        }
    }
}
