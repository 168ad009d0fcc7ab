/*
 * Holds the standings table for one group and competition as a nullable UI model in a state flow.
 * `loadData` fetches the group from the repository, converts it through the group-standings data
 * model into a UI model and publishes it. The view model registers itself as a provider listener
 * when it is built and unregisters in `onCleared`. Between those two points, `onStandingsChanged`
 * merges live standings pushes into the published model, but only after a load has produced one.
 */
package com.bradara.android.core.ui.matchdetail.standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.ui.compose.matchStandings.IMatchStandingsViewModel
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.data.repository.StandingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MatchStandingsViewModel @Inject constructor(
    private val preferences: Preferences,
    private val settingsHelper: SettingsHelperV2,
    private val rsRepository: RSRepository,
    private val standingsProvider: StandingsProvider,
    private val standingsRepository: StandingsRepository,
) : ViewModel(), IMatchStandingsViewModel, StandingsProvider.Listener {

    private val disposables = CompositeDisposable()
    
    init {
        // Registering here means pushes can arrive before `loadData` runs. They are ignored until
        // the state becomes non-null.
        standingsProvider.listeners.add(this)
    }

    /**
     * Stays null until a load succeeds. While it is null, `onStandingsChanged` leaves it null.
     */
    private val stateFlow = MutableStateFlow<GroupStandingUIModel?>(null)

    override val state: MutableStateFlow<GroupStandingUIModel?>
        get() = stateFlow

    override fun loadData(groupId: String, competitionId: String) {
        // Built before the coroutine starts, so the favourite team ids and the ranking setting are
        // those read at call time.
        val config = GroupStandingsDataModelConfig(
            favouriteTeamIds = preferences.favouriteTeamIds,
            displayRanking = settingsHelper.shouldDisplayStandingsRanking(),
            topRightLinkAction = GroupStandingsDataModelConfig.TopRightLinkAction.ALL_STANDINGS,
        )
        viewModelScope.launch {
            // If the repository returns null, or the conversion yields null, nothing is assigned
            // and the previously published model stays in place.
            standingsRepository.loadStandingsForGroup(groupId, competitionId)?.let { group ->
                IGroupStandingsDataModelImpl
                    .fromGroupStandings(
                        groupStandings = group,
                        config = config,
                        imageUrlBuilder = rsRepository::getTeamBadgeUrlFormat
                    )?.toGroupStandingUIModel()
                    ?.let {
                        stateFlow.value = it
                    }
            }
        }
    }

    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        viewModelScope.launch(Dispatchers.Default) {
            // `update` recomputes the lambda if another writer changes the value in the meantime,
            // so the merge always starts from the current model.
            stateFlow.update { uiModel ->
            uiModel ?: return@update null

            // Both ids must match. A push for the same group id under a different competition
            // leaves the model untouched.
            if (standings.group.id == uiModel.groupId && standings.group.competitionId == uiModel.groupCompetitionId) {
                // Rows keep their existing order. A row whose team id has no entry in the push is
                // returned unchanged, and pushed teams missing from the table are not added.
                val newStandings = uiModel.standings.map { standingsUiModel ->
                    val standingItem = standings.items.find { it.standingItem.team.id == standingsUiModel.teamId} ?: return@map standingsUiModel
                    standingsUiModel.updateWithStandingItem(standingItem.standingItem, standingItem.liveScore)
                }

                uiModel.copy(standings = newStandings)
            } else {
                uiModel
            }
            }
        }
    }

    override fun onCleared() {
        // Unregistering here stops the provider from calling back into a view model that has been
        // cleared.
        standingsProvider.listeners.remove(this)
        disposables.dispose()
        super.onCleared()
    }
}
