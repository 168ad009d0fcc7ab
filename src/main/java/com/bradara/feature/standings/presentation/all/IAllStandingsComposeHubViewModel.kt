/*
 * Declares what a standings hub view model offers its screen: a mutable flow of all-standings data
 * to observe, plus theme setup and a refresh request.
 */
package com.bradara.feature.standings.presentation.all

import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.standings.presentation.all.model.StandingsHubScreenUIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IAllStandingsComposeHubViewModel {
    val uiState: MutableStateFlow<AllStandingsDataModel>
    fun setCompetitionTheme(themeFactory: CompetitionTheme.Factory)
    fun refresh()
}
