package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.getCurrentMatchDayId
import com.bradara.gaminghub.uclfantasy.business.interactor.GetFixtures
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The rounds of the matches screen: the fixtures of the game, mapped into cards by [uiMapper]
 * with the user's game days (refreshed by [getGameDays] and read back from the preferences).
 */
@HiltViewModel
class MatchesViewModel @Inject constructor(
    private val getFixtures: GetFixtures,
    private val getGameDays: GetGameDays,
    private val preferenceManager: PreferenceManager,
    private val uiMapper: FixturesToMatchesCard,
    private val store: Store
) : ViewModel() {

    private val _uiState = MutableStateFlow(MatchesUiState(emptyList()))
    val uiState: StateFlow<MatchesUiState> = _uiState.asStateFlow()

    fun setEvent(event: MatchesEvent) {
        when (event) {
            MatchesEvent.FetchMatches -> fetchMatches()
        }
    }

    private fun fetchMatches() {
        viewModelScope.launch {
            getGameDays().collect {}
        }
        viewModelScope.launch {
            getFixtures().filter { it is Resource.Success }
                .combine(preferenceManager.getGameDaysData()) { fixtures, gameDay ->
                    val rounds = uiMapper.mapToMatchUiModel(
                        fixtures.data.orEmpty(),
                        gameDay?.getCurrentMatchDayId()?.toIntOrNull(),
                        gameDay?.ftGdid
                    )
                    // The pager opens on the current match day, or on the first round when the
                    // current one has no fixtures.
                    val currentMdId = store.currentMatchDayId.value
                    MatchesUiState(
                        rounds,
                        if (rounds.any { it.matchDay == currentMdId }) currentMdId else rounds.firstOrNull()?.matchDay ?: 0
                    )
                }
                .collect { _uiState.value = it }
        }
    }
}
