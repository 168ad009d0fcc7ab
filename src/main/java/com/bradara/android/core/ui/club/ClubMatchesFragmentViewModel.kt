/*
 * Loads a team's matches across every allowed competition and exposes the outcome as LiveData
 * state. getMatchesForTeam fetches the allowed competitions, collects their seasons and spans them
 * with one date window. It then requests the team's items for that window and those competitions.
 * uiState moves from Loading to Success, or to Error if there are no seasons or a step fails.
 */
package com.bradara.android.core.ui.club

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.api.competition.model.Season
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchesScreen.data.ItemRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class ClubMatchesFragmentViewModel @Inject constructor(
    appplication: Application,
    private val settingsHelper: SettingsHelperV2,
    private val repository: ItemRepository
) : AndroidViewModel(appplication) {

    /**
     * Season dates must match this pattern; a ParseException aborts the coroutine and ends in
     * Error.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Starts as Loading; viewModelScope runs on the main thread, so setting value directly is
     * allowed.
     */
    val uiState = MutableLiveData<ClubMatchesFragmentState>(ClubMatchesFragmentState.Loading)

    /**
     * Repeated competition ids are requested once; the requests run one after another and their
     * seasons are concatenated.
     */
    private suspend fun getActiveSeasonsForCompetitions(competitions: List<Competition>): List<Season> {
        val seasons = mutableListOf<Season>()
        competitions.map { it.competitionId }
            .distinct()
            .forEach { competitionId ->
                seasons += repository.getAllowedSeasonsForCompetition(competitionId)
            }
        return seasons
    }

    fun getMatchesForTeam(teamId: String) {
        // The empty handler stops failures from reaching the default crash handling, so
        // invokeOnCompletion can report them.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val competitions = settingsHelper.getAllowedCompetitions(CoreContent.Type.TEAM_DETAIL, null)
            val activeSeasonsForCompetitions = getActiveSeasonsForCompetitions(competitions)
            // If season A starts earliest and season B ends latest, the window runs from A's start
            // to B's end.
            val lowestStartDate = activeSeasonsForCompetitions.map {
                dateFormatter.parse(it.startDate)
            }.minOrNull()
            val highestEndDate = activeSeasonsForCompetitions.map {
                dateFormatter.parse(it.endDate)
            }.maxOrNull()

            // An empty season list gives null min and max values.
            if (lowestStartDate == null || highestEndDate == null) {
                uiState.value = ClubMatchesFragmentState.Error
                return@launch
            }

            val competitionIds = competitions.map { it.competitionId }.distinct()

            val matchItems =
                repository.getItemsForTeam(teamId, lowestStartDate, highestEndDate, competitionIds)
            uiState.value = ClubMatchesFragmentState.Success(matchItems)
        }.invokeOnCompletion {
            // Any failure while loading ends in the error state
            if (it != null) {
                uiState.value = ClubMatchesFragmentState.Error
            }
        }
    }
}
