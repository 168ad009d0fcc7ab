package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.injectLivePoint
import com.bradara.gaminghub.uclfantasy.business.domain.getCurrentMatchDayId
import com.bradara.gaminghub.uclfantasy.business.interactor.GetFixtures
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.FixturesBottomSheetUiMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The match days of the fixtures sheet: the fixtures of the game with the live feed kept in the
 * preferences applied (live scores and states), mapped into rows by [uiMapper] with the user's
 * game days. A new live reading maps them again.
 */
@HiltViewModel
class FixtureViewModel @Inject constructor(
    private val getFixtures: GetFixtures,
    private val preferenceManager: PreferenceManager,
    private val uiMapper: FixturesBottomSheetUiMapper
) : ViewModel() {

    private val _fixtures = MutableStateFlow<List<FixtureUiModel>>(emptyList())
    val fixtures: StateFlow<List<FixtureUiModel>> = _fixtures.asStateFlow()

    init {
        viewModelScope.launch {
            combine(
                getFixtures().filter { it is Resource.Success },
                preferenceManager.getGameDaysData(),
                preferenceManager.getLivePlayerPoint()
            ) { fixtures, gameDay, live ->
                uiMapper.mapToMatchUiModel(
                    fixtures.data.orEmpty().map { it.injectLivePoint(live) },
                    gameDay?.getCurrentMatchDayId()?.toIntOrNull(),
                    gameDay?.ftGdid
                )
            }.collect { _fixtures.value = it }
        }
    }
}
